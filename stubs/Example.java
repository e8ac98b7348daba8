import java.io.File;
import java.util.TreeSet;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.relauncher.Side;

import mods.TF2.Sentry.common.EntityTF2Sentry;
import mods.TF2.Sentry.common.EntityTF2Sentry3;
import mods.TF2.Sentry.common.TF2SentryMod;

import unnamed.Client;
import unnamed.Zombie;
import unnamed.abv;
import unnamed.aqw;
import unnamed.na;
import unnamed.nm;
import unnamed.ue;
import unnamed.yd;

/**
 * The host's part of a short game, in the stand-in host: the mod loaded on a client, a red sentry
 * placed, a zombie chosen on the monitor and shot dead, the sentry wrenched up to level 3.
 */
public class Example
{
	public static void main(String[] args) throws Exception
	{
		Loader.load(TF2SentryMod.class, Side.CLIENT, new File("target/config"));
		abv world = new abv(false);
		for (int x = -8; x <= 8; x++) for (int z = -8; z <= 8; z++) world.setBlock(x, 0, z, aqw.STONE);
		ue player = new ue(world, "Engineer");
		player.b(0.5D, 1, -3.5D);
		world.d(player);
		Client client = new Client(player);

		TF2SentryMod.sentryRed.a(new yd(TF2SentryMod.sentryRed.cv, 1), player, world, 0, 0, 0, 1, 0.5F, 1, 0.5F);
		TF2SentryMod.monitor.a(new yd(TF2SentryMod.monitor.cv, 1), client.world, client.player);
		client.click(client.screen.buttons.indexOf("Zombie: off"));

		Zombie zombie = new Zombie(world);
		zombie.b(5.5D, 1, 0.5D);
		world.d(zombie);
		int ticks = 0;
		while (!zombie.M && ticks < 1000) { world.tick(); ticks++; }
		EntityTF2Sentry sentry = sentry(world);
		System.out.println("Zombie health " + zombie.aM() + " after " + ticks + " ticks; sentry ammo " + sentry.u().c(19)
			+ ", kills " + sentry.u().c(17) + "; played on the server: " + new TreeSet<String>(world.sounds)
			+ "; heard on the client: " + new TreeSet<String>(client.world.sounds));

		player.bn.held = new yd(TF2SentryMod.wrench.cv, 1);
		int hits = 0;
		for (; !(sentry instanceof EntityTF2Sentry3); hits++)
		{
			sentry.a(new na("player", player), 1);
			world.tick();
			sentry = sentry(world);
		}
		System.out.println("Wrench hits to level 3: " + hits);
		sentry.a(player);
	}

	private static EntityTF2Sentry sentry(abv world)
	{
		for (nm e : world.entities) if (e instanceof EntityTF2Sentry) return (EntityTF2Sentry)e;
		return null;
	}
}
