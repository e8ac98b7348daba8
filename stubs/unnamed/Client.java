package unnamed;

/**
 * Stand-in for the game client: its own world and player, joined to a player on the server, and
 * the screen it shows, printed instead of drawn.
 */
public class Client
{
	public static Client current;
	public final abv world = new abv(true);
	public final ue player, serverPlayer;
	public Screen screen;

	public Client(ue serverPlayer)
	{
		this.serverPlayer = serverPlayer;
		player = new ue(world, serverPlayer.bu);
		world.d(player);
		current = this;
	}

	public void show(Screen s)
	{
		screen = s;
		s.init();
		System.out.println(s.text());
	}

	/** Clicks that button of the shown screen, which is printed again. */
	public void click(int id)
	{
		screen.click(id);
		System.out.println(screen.text());
	}
}
