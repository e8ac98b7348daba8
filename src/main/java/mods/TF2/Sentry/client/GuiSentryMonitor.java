package mods.TF2.Sentry.client;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mods.TF2.Sentry.common.PacketHandler;

import unnamed.Screen;
import unnamed.nm;
import unnamed.ns;
import unnamed.oe;

/**
 * One button for each living entity kind: a click switches it on or off as a target and sends
 * the whole list to the server.
 */
public class GuiSentryMonitor extends Screen
{
	/** The kinds chosen on this client. */
	private static final List<String> targets = new ArrayList<String>();
	/**
	 * Kept in button order, so a click's button id is an index into this list.
	 */
	private final List<String> kinds = new ArrayList<String>();

	@Override
	public void init()
	{
		this.lines.clear();
		this.buttons.clear();
		this.kinds.clear();
		this.lines.add("Sentry Monitor: what sentries shoot");
		for (Map.Entry<String, Class<? extends nm>> kind : ns.kinds.entrySet())
		{
			// Only registered kinds assignable to oe get a button.
			if (oe.class.isAssignableFrom(kind.getValue()))
			{
				this.kinds.add(kind.getKey());
				this.buttons.add(kind.getKey() + (targets.contains(kind.getKey()) ? ": on" : ": off"));
			}
		}
	}

	@Override
	public void click(int id)
	{
		String kind = this.kinds.get(id);
		// remove returns false when the kind was not chosen, so each click toggles it.
		if (!targets.remove(kind))
		{
			targets.add(kind);
		}
		// The whole list is sent each time, because the server replaces its list rather than
		// merging.
		PacketHandler.sendTargets(targets);
		// Rebuilds the buttons so the clicked one shows its new on or off label.
		this.init();
	}
}
