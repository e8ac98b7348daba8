package unnamed;

/** Stand-in for the host's data watcher: numbered values that both sides of an entity see. */
public class DataWatcher
{
	private final Object[] values = new Object[32];

	public void a(int id, Object value) { values[id] = value; }

	public void b(int id, Object value) { values[id] = value; }

	public int c(int id) { return (Integer)values[id]; }

	public byte a(int id) { return (Byte)values[id]; }
}
