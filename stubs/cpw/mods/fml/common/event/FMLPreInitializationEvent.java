package cpw.mods.fml.common.event;

import java.io.File;

/** Stand-in for FML's first loading event, which suggests the mod's settings file. */
public class FMLPreInitializationEvent
{
	private final File config;

	public FMLPreInitializationEvent(File config) { this.config = config; }

	public File getSuggestedConfigurationFile() { return config; }
}
