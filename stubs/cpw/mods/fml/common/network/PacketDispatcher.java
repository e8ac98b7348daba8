package cpw.mods.fml.common.network;

import java.util.HashMap;
import java.util.Map;

import unnamed.Client;
import unnamed.CustomPayloadPacket;
import unnamed.ue;

/**
 * Stand-in for FML's packet sending, with no real network: a packet reaches the handler of its
 * channel at once, as the connected client's player or as that player on the server.
 */
public class PacketDispatcher
{
	public static final Map<String, IPacketHandler> handlers = new HashMap<String, IPacketHandler>();

	public static void sendPacketToAllAround(double x, double y, double z, double range, int dimension, CustomPayloadPacket packet)
	{
		// Reaches one client at most; FML sends to every nearby player.
		Client client = Client.current;
		if (client == null) return;
		ue p = client.serverPlayer;
		if (p.q.t.i == dimension && (p.u - x) * (p.u - x) + (p.v - y) * (p.v - y) + (p.w - z) * (p.w - z) <= range * range)
			handlers.get(packet.channel).onPacketData(packet, client.player);
	}

	public static void sendPacketToServer(CustomPayloadPacket packet)
	{
		handlers.get(packet.channel).onPacketData(packet, Client.current.serverPlayer);
	}
}
