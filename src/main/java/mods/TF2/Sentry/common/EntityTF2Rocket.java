package mods.TF2.Sentry.common;

import unnamed.abv;
import unnamed.oe;

/**
 * A level 3 sentry's rocket: flies like a bullet and hits harder.
 */
public class EntityTF2Rocket extends EntityTF2Bullet
{
	public EntityTF2Rocket(abv world, oe shooter)
	{
		super(world, shooter);
	}

	@Override
	protected float getDamage()
	{
		// Four times a bullet's 2.0; flight is the same.
		return 8.0F;
	}
}
