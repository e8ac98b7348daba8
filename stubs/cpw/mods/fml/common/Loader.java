package cpw.mods.fml.common;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.NetworkMod;
import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.relauncher.Side;

import unnamed.ms;
import unnamed.yb;

/**
 * Stand-in for FML's loader: starts a mod on one side as FML does, setting its SidedProxy fields,
 * registering its channels' packet handler and sending it the two loading events; a client then
 * registers every item's icons.
 */
public class Loader
{
	public static Object load(Class<?> modClass, Side side, File configDir) throws Exception
	{
		configDir.mkdirs();
		// Each call makes a new mod instance and reruns both events, while FML loads a mod once.
		Object mod = modClass.newInstance();
		for (Field field : modClass.getFields())
		{
			SidedProxy proxy = field.getAnnotation(SidedProxy.class);
			if (proxy != null) field.set(mod, Class.forName(side == Side.CLIENT ? proxy.clientSide() : proxy.serverSide()).newInstance());
		}
		NetworkMod network = modClass.getAnnotation(NetworkMod.class);
		for (String channel : network.channels()) PacketDispatcher.handlers.put(channel, network.packetHandler().newInstance());
		String modid = modClass.getAnnotation(Mod.class).modid();
		send(mod, new FMLPreInitializationEvent(new File(configDir, modid + ".cfg")));
		send(mod, new FMLInitializationEvent());
		ms icons = new ms();
		if (side == Side.CLIENT) for (yb item : yb.byId) if (item != null) item.a(icons);
		return mod;
	}

	private static void send(Object mod, Object event) throws Exception
	{
		for (Method method : mod.getClass().getMethods())
			if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0] == event.getClass()) method.invoke(mod, event);
	}
}
