package mods.TF2.Sentry.client;

import mods.TF2.Sentry.common.CommonProxy;
import mods.TF2.Sentry.common.EntityTF2Sentry;

import unnamed.Client;
import unnamed.ue;

/**
 * Client side: opens the monitor and status screens on the game client.
 */
public class ClientProxy extends CommonProxy
{
	/**
	 * Only this client proxy opens screens; the common proxy's methods do nothing on a server.
	 */
	@Override
	public void openGUI(ue player)
	{
		Client.current.show(new GuiSentryMonitor());
	}

	@Override
	public void openStatusGUI(ue player, EntityTF2Sentry sentry)
	{
		Client.current.show(new GuiSentryStatus(sentry));
	}
}
