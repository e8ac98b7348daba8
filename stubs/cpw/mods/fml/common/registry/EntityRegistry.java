package cpw.mods.fml.common.registry;

import unnamed.nm;
import unnamed.ns;

/** Stand-in for FML's entity registry: a mod's entity kind joins the host's entity names. */
public class EntityRegistry
{
	public static void registerModEntity(Class<? extends nm> kind, String name, int id, Object mod, int trackingRange, int updateFrequency, boolean sendsVelocityUpdates)
	{
		// Only the name is kept; FML also uses the ID and tracking arguments.
		ns.kinds.put(name, kind);
	}
}
