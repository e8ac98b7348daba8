package unnamed;

/** Stand-in for the host's math helper. */
public class lr
{
	public static float a(double d) { return (float)Math.sqrt(d); }

	/** The angle brought into -180 to 180. */
	public static float g(float f)
	{
		f %= 360F;
		return f >= 180F ? f - 360F : f < -180F ? f + 360F : f;
	}

	public static int c(double d) { return (int)Math.floor(d); }
}
