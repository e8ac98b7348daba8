package unnamed;

/** Stand-in for the host's icon: the art it was made from. */
public class mr
{
	public final String path;

	public mr(String path) { this.path = path; }
}
