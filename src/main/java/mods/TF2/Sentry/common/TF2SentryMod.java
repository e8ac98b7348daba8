/*
 * Loads the mod in two steps that must come in order. First, preInit reads the settings file into
 * static fields, filling in any missing keys and writing them back. Then load builds the items
 * from the item IDs read there, and registers the three sentry levels and two projectiles as
 * entity kinds. The static settings and items are shared with the rest of the mod, and proxy holds
 * the current side's way of opening screens.
 */
package mods.TF2.Sentry.common;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.Properties;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.NetworkMod;
import cpw.mods.fml.common.registry.EntityRegistry;

import unnamed.yb;

/**
 * The mod: reads its settings, then makes the items and registers the sentries and projectiles.
 */
@Mod(modid = "TF2Sentry", name = "TF2 Sentry", version = "1.0")
@NetworkMod(clientSideRequired = true, channels = {PacketHandler.CHANNEL}, packetHandler = PacketHandler.class)
public class TF2SentryMod
{
	// The client side gets ClientProxy, which shows the screens; the server side gets CommonProxy,
	// whose methods do nothing.
	@SidedProxy(clientSide = "mods.TF2.Sentry.client.ClientProxy", serverSide = "mods.TF2.Sentry.common.CommonProxy")
	public static CommonProxy proxy;

	public static int range1, range2, range3, rangeUpDown1, rangeUpDown2, rangeUpDown3;
	public static float spotVolume, upgradeVolume;
	public static boolean teamsEnabled, infiniteAmmo;
	// Defaults 5000 to 5004; load passes them to the item constructors.
	public static int sentryRedID, sentryBlueID, monitorID, wrenchID, wrenchGoldenID;

	public static yb sentryRed, sentryBlue, monitor, wrench, wrenchGolden;

	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event) throws IOException
	{
		// Missing keys take their defaults and are written back.
		File file = event.getSuggestedConfigurationFile();
		Properties config = new Properties();
		// With no file, every key takes its default, and the store below creates the file.
		if (file.exists()) try (Reader in = new FileReader(file)) { config.load(in); }
		// A value that is not an integer makes parseInt throw NumberFormatException out of
		// preInit. Example: a file holding only range1=4 gives range1 4 and range2 12, and
		// range2=12 is then written back.
		range1 = Integer.parseInt(get(config, "range1", 10));
		range2 = Integer.parseInt(get(config, "range2", 12));
		range3 = Integer.parseInt(get(config, "range3", 15));
		rangeUpDown1 = Integer.parseInt(get(config, "rangeUpDown1", 3));
		rangeUpDown2 = Integer.parseInt(get(config, "rangeUpDown2", 4));
		rangeUpDown3 = Integer.parseInt(get(config, "rangeUpDown3", 5));
		spotVolume = Float.parseFloat(get(config, "spotVolume", 1.0F));
		upgradeVolume = Float.parseFloat(get(config, "upgradeVolume", 0.5F));
		// parseBoolean gives true only for "true" in any letter case; any other text means false.
		teamsEnabled = Boolean.parseBoolean(get(config, "teamsEnabled", false));
		infiniteAmmo = Boolean.parseBoolean(get(config, "infiniteAmmo", false));
		sentryRedID = Integer.parseInt(get(config, "sentryRedID", 5000));
		sentryBlueID = Integer.parseInt(get(config, "sentryBlueID", 5001));
		monitorID = Integer.parseInt(get(config, "monitorID", 5002));
		wrenchID = Integer.parseInt(get(config, "wrenchID", 5003));
		wrenchGoldenID = Integer.parseInt(get(config, "wrenchGoldenID", 5004));
		// Rewrites the whole file from config, which now holds every key; comments in the old file
		// are not kept.
		try (Writer out = new FileWriter(file)) { config.store(out, "TF2 Sentry"); }
	}

	private static String get(Properties config, String key, Object defaultValue)
	{
		// computeIfAbsent stores the default as text in config so that store writes it back; for a
		// key already present it returns the stored value. The cast holds because Properties.load
		// stores strings.
		return (String)config.computeIfAbsent(key, k -> String.valueOf(defaultValue));
	}

	@Mod.EventHandler
	public void load(FMLInitializationEvent event)
	{
		// Uses the IDs set in preInit, so preInit has to run before this.
		sentryRed = new ItemTF2Sentry(sentryRedID);
		sentryBlue = new ItemTF2Sentry(sentryBlueID);
		monitor = new ItemTF2Monitor(monitorID);
		// The two wrenches are plain items with no subclass of their own.
		wrench = new yb(wrenchID);
		wrenchGolden = new yb(wrenchGoldenID);
		// The ids 0 to 4 are counted per mod and must stay distinct. Sentries are tracked out to
		// 80 blocks with updates every 3 ticks, and projectiles out to 64 blocks with updates
		// every tick.
		EntityRegistry.registerModEntity(EntityTF2Sentry.class, "Sentry", 0, this, 80, 3, true);
		EntityRegistry.registerModEntity(EntityTF2Sentry2.class, "Sentry2", 1, this, 80, 3, true);
		EntityRegistry.registerModEntity(EntityTF2Sentry3.class, "Sentry3", 2, this, 80, 3, true);
		EntityRegistry.registerModEntity(EntityTF2Bullet.class, "Bullet", 3, this, 64, 1, true);
		EntityRegistry.registerModEntity(EntityTF2Rocket.class, "Rocket", 4, this, 64, 1, true);
	}
}
