package mods.TF2.Sentry.client;

import mods.TF2.Sentry.common.EntityTF2Sentry;
import mods.TF2.Sentry.common.EntityTF2Sentry3;

import unnamed.DataWatcher;
import unnamed.Screen;

/**
 * A sentry's status, read from its data watcher: level, team, health, ammo, rockets at level 3 or
 * upgrade progress below it, and kills.
 */
public class GuiSentryStatus extends Screen
{
	private final EntityTF2Sentry sentry;

	public GuiSentryStatus(EntityTF2Sentry sentry)
	{
		this.sentry = sentry;
	}

	@Override
	public void init()
	{
		// Watcher slots read here: 17 kills, 18 upgrade progress, 19 ammo, 20 rockets.
		DataWatcher data = this.sentry.u();
		this.lines.clear();
		this.lines.add("Level " + this.sentry.getState() + " sentry, team " + (this.sentry.isBlue() ? "Blue" : "Red"));
		// Health is cut to a whole number for display.
		this.lines.add("Health: " + (int)this.sentry.aM() + "/" + this.sentry.getMaxHealth());
		this.lines.add("Ammo: " + data.c(19) + "/" + this.sentry.getMaxAmmo());
		// Only level 3 shows rockets; lower levels show upgrade progress in that line instead.
		if (this.sentry instanceof EntityTF2Sentry3)
		{
			this.lines.add("Rockets: " + data.c(20) + "/" + ((EntityTF2Sentry3)this.sentry).getMaxRockets());
		}
		else
		{
			this.lines.add("Upgrade: " + data.c(18) + "/" + this.sentry.upgradesNeeded);
		}
		this.lines.add("Kills: " + data.c(17));
	}
}
