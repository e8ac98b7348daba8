package unnamed;

/** Stand-in for the host's custom payload packet: bytes on a mod's channel. */
public class CustomPayloadPacket
{
	public final String channel;
	public final byte[] data;

	public CustomPayloadPacket(String channel, byte[] data) { this.channel = channel; this.data = data; }
}
