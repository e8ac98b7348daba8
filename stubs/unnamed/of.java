package unnamed;

/** Stand-in for the host's living entity kind that sentries, mobs and players are. */
public class of extends oe
{
	public of(abv world) { super(world); }
}
