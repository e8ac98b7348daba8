package unnamed;

/** Stand-in for the host's item kind, registered by id. */
public class yb
{
	public static final yb[] byId = new yb[32000];
	/** A plain material item. */
	public static final yb q = new yb(265);

	public final int cv;
	public int cw = 64;
	public mr cz;
	public wv tab;

	public yb(int id) { cv = id; byId[id] = this; }

	public yb a(wv t) { tab = t; return this; }

	/** Used in the air. */
	public yd a(yd stack, abv world, ue player) { return stack; }

	/** Used on the face of block i j k. */
	public boolean a(yd stack, ue player, abv world, int i, int j, int k, int face, float hitX, float hitY, float hitZ) { return false; }

	public String l(yd stack) { return "item." + cv; }

	public mr b_(int damage) { return cz; }

	public void a(ms icons) {}
}
