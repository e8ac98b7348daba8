package unnamed;

import cpw.mods.fml.common.network.Player;

/** Stand-in for the host's player: a user name and an inventory with the held stack. */
public class ue extends of implements Player
{
	public final Inventory bn = new Inventory();
	public String bu;

	public ue(abv world, String name) { super(world); bu = name; }

	public static class Inventory
	{
		public yd held;

		public yd h() { return held; }
	}
}
