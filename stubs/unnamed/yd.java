package unnamed;

/** Stand-in for the host's item stack: item id d, count b. */
public class yd
{
	public int d, b;

	public yd(int id, int count) { d = id; b = count; }
}
