package unnamed;

/** Stand-in for the host's iron golem, a living kind that sentries never keep as a target. */
public class tf extends of
{
	public tf(abv world) { super(world); }
}
