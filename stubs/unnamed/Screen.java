package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the host's screen base: text lines and buttons, a button's id being its place. */
public class Screen
{
	public final List<String> lines = new ArrayList<String>(), buttons = new ArrayList<String>();

	/** Fills the lines and buttons. */
	public void init() {}

	public void click(int id) {}

	public String text()
	{
		StringBuilder text = new StringBuilder();
		for (String line : lines) text.append(line).append('\n');
		for (int id = 0; id < buttons.size(); id++) text.append('[').append(id).append("] ").append(buttons.get(id)).append('\n');
		return text.toString();
	}
}
