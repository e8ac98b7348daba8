package cpw.mods.fml.common.network;

import unnamed.CustomPayloadPacket;

/** Stand-in for FML's packet handler of a channel. */
public interface IPacketHandler
{
	/**
	 * FML's version also takes the network manager first; this stub leaves it out.
	 */
	void onPacketData(CustomPayloadPacket packet, Player player);
}
