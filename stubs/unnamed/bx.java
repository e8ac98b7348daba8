package unnamed;

import java.util.HashMap;

/** Stand-in for the host's save data: named values, missing ones read as false or 0. */
public class bx extends HashMap<String, Object>
{
	public void a(String key, Object value) { put(key, value); }

	public boolean n(String key) { return Boolean.TRUE.equals(get(key)); }

	public float g(String key) { return containsKey(key) ? (Float)get(key) : 0F; }

	public int e(String key) { return containsKey(key) ? (Integer)get(key) : 0; }
}
