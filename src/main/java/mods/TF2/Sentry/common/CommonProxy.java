package mods.TF2.Sentry.common;

import unnamed.ue;

/**
 * Server side: screens are only opened by the client proxy.
 */
public class CommonProxy
{
	/**
	 * Does nothing, since the server has no screens to open.
	 */
	public void openGUI(ue player) {}

	public void openStatusGUI(ue player, EntityTF2Sentry sentry) {}
}
