package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Stand-in for the host's world: entities and blocks in memory, no rendering or sound output;
 * the sounds and particles played are kept in lists.
 */
public class abv
{
	public final boolean I;
	public final Random s = new Random();
	public final Provider t = new Provider();
	public final List<nm> entities = new ArrayList<nm>();
	public final List<String> sounds = new ArrayList<String>(), particles = new ArrayList<String>();
	private final Map<List<Integer>, Integer> blocks = new HashMap<List<Integer>, Integer>();

	public abv(boolean client) { I = client; }

	public boolean d(nm e) { return entities.add(e); }

	public List a(Class kind, asu box)
	{
		List<nm> found = new ArrayList<nm>();
		for (nm e : entities) if (kind.isInstance(e) && !e.M && e.E.intersects(box)) found.add(e);
		return found;
	}

	public void a(nm e, String sound, float volume, float pitch) { sounds.add(sound); }

	public void a(double x, double y, double z, String sound, float volume, float pitch) { sounds.add(sound); }

	public void a(String particle, double x, double y, double z, double vx, double vy, double vz) { particles.add(particle); }

	public int a(int x, int y, int z)
	{
		Integer id = blocks.get(java.util.Arrays.asList(x, y, z));
		return id == null ? 0 : id;
	}

	public void setBlock(int x, int y, int z, int id) { blocks.put(java.util.Arrays.asList(x, y, z), id); }

	/** One tick: every living entity ticks, then the dead are removed. */
	public void tick()
	{
		for (nm e : new ArrayList<nm>(entities)) if (!e.M) e.l_();
		for (int i = entities.size() - 1; i >= 0; i--) if (entities.get(i).M) entities.remove(i);
	}

	public static class Provider
	{
		public int i;
	}
}
