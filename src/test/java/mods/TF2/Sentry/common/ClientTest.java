/*
 * Checks the client side of the mod: the wrench status screen, the monitor's target buttons, which
 * effect sounds a client hears, and the items' names and icons. Each test loads the mod as a
 * client and joins one player to a fresh world, with a Client object acting as the connected
 * client.
 */
package mods.TF2.Sentry.common;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.relauncher.Side;

import unnamed.Client;
import unnamed.Zombie;
import unnamed.abv;
import unnamed.ue;
import unnamed.yd;

public class ClientTest
{
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();
	private abv world;
	private ue player;
	private Client client;

	@Before
	public void start() throws Exception
	{
		Loader.load(TF2SentryMod.class, Side.CLIENT, dir.getRoot());
		// targetsServer is static, so it is reset here to keep one test's targets out of the next.
		PacketHandler.targetsServer = new ArrayList<String>();
		world = new abv(false);
		player = new ue(world, "Bob");
		world.d(player);
		client = new Client(player);
	}

	@Test
	public void wrenchRightClickShowsTheSentrysStatus()
	{
		EntityTF2Sentry3 sentry = new EntityTF2Sentry3(world);
		sentry.setBlue();
		// Watcher slot 17 holds the kill count shown on the last status line.
		sentry.u().b(17, 4);
		player.bn.held = new yd(TF2SentryMod.wrench.cv, 1);
		assertTrue(sentry.a(player));
		assertEquals(Arrays.asList("Level 3 sentry, team Blue", "Health: 20/20", "Ammo: 200/200", "Rockets: 20/20", "Kills: 4"), client.screen.lines);
		new EntityTF2Sentry2(world).a(player);
		// Below level 3, the fourth line shows upgrade progress instead of rockets.
		assertEquals("Upgrade: 0/20", client.screen.lines.get(3));
	}

	@Test
	public void monitorButtonsSwitchTheServersTargets()
	{
		TF2SentryMod.monitor.a(new yd(TF2SentryMod.monitor.cv, 1), client.world, client.player);
		int zombie = client.screen.buttons.indexOf("Zombie: off");
		// The mod's own Sentry kind is listed too, so it counts as a living kind.
		assertTrue(client.screen.buttons.contains("Sentry: off"));
		// A click toggles the kind and sends the whole list, which reaches targetsServer at once.
		client.click(zombie);
		assertEquals(Arrays.asList("Zombie"), PacketHandler.targetsServer);
		assertEquals("Zombie: on", client.screen.buttons.get(zombie));
		client.click(zombie);
		assertTrue(PacketHandler.targetsServer.isEmpty());
	}

	@Test
	public void aShotIsHeardOnTheClient()
	{
		PacketHandler.targetsServer.add("Zombie");
		world.d(new EntityTF2Sentry(world, 0.5D, 1, 3.5D));
		Zombie zombie = new Zombie(world);
		zombie.b(4.5D, 1, 3.5D);
		world.d(zombie);
		// The zombie stands four blocks east of the sentry, so one tick is enough for a shot to be
		// heard.
		world.tick();
		assertEquals(Arrays.asList("tf2sentry:sentry_1shoot"), client.world.sounds);
	}

	@Test
	public void eachEffectHasItsSoundAndOnlyNearbyClientsHearIt()
	{
		for (int effect : new int[] {2, 3, 5, 6}) PacketHandler.sendEffect(effect, 10, 1, 10, 0);
		// These two fall outside the 32-block reach or the player's dimension, so neither is among
		// the heard sounds.
		PacketHandler.sendEffect(1, 40, 1, 0, 0);
		PacketHandler.sendEffect(1, 0, 1, 0, -1);
		assertEquals(Arrays.asList("tf2sentry:sentry_empty", "tf2sentry:sentry_rocket", "tf2sentry:sentry_2shoot", "tf2sentry:sentry_3shoot"), client.world.sounds);
	}

	@Test
	public void itemsHaveNamesAndIcons()
	{
		assertEquals("Sentry Red", TF2SentryMod.sentryRed.l(null));
		assertEquals("Sentry Blue", TF2SentryMod.sentryBlue.l(null));
		assertEquals("Sentry Monitor", TF2SentryMod.monitor.l(null));
		assertTrue(TF2SentryMod.sentryRed.b_(0).path.endsWith("/ItemSentry.png"));
		assertTrue(TF2SentryMod.sentryBlue.b_(0).path.endsWith("/ItemSentryBlue.png"));
		assertTrue(TF2SentryMod.monitor.b_(0).path.endsWith("/ItemMonitor.png"));
	}
}
