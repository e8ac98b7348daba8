/*
 * Carries the mod's traffic on one channel, where a leading byte picks the packet kind. Kind 0
 * carries an effect index and a block position, and it goes to clients within 32 blocks in one
 * dimension. There the index picks a sound, played at the block's centre in the receiving player's
 * world. Any other leading byte is read as a target list, a count followed by names, which
 * replaces targetsServer as a whole.
 */
package mods.TF2.Sentry.common;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import cpw.mods.fml.common.network.IPacketHandler;
import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.common.network.Player;

import unnamed.CustomPayloadPacket;
import unnamed.ue;

/**
 * The mod's channel: effect packets (kind 0) go to clients near a sentry and are played there;
 * a target list (kind 1) from the monitor replaces the server's targets.
 */
public class PacketHandler implements IPacketHandler
{
	/**
	 * Also named in the mod's NetworkMod channels, which is how packets sent on it reach this
	 * handler.
	 */
	public static final String CHANNEL = "TF2Sentry";
	/** Entity names that sentries shoot. */
	public static List<String> targetsServer = new ArrayList<String>();
	/**
	 * Indexed by the effect byte: effect 5 plays sentry_2shoot. An index outside 0 to 6 throws
	 * ArrayIndexOutOfBoundsException when the packet is read.
	 */
	private static final String[] EFFECT_SOUNDS = {null, "tf2sentry:sentry_1shoot", "tf2sentry:sentry_empty",
		"tf2sentry:sentry_rocket", null, "tf2sentry:sentry_2shoot", "tf2sentry:sentry_3shoot"};

	public static void sendEffect(int effect, int x, int y, int z, int dimension)
	{
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		// Writes to a ByteArrayOutputStream do not fail; the catch only answers the checked
		// IOException of DataOutputStream.
		try
		{
			// Layout: kind 0, then the effect as one byte (writeByte keeps its low 8 bits), then
			// x, y and z as ints, 14 bytes in all.
			out.writeByte(0);
			out.writeByte(effect);
			out.writeInt(x);
			out.writeInt(y);
			out.writeInt(z);
		}
		catch (IOException e) { throw new IllegalStateException(e); }
		PacketDispatcher.sendPacketToAllAround(x, y, z, 32, dimension, new CustomPayloadPacket(CHANNEL, bytes.toByteArray()));
	}

	public static void sendTargets(List<String> targets)
	{
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		try
		{
			// Layout: kind 1, the name count, then each name by writeUTF. The whole list goes each
			// time, so the server replaces its list and never merges.
			out.writeByte(1);
			out.writeInt(targets.size());
			for (String name : targets) out.writeUTF(name);
		}
		catch (IOException e) { throw new IllegalStateException(e); }
		PacketDispatcher.sendPacketToServer(new CustomPayloadPacket(CHANNEL, bytes.toByteArray()));
	}

	@Override
	public void onPacketData(CustomPayloadPacket packet, Player player)
	{
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(packet.data));
		try
		{
			if (in.readByte() == 0)
			{
				// Java evaluates arguments left to right, so the three readInt calls take x, y and
				// z in the order they were written.
				String sound = EFFECT_SOUNDS[in.readByte()];
				((ue)player).q.a(in.readInt() + 0.5D, in.readInt() + 0.5D, in.readInt() + 0.5D, sound, 1.0F, 1.0F);
			}
			else
			{
				List<String> targets = new ArrayList<String>();
				// A count of zero or less gives an empty list, which clears the server's targets.
				for (int n = in.readInt(); n > 0; n--) targets.add(in.readUTF());
				targetsServer = targets;
			}
		}
		catch (IOException e) { throw new IllegalStateException(e); }
	}
}
