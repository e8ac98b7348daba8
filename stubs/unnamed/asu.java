package unnamed;

/** Stand-in for the host's bounding box: min x y z (a b c), max x y z (d e f). */
public class asu
{
	private static final Pool POOL = new Pool();
	public final double a, b, c, d, e, f;

	public asu(double a, double b, double c, double d, double e, double f)
	{
		this.a = a; this.b = b; this.c = c; this.d = d; this.e = e; this.f = f;
	}

	public static Pool a() { return POOL; }

	public boolean intersects(asu o) { return o.d > a && o.a < d && o.e > b && o.b < e && o.f > c && o.c < f; }

	public static class Pool
	{
		/**
		 * Always makes a new box, unlike the host's pool, which reuses its boxes.
		 */
		public asu a(double a, double b, double c, double d, double e, double f) { return new asu(a, b, c, d, e, f); }
	}
}
