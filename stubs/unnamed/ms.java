package unnamed;

/** Stand-in for the host's icon register: an icon needs its art at assets/DOMAIN/textures/items/NAME.png. */
public class ms
{
	public mr a(String name)
	{
		String[] parts = name.split(":");
		String path = "/assets/" + parts[0].toLowerCase() + "/textures/items/" + parts[1] + ".png";
		// Throws here, while the host shows placeholder art.
		if (ms.class.getResource(path) == null) throw new IllegalStateException("Missing art " + path);
		return new mr(path);
	}
}
