package mods.TF2.TeamAddon.common;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the TF2 team addon, another mod that cannot be had here: who is in which team. */
public class TF2TeamAddon
{
	private static final Map<String, Boolean> blueByName = new HashMap<String, Boolean>();

	public static void setPlayerTeam(String name, boolean blue) { blueByName.put(name, blue); }

	public static boolean isPlayerInTeam(String name, boolean blue) { return Boolean.valueOf(blue).equals(blueByName.get(name)); }
}
