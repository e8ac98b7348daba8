package cpw.mods.fml.common.network;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for FML's mark of a mod's network channels and their packet handler. */
@Retention(RetentionPolicy.RUNTIME)
public @interface NetworkMod
{
	boolean clientSideRequired() default false;

	String[] channels();

	Class<? extends IPacketHandler> packetHandler();
}
