package unnamed;

/** Stand-in for the host's tameable animal (a wolf); bT() tells whether it is tamed. */
public class op extends of
{
	public boolean tamed;

	public op(abv world) { super(world); }

	public boolean bT() { return tamed; }
}
