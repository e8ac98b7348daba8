package cpw.mods.fml.common.event;

/** Stand-in for FML's main loading event. */
public class FMLInitializationEvent
{
}
