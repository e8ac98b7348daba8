/*
 * Drives the server side of the sentries in a world with a 33 by 33 stone floor: placement, teams,
 * targeting, shooting and ammo, wrench repair and upgrades, rockets, drops, saving and loading,
 * and movement. With no client connected, sounds are checked on the server world. The helpers
 * spawn entities on the floor, list them by class, run ticks, and strike a sentry with a wrench
 * held by the player.
 */
package mods.TF2.Sentry.common;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.relauncher.Side;

import mods.TF2.TeamAddon.common.TF2TeamAddon;

import unnamed.Client;
import unnamed.ItemEntity;
import unnamed.Zombie;
import unnamed.abv;
import unnamed.aqw;
import unnamed.bx;
import unnamed.na;
import unnamed.nm;
import unnamed.ns;
import unnamed.oe;
import unnamed.op;
import unnamed.ue;
import unnamed.yb;
import unnamed.yd;

public class SentryTest
{
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();
	private abv world;
	private ue player;

	@Before
	public void start() throws Exception
	{
		Loader.load(TF2SentryMod.class, Side.SERVER, dir.getRoot());
		// No client is connected, so effect packets find no receiver.
		Client.current = null;
		// A mutable copy, so that tests can add kinds such as Wolf.
		PacketHandler.targetsServer = new ArrayList<String>(Arrays.asList("Zombie"));
		world = new abv(false);
		for (int x = -16; x <= 16; x++) for (int z = -16; z <= 16; z++) world.setBlock(x, 0, z, aqw.STONE);
		// Six blocks south of (0.5, 0.5), where most tests put the sentry.
		player = spawn(new ue(world, "Alice"), 0.5D, -5.5D);
	}

	private <T extends nm> T spawn(T e, double x, double z)
	{
		e.b(x, 1, z);
		world.d(e);
		return e;
	}

	private <T> List<T> all(Class<T> kind)
	{
		List<T> found = new ArrayList<T>();
		// isInstance also counts subclasses, so all(EntityTF2Sentry.class) includes level 2 and
		// level 3 sentries.
		for (nm e : world.entities) if (kind.isInstance(e)) found.add(kind.cast(e));
		return found;
	}

	private void ticks(int n)
	{
		for (int i = 0; i < n; i++) world.tick();
	}

	private boolean wrench(EntityTF2Sentry sentry, yb wrench)
	{
		player.bn.held = new yd(wrench.cv, 1);
		// The player hits the sentry for 1 with the wrench in hand; the result is what the attack
		// call returns.
		return sentry.a(new na("player", player), 1);
	}

	@Test
	public void loadReadsSettingsMakesItemsAndRegistersAll() throws Exception
	{
		File file = new File(dir.getRoot(), "TF2Sentry.cfg");
		try (FileWriter out = new FileWriter(file)) { out.write("range1=4\n"); }
		// The file now holds only range1, so this reload must read 4 and write back the default 12
		// for range2.
		Loader.load(TF2SentryMod.class, Side.SERVER, dir.getRoot());
		Properties written = new Properties();
		try (FileReader in = new FileReader(file)) { written.load(in); }
		assertEquals(4, TF2SentryMod.range1);
		assertEquals("12", written.getProperty("range2"));
		assertTrue(yb.byId[5001] instanceof ItemTF2Sentry && yb.byId[5002] instanceof ItemTF2Monitor);
		assertTrue(ns.kinds.keySet().containsAll(Arrays.asList("Sentry", "Sentry2", "Sentry3", "Bullet", "Rocket")));
		assertTrue(PacketDispatcher.handlers.get("TF2Sentry") instanceof PacketHandler);
		assertEquals(CommonProxy.class, TF2SentryMod.proxy.getClass());
	}

	@Test
	public void itemPlacesASentryOnTheClickedFace()
	{
		yd stack = new yd(TF2SentryMod.sentryBlue.cv, 1);
		player.A = 100;
		// Clicking face 1 of block (2, 0, 3) places the sentry at (2.5, 1.0, 3.5), and the stack's
		// count drops from 1 to 0.
		assertTrue(TF2SentryMod.sentryBlue.a(stack, player, world, 2, 0, 3, 1, 0.5F, 1, 0.5F));
		EntityTF2Sentry sentry = all(EntityTF2Sentry.class).get(0);
		assertEquals(Arrays.asList(2.5D, 1.0D, 3.5D, 90.0D), Arrays.asList(sentry.u, sentry.v, sentry.w, (double)sentry.aN));
		assertTrue(sentry.isBlue());
		assertEquals(0, stack.b);

		abv client = new abv(true);
		// On a client world the call still returns true but spawns nothing.
		assertTrue(TF2SentryMod.sentryRed.a(new yd(TF2SentryMod.sentryRed.cv, 1), player, client, 2, 0, 3, 1, 0.5F, 1, 0.5F));
		assertTrue(client.entities.isEmpty());
	}

	@Test
	public void withTeamsTheOtherTeamCannotPlaceAndIsShot()
	{
		// This static setting does not carry into later tests, because start runs preInit again on
		// a fresh folder, which sets it back to false.
		TF2SentryMod.teamsEnabled = true;
		TF2TeamAddon.setPlayerTeam("Alice", true);
		assertFalse(TF2SentryMod.sentryRed.a(new yd(TF2SentryMod.sentryRed.cv, 1), player, world, 0, 0, 0, 1, 0.5F, 1, 0.5F));
		assertTrue(all(EntityTF2Sentry.class).isEmpty());

		EntityTF2Sentry red = spawn(new EntityTF2Sentry(world), 0.5D, 0.5D);
		ticks(5);
		assertSame(player, red.getTarget());
		// Five ticks on the same target play the spot sound once, not once per tick.
		assertEquals(1, Collections.frequency(world.sounds, "tf2sentry:sentry_spot"));
	}

	@Test
	public void sentrySpotsTheNearestMobShootsAndCountsTheKill()
	{
		EntityTF2Sentry sentry = spawn(new EntityTF2Sentry(world), 0.5D, 0.5D);
		Zombie near = spawn(new Zombie(world), 4.5D, 0.5D);
		// Both zombies are within the level 1 range of 10, at 4 and 7 blocks, and the nearer one
		// is chosen.
		spawn(new Zombie(world), -6.5D, 0.5D);
		world.tick();
		assertSame(near, sentry.getTarget());
		assertTrue(world.sounds.contains("tf2sentry:sentry_spot"));
		assertEquals(-15F, sentry.A, 0.01F);
		// Slot 19 holds ammo and slot 17 kills; a count already reduced after one tick shows the
		// first shot came at once.
		assertEquals(49, sentry.u().c(19));
		ticks(100);
		assertTrue(near.M);
		assertEquals(1, sentry.u().c(17));
	}

	@Test
	public void tamedPetsHiddenAndFarEntitiesAreNoTargets()
	{
		// Each candidate fails one rule. The wolf is a listed kind but tamed. The zombie at x 11.5
		// is 11 blocks away, beyond range1 of 10. The zombie at z 4.5 is hidden by the stone block
		// at (0, 2, 2).
		PacketHandler.targetsServer.add("Wolf");
		EntityTF2Sentry sentry = spawn(new EntityTF2Sentry(world), 0.5D, 0.5D);
		op wolf = spawn(new op(world), 2.5D, 0.5D);
		wolf.tamed = true;
		spawn(new Zombie(world), 11.5D, 0.5D);
		world.setBlock(0, 2, 2, aqw.STONE);
		spawn(new Zombie(world), 0.5D, 4.5D);
		world.tick();
		assertNull(sentry.getTarget());
	}

	@Test
	public void withoutAmmoNoShotUnlessAmmoIsInfinite()
	{
		EntityTF2Sentry sentry = spawn(new EntityTF2Sentry(world), 0.5D, 0.5D);
		sentry.u().b(19, 0);
		spawn(new Zombie(world), 4.5D, 0.5D);
		// Eleven ticks with no ammo give no bullet; with infinite ammo a shot follows and ammo
		// stays at 0.
		ticks(11);
		assertTrue(all(EntityTF2Bullet.class).isEmpty());
		TF2SentryMod.infiniteAmmo = true;
		ticks(10);
		assertFalse(all(EntityTF2Bullet.class).isEmpty());
		assertEquals(0, sentry.u().c(19));
	}

	@Test
	public void wrenchRepairsRefillsAndUpgradesToLevelThree()
	{
		EntityTF2Sentry sentry = spawn(new EntityTF2Sentry(world), 0.5D, 0.5D);
		sentry.setBlue();
		// Starting state: 3 kills, health 5, ammo 45. One wrench hit gives health 6, ammo 50 and
		// upgrade progress 1.
		sentry.u().b(17, 3);
		sentry.g(5);
		sentry.u().b(19, 45);
		assertTrue(wrench(sentry, TF2SentryMod.wrench));
		assertEquals(Arrays.asList(6F, 50F, 1F), Arrays.asList(sentry.aM(), (float)sentry.u().c(19), (float)sentry.u().c(18)));
		// Ten hits in all upgrade level 1. The tick then puts a level 2 sentry in its place and
		// removes the old one.
		for (int i = 0; i < 9; i++) wrench(sentry, TF2SentryMod.wrench);
		world.tick();
		EntityTF2Sentry2 level2 = all(EntityTF2Sentry2.class).get(0);
		assertTrue(sentry.M);
		// Level 2 needs 20 hits; afterwards one sentry remains, keeping its team and its 3 kills.
		for (int i = 0; i < 20; i++) wrench(level2, TF2SentryMod.wrench);
		world.tick();
		EntityTF2Sentry3 level3 = all(EntityTF2Sentry3.class).get(0);
		assertEquals(1, all(EntityTF2Sentry.class).size());
		assertTrue(level3.isBlue());
		assertEquals(3, level3.u().c(17));
	}

	@Test
	public void goldenWrenchDoublesAndRefillsRockets()
	{
		EntityTF2Sentry3 sentry = spawn(new EntityTF2Sentry3(world), 0.5D, 0.5D);
		sentry.g(5);
		sentry.u().b(19, 10);
		sentry.u().b(20, 10);
		// From health 5, ammo 10 and rockets 10, one golden wrench hit gives health 7, ammo 30 and
		// rockets 12.
		wrench(sentry, TF2SentryMod.wrenchGolden);
		assertEquals(Arrays.asList(7F, 30F, 12F), Arrays.asList(sentry.aM(), (float)sentry.u().c(19), (float)sentry.u().c(20)));
	}

	@Test
	public void levelThreeFiresARocketEveryFortyTicks()
	{
		EntityTF2Sentry3 sentry = spawn(new EntityTF2Sentry3(world), 0.5D, 0.5D);
		Zombie zombie = spawn(new Zombie(world), 4.5D, 0.5D);
		// 1000 health keeps the zombie alive so that rockets keep firing: none in the first 40
		// ticks, one on tick 41, and the next 40 ticks later.
		zombie.g(1000);
		ticks(40);
		assertEquals(20, sentry.u().c(20));
		world.tick();
		assertEquals(19, sentry.u().c(20));
		assertEquals(1, all(EntityTF2Rocket.class).size());
		ticks(40);
		assertEquals(18, sentry.u().c(20));
	}

	@Test
	public void brokenByAPlayerDropsItsItemOtherwiseMaterialPerLevel()
	{
		EntityTF2Sentry blue = spawn(new EntityTF2Sentry(world), 0.5D, 0.5D);
		blue.setBlue();
		// A player's killing blow drops the blue sentry item; the generic blow on level 3 drops 3
		// of item yb.q instead.
		blue.a(new na("player", player), 20);
		EntityTF2Sentry3 level3 = spawn(new EntityTF2Sentry3(world), 3.5D, 0.5D);
		level3.a(new na("generic", null), 50);
		world.tick();
		assertTrue(all(EntityTF2Sentry.class).isEmpty());
		List<ItemEntity> drops = all(ItemEntity.class);
		assertEquals(Arrays.asList(TF2SentryMod.sentryBlue.cv, 1, yb.q.cv, 3),
			Arrays.asList(drops.get(0).stack.d, drops.get(0).stack.b, drops.get(1).stack.d, drops.get(1).stack.b));
	}

	@Test
	public void saveAndLoadKeepTheSentrysState()
	{
		// The last constructor argument, 3, is read back below as aN 270, along with team, ammo,
		// upgrade progress and kills.
		EntityTF2Sentry sentry = new EntityTF2Sentry(world, 1, 1, 1, 3);
		sentry.setBlue();
		sentry.u().b(19, 7);
		sentry.u().b(18, 4);
		sentry.u().b(17, 2);
		bx tag = new bx();
		sentry.b(tag);
		EntityTF2Sentry loaded = new EntityTF2Sentry(world);
		loaded.a(tag);
		assertTrue(loaded.isBlue());
		assertEquals(Arrays.asList(270F, 7F, 4F, 2F), Arrays.asList(loaded.aN, (float)loaded.u().c(19), (float)loaded.u().c(18), (float)loaded.u().c(17)));

		EntityTF2Sentry3 level3 = new EntityTF2Sentry3(world);
		level3.u().b(20, 5);
		tag = new bx();
		level3.b(tag);
		EntityTF2Sentry3 loaded3 = new EntityTF2Sentry3(world);
		loaded3.a(tag);
		assertEquals(5, loaded3.u().c(20));
	}

	@Test
	public void smokeBelowHalfHealthGravityAndGroundFriction()
	{
		world.setBlock(10, 0, 0, aqw.ICE);
		world.setBlock(11, 0, 0, aqw.ICE);
		EntityTF2Sentry onStone = spawn(new EntityTF2Sentry(world), 0.5D, 0.5D);
		EntityTF2Sentry onIce = spawn(new EntityTF2Sentry(world), 10.5D, 0.5D);
		// Lifted to y 3, the sentry on stone falls back to y 1 and is on the ground within 20
		// ticks.
		onStone.b(0.5D, 3, 0.5D);
		ticks(20);
		assertTrue(onStone.F);
		assertEquals(1, onStone.v, 0);
		assertFalse(world.particles.contains("smoke"));
		// Health 4 brings smoke, which did not show while health was full.
		onStone.g(4);
		onStone.x = onIce.x = 0.1D;
		world.tick();
		assertTrue(world.particles.contains("smoke"));
		// One tick takes an x speed of 0.1 to 0.1 × 0.6 × 0.91 = 0.0546 on stone and to 0.1 × 0.98
		// × 0.91 = 0.08918 on ice.
		assertEquals(0.1D * 0.6D * 0.91D, onStone.x, 1E-6);
		assertEquals(0.1D * 0.98D * 0.91D, onIce.x, 1E-6);
	}
}
