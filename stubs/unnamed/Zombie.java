package unnamed;

/** Stand-in for one of the host's hostile mobs. */
public class Zombie extends of
{
	public Zombie(abv world) { super(world); }
}
