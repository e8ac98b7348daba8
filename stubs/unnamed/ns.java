package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the host's entity names: each entity kind registered under its name. */
public class ns
{
	public static final Map<String, Class<? extends nm>> kinds = new LinkedHashMap<String, Class<? extends nm>>();
	static { kinds.put("Zombie", Zombie.class); kinds.put("Wolf", op.class); kinds.put("VillagerGolem", tf.class); kinds.put("Item", ItemEntity.class); }

	public static String b(nm e)
	{
		for (Map.Entry<String, Class<? extends nm>> kind : kinds.entrySet()) if (kind.getValue() == e.getClass()) return kind.getKey();
		return null;
	}
}
