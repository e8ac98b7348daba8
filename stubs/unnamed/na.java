package unnamed;

/** Stand-in for the host's damage source: its kind and the entity that gets the credit. */
public class na
{
	public final String type;
	private final nm entity;

	public na(String type, nm entity) { this.type = type; this.entity = entity; }

	public nm i() { return entity; }
}
