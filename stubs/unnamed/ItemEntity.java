package unnamed;

/** Stand-in for the host's dropped item lying in the world. */
public class ItemEntity extends nm
{
	public final yd stack;

	public ItemEntity(abv world, yd stack) { super(world); this.stack = stack; }
}
