package unnamed;

import java.util.Random;

/** Stand-in for the host's entity (Minecraft 1.6): place, motion, box, data watcher, save data. */
public class nm
{
	public abv q;
	public double u, v, w, x, y, z;
	public float A, B, O = 0.6F, P = 1.8F;
	public asu E = new asu(0, 0, 0, 0, 0, 0);
	public boolean F, M;
	public Random ab = new Random();
	public DataWatcher ah = new DataWatcher();

	public nm(abv world) { q = world; a(); }

	protected void a() {}

	public void l_() { x(); }

	public void x() {}

	public float f() { return P * 0.85F; }

	public boolean S() { return !M; }

	public float d(nm e) { return (float)Math.sqrt(e(e)); }

	public double e(nm e) { return (u - e.u) * (u - e.u) + (v - e.v) * (v - e.v) + (w - e.w) * (w - e.w); }

	public void a(double px, double py, double pz, float yaw, float pitch) { A = yaw; B = pitch; b(px, py, pz); }

	public void b(double px, double py, double pz)
	{
		u = px; v = py; w = pz;
		E = new asu(px - O / 2, py, pz - O / 2, px + O / 2, py + P, pz + O / 2);
	}

	public void w() { M = true; }

	public DataWatcher u() { return ah; }

	protected void a(float width, float height) { O = width; P = height; b(u, v, w); }

	/** Moves by the given motion; a solid block below stops the fall and sets F. */
	public void d(double dx, double dy, double dz)
	{
		double ny = v + dy;
		F = dy < 0 && q.a(lr.c(u + dx), lr.c(ny), lr.c(w + dz)) > 0;
		if (F) { ny = lr.c(ny) + 1; y = 0; }
		b(u + dx, ny, w + dz);
	}

	/** Drops an item entity of that item id here. */
	public void b(int itemId, int count)
	{
		ItemEntity item = new ItemEntity(q, new yd(itemId, count));
		item.b(u, v, w);
		q.d(item);
	}

	public void a(bx tag) { double[] p = (double[])tag.get("Pos"); a(p[0], p[1], p[2], tag.g("Yaw"), tag.g("Pitch")); }

	public void b(bx tag) { tag.a("Pos", new double[] {u, v, w}); tag.a("Yaw", A); tag.a("Pitch", B); }

	/** Told that it killed that entity. */
	public void a(oe killed) {}

	public boolean az() { return false; }

	public boolean L() { return false; }

	protected boolean t() { return true; }

	public boolean a(na source, float amount) { return false; }

	/** Right-clicked by that player. */
	public boolean a(ue player) { return false; }
}
