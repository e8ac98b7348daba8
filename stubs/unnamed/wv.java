package unnamed;

/** Stand-in for the host's creative tabs. */
public class wv
{
	public static final wv f = new wv();
}
