package dorladex.simplet;

import static org.junit.Assert.fail;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Label;
import java.awt.TextComponent;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.function.Predicate;
import java.util.function.Supplier;

import dorladex.dorladex.IconButton;
import dorladex.dorladex.LogoIconButton;

/**
 * Test helpers: starts the program once as main does, finds its windows and parts, and works its
 * controls by sending them the events that a user's mouse and keys send.
 */
public class Gui
{
	static Simplet simplet;
	static Frame frame;

	static synchronized Simplet start()
	{
		if (simplet == null)
		{
			File home = new File(System.getProperty("user.home"));
			home.mkdirs();
			new File(home, ".ezwebcon_prefs").delete();
			Simplet.main(new String[] {new File("target/classes").getAbsolutePath()});
			frame = (Frame) window("EZWebCon (V1.2)");
			simplet = find(frame, Simplet.class, c -> true);
		}
		return simplet;
	}

	static <T> T waitFor(Supplier<T> what)
	{
		for (int i = 0; i < 200; i++)
		{
			T t = what.get();
			if (t != null && !Boolean.FALSE.equals(t))
				return t;
			try { Thread.sleep(50); } catch (InterruptedException e) { }
		}
		fail("timed out");
		return null;
	}

	/** The showing window whose title starts with title. */
	static Window window(String title)
	{
		return waitFor(() ->
		{
			for (Window w : Window.getWindows())
			{
				String t = w instanceof Frame ? ((Frame) w).getTitle() : w instanceof Dialog ? ((Dialog) w).getTitle() : "";
				if (w.isShowing() && t.startsWith(title))
					return w;
			}
			return null;
		});
	}

	static <T> T find(Component c, Class<T> type, Predicate<T> p)
	{
		if (type.isInstance(c) && p.test(type.cast(c)))
			return type.cast(c);
		if (c instanceof Container)
			for (Component k : ((Container) c).getComponents())
			{
				T t = find(k, type, p);
				if (t != null)
					return t;
			}
		return null;
	}

	/** All the text that a window shows. */
	static String text(Component c)
	{
		String s = c instanceof Label ? ((Label) c).getText() : c instanceof TextComponent ?
			((TextComponent) c).getText() : c instanceof Button ? ((Button) c).getLabel() : "";
		if (c instanceof Container)
			for (Component k : ((Container) c).getComponents())
				s += "\n" + text(k);
		return s;
	}

	static void later(Runnable r)
	{
		EventQueue.invokeLater(r);
	}

	/** Clicks a Button or IconButton. */
	static void click(Component c)
	{
		later(() -> c.dispatchEvent(c instanceof Button ?
			new ActionEvent(c, ActionEvent.ACTION_PERFORMED, ((Button) c).getLabel()) :
			new MouseEvent(c, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false)));
	}

	static Button button(Component in, String label)
	{
		return waitFor(() -> find(in, Button.class, b -> b.getLabel().equals(label)));
	}

	/** Presses the button labelled label in the window titled title, which then closes. */
	static void press(String title, String label)
	{
		Window w = window(title);
		click(button(w, label));
		waitFor(() -> !w.isShowing());
	}

	/** Presses and lets go of an action key in the name field. */
	static void key(int keyCode)
	{
		later(() -> simplet.nameTF.dispatchEvent(new KeyEvent(simplet.nameTF, KeyEvent.KEY_RELEASED,
			0, 0, keyCode, KeyEvent.CHAR_UNDEFINED)));
	}

	/** Chooses an item of the logo's menu. */
	static void logoMenu(String item)
	{
		LogoIconButton logo = find(start(), LogoIconButton.class, c -> true);
		later(() -> logo.actionPerformed(new ActionEvent(new java.awt.MenuItem(item),
			ActionEvent.ACTION_PERFORMED, item)));
	}

	/** The i-th button at the bottom left: 0 the logo, 1 Help, 2 Options. */
	static IconButton leftButton(int i)
	{
		return (IconButton) find(start(), LogoIconButton.class, c -> true).getParent().getComponent(i);
	}

	/**
	 * Run in a child JVM: starts the program, then closes it by its Close button ("button") or its
	 * close box ("box"), or clicks Help and ends ("help").
	 */
	public static void main(String args[]) throws Exception
	{
		start();
		if (args[0].equals("button"))
			click(simplet.getCloseButton());
		else if (args[0].equals("box"))
			later(() -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)));
		else
			click(leftButton(1));
		// A close that works has ended the program before this.
		Thread.sleep(3000);
		System.exit(3);
	}

	/** Runs main in a child JVM; what it printed, and its exit code. */
	static String child(String... args) throws Exception
	{
		String cmd[] = new String[args.length + 4];
		cmd[0] = System.getProperty("java.home") + "/bin/java";
		cmd[1] = "-Duser.home=" + System.getProperty("user.home");
		cmd[2] = "-cp";
		cmd[3] = System.getProperty("java.class.path");
		System.arraycopy(args, 0, cmd, 4, args.length);
		Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
		String out = new String(p.getInputStream().readAllBytes());
		return out + "exit=" + p.waitFor();
	}
}
