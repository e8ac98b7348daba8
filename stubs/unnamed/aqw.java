package unnamed;

/** Stand-in for the host's block kinds, by id: 1 stone, 79 ice; cV is slipperiness. */
public class aqw
{
	public static final aqw[] s = new aqw[4096];
	public static final int STONE = 1, ICE = 79;
	static { new aqw(STONE, 0.6F); new aqw(ICE, 0.98F); }

	public final float cV;

	public aqw(int id, float slipperiness) { cV = slipperiness; s[id] = this; }
}
