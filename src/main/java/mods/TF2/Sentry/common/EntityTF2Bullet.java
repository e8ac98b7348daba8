package mods.TF2.Sentry.common;

import unnamed.abv;
import unnamed.asu;
import unnamed.lr;
import unnamed.na;
import unnamed.nm;
import unnamed.oe;

/**
 * A sentry's shot: flies from the shooter's eye and hits the first living entity on its way,
 * crediting the shooter; a solid block or old age ends it.
 */
public class EntityTF2Bullet extends nm
{
	private final oe shooter;
	private int age;

	public EntityTF2Bullet(abv world, oe shooter)
	{
		super(world);
		this.a(0.25F, 0.25F);
		this.shooter = shooter;
		this.b(shooter.u, shooter.v + shooter.f(), shooter.w);
	}

	public void setArrowHeading(double dx, double dy, double dz, float speed, float spread)
	{
		// A zero direction gives 0/0, so every velocity part becomes NaN.
		double length = Math.sqrt(dx * dx + dy * dy + dz * dz);
		this.x = (dx / length + this.ab.nextGaussian() * 0.0075D * spread) * speed;
		this.y = (dy / length + this.ab.nextGaussian() * 0.0075D * spread) * speed;
		this.z = (dz / length + this.ab.nextGaussian() * 0.0075D * spread) * speed;
	}

	protected float getDamage()
	{
		return 2.0F;
	}

	@Override
	public void l_()
	{
		super.l_();
		// The bullet is removed on its 61st tick, after moving on the first 60.
		if (++this.age > 60)
		{
			this.w();
			return;
		}
		// Moves in quarter-block steps so that nothing in the way is skipped.
		int steps = (int)(Math.sqrt(this.x * this.x + this.y * this.y + this.z * this.z) * 4) + 1;
		// At speed 2.0 this gives (int)(2 * 4) + 1 = 9 steps of about 0.22 blocks; the +1 gives at
		// least one step. The loop ends once this.M is set.
		for (int i = 0; i < steps && !this.M; i++)
		{
			this.b(this.u + this.x / steps, this.v + this.y / steps, this.w + this.z / steps);
			if (this.q.a(lr.c(this.u), lr.c(this.v), lr.c(this.w)) > 0) this.w();
			asu reach = asu.a().a(this.u - 0.3D, this.v - 0.3D, this.w - 0.3D, this.u + 0.3D, this.v + 0.3D, this.w + 0.3D);
			for (Object hit : this.q.a(oe.class, reach))
			{
				// The shooter is never hit, and a hit is only dealt while this.M is unset.
				if (hit != this.shooter && !this.M)
				{
					((oe)hit).a(new na("arrow", this.shooter), this.getDamage());
					this.w();
				}
			}
		}
	}
}
