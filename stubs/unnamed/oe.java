package unnamed;

/** Stand-in for the host's living entity: health, damage, death with kill credit and drops, sight. */
public class oe extends nm
{
	private float health = 20F;
	public float aN;
	public int aC;

	public oe(abv world) { super(world); }

	public float aM() { return health; }

	public void g(float h) { health = h; }

	public void f(float amount) { health += amount; }

	/** Marks a hit; nothing to send in the stand-in. */
	public void A() {}

	@Override
	public void l_() { super.l_(); c(); }

	public void c()
	{
		if (aC > 0) aC--;
		bk();
		e(0F, 0F);
	}

	protected void bk() {}

	public void e(float strafe, float forward)
	{
		a(strafe, forward, F ? 0.1F : 0.02F);
		d(x, y, z);
		y = (y - 0.08D) * 0.98D;
		x *= 0.91D;
		z *= 0.91D;
	}

	/** Adds motion toward the entity's facing. */
	public void a(float strafe, float forward, float speed)
	{
		double sin = Math.sin(A * Math.PI / 180), cos = Math.cos(A * Math.PI / 180);
		x += (strafe * cos - forward * sin) * speed;
		z += (forward * cos + strafe * sin) * speed;
	}

	@Override
	public boolean a(na source, float amount)
	{
		if (M) return false;
		// No hurt cooldown here, while the host ignores hits for a short time after one lands.
		health -= amount;
		if (health <= 0) { a(source); w(); }
		return true;
	}

	/** Death: the source's entity gets the kill, then the drops. */
	public void a(na source)
	{
		if (source.i() != null) source.i().a(this);
		b(true, 0);
	}

	protected void b(boolean hitByPlayer, int looting) {}

	public boolean bs() { return true; }

	/** Whether a line from eye to eye crosses no solid block. */
	public boolean o(nm e)
	{
		double dx = e.u - u, dy = e.v + e.f() - v - f(), dz = e.w - w;
		int n = (int)(Math.sqrt(dx * dx + dy * dy + dz * dz) * 4) + 1;
		for (int i = 1; i < n; i++)
			if (q.a(lr.c(u + dx * i / n), lr.c(v + f() + dy * i / n), lr.c(w + dz * i / n)) > 0) return false;
		return true;
	}

	@Override
	public void a(bx tag) { super.a(tag); health = tag.g("Health"); }

	@Override
	public void b(bx tag) { super.b(tag); tag.a("Health", health); }
}
