/*
 * End-to-end tests of the main window, run against the shared instance from Gui.start. They cover
 * its parts and text, Manage with known and unknown names, the reused help window, Options and
 * Debug Levels, and Browse against stub devices. The native help route and the close paths run in
 * child JVMs, because closing ends the program. Saved settings are read back from .ezwebcon_prefs
 * in user.home, which Gui.start deletes once before launch.
 */
package dorladex.simplet;

import static dorladex.simplet.Gui.*;
import static org.junit.Assert.*;

import java.awt.Frame;
import java.awt.TextField;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.PrintStream;
import java.util.Properties;

import javax.swing.JEditorPane;

import org.junit.Test;

import dorladex.dorladex.Bitmap;
import dorladex.dorladex.Debug;
import dorladex.dorladex.LogoIconButton;
import dorladex.dorladex.browser.HelpBrowserWindow;
import dorladex.dorladex.browser.JNIHelpBrowser;

public class SimpletTest
{
	static Properties prefs() throws Exception
	{
		Properties p = new Properties();
		// Reads the file again on each call. It throws if the file doesn't exist yet.
		p.load(new FileInputStream(new File(System.getProperty("user.home"), ".ezwebcon_prefs")));
		return p;
	}

	@Test
	public void mainWindowShowsAllItsParts()
	{
		start();
		String text = text(frame);
		// text joins the parts' texts with "\n" in container order, so matching adjacent lines
		// also checks the layout order.
		assertTrue(text, text.contains("Step 1. Enter the name or IP address of the Print Server\nyou want to manage:"));
		assertTrue(text.contains("Browse...\nStep 2. Click the 'Manage' button.\nManage..."));
		assertNotNull(find(frame, Bitmap.class, c -> true));
		// The bottom-left row holds three buttons: the logo, Help and Options.
		assertEquals(3, leftButton(0).getParent().getComponentCount());
		assertTrue(leftButton(0) instanceof LogoIconButton);
		assertNotNull(simplet.getCloseButton().getParent());
	}

	@Test
	public void manageOpensTheServersWindowAndRemembersTheName() throws Exception
	{
		start().nameTF.setText("localhost");
		click(button(frame, "Manage..."));
		Window w = window("Print Server localhost");
		assertTrue(text(w).contains("Address: 127.0.0.1"));
		w.dispose();
		// The name is saved under "lastServerName." plus the family name.
		assertEquals("localhost", prefs().getProperty("lastServerName.Print Server"));

		simplet.nameTF.setText("127.0.0.1");
		click(button(frame, "Manage..."));
		window("Print Server 127.0.0.1").dispose();
		// A restart shows the last name typed.
		SimpletFrame second = new SimpletFrame(true);
		assertEquals("127.0.0.1", find(second, Simplet.class, c -> true).nameTF.getText());
		second.dispose();
	}

	@Test
	public void manageOfAnUnknownNameReportsIt()
	{
		start().nameTF.setText("no.such.server");
		// An action event on the field, as Enter sends, works like Manage.
		later(() -> simplet.nameTF.dispatchEvent(new java.awt.event.ActionEvent(simplet.nameTF,
			java.awt.event.ActionEvent.ACTION_PERFORMED, "no.such.server")));
		assertTrue(text(window("Unknown Server")).contains("no.such.server"));
		press("Unknown Server", "OK");
		// No server window may be left open for the unknown name.
		for (Frame f : Frame.getFrames())
			assertFalse(f.isShowing() && f.getTitle().equals("Print Server no.such.server"));
	}

	static String page(Window w)
	{
		// Waits until some editor pane has a page loaded, then returns that page's URL.
		return waitFor(() -> find(w, JEditorPane.class, c -> c.getPage() != null)).getPage().toString();
	}

	@Test
	public void helpShowsTheWindowsPageInOneReusedHelpWindow()
	{
		click(leftButton(1));
		Window help = window("EZWebCon Help");
		assertTrue(help instanceof HelpBrowserWindow);
		assertTrue(page(help).endsWith("dorladex/simplet/Simplet.html"));
		help.setVisible(false);
		// A second click must show the same hidden window, not a new one.
		click(leftButton(1));
		assertSame(help, window("EZWebCon Help"));

		logoMenu(LogoIconButton.ABOUT_MENU_STRING);
		// The logo menu's About item loads its own page into that same window.
		waitFor(() -> page(help).endsWith("dorladex/dorladex/AboutMenuInfo.html"));
		help.setVisible(false);
	}

	@Test
	public void nativeHelpBrowserRoute() throws Exception
	{
		// With no native library loaded, there is no native browser.
		assertNull(JNIHelpBrowser.getInstance());
		String inc = System.getProperty("java.home") + "/include";
		assertEquals(0, new ProcessBuilder("gcc", "-shared", "-fPIC", "-I" + inc, "-I" + inc + "/linux",
			"-o", "target/libezwcrtl.so", "stubs/ezwcrtl.c").inheritIO().start().waitFor());
		// Builds the stub library into target, then runs a child JVM that can load it and clicks
		// Help.
		String out = child("-Djava.library.path=target", "dorladex.simplet.Gui", "help");
		// The program hands the native browser a file: URL as a Windows path.
		assertTrue(out, out.contains("ezwcrtl: displayURL ") && out.contains("\\dorladex\\simplet\\Simplet.html"));
	}

	@Test
	public void closeButtonAndCloseBoxEndTheProgram() throws Exception
	{
		// Gui.main exits with 3 after 3 s if the close failed, so exit 0 proves the close ended
		// the program.
		assertTrue(child("dorladex.simplet.Gui", "button").endsWith("exit=0"));
		assertTrue(child("dorladex.simplet.Gui", "box").endsWith("exit=0"));
	}

	@Test
	public void optionsSavesTheDefaultHelpURLAndCancelDoesNot() throws Exception
	{
		start();
		click(leftButton(2));
		// The placeholder is saved as typed, under "lastHelpURL." plus the family name.
		find(window("Options"), TextField.class, c -> true).setText("http://127.0.0.1/<$$helpsuffix$$>");
		press("Options", "OK");
		assertEquals("http://127.0.0.1/<$$helpsuffix$$>", prefs().getProperty("lastHelpURL.Print Server"));

		// F8 reopens Options. Cancel must leave the saved value as it was.
		key(KeyEvent.VK_F8);
		find(window("Options"), TextField.class, c -> true).setText("changed");
		press("Options", "Cancel");
		assertEquals("http://127.0.0.1/<$$helpsuffix$$>", prefs().getProperty("lastHelpURL.Print Server"));
	}

	@Test
	public void debugLevelsFilterTheReportsAndAreSaved() throws Exception
	{
		start();
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf, true));
		try
		{
			// Printed at level 6 before the level is raised, and the final assert shows it was
			// dropped.
			Debug.report("FLOW", 6, "before");
			key(KeyEvent.VK_F5);
			Window w = window("Debug Levels");
			// Labels and fields alternate in the panel, so category n has its field at index 2n+1.
			// For example, a category at index 2 uses component 5.
			TextField level = (TextField) find(w, TextField.class, c -> true).getParent()
				.getComponent(2 * indexOf(text(w), "FLOW") + 1);
			level.setText("6");
			press("Debug Levels", "OK");
			// The preference is written asynchronously, so the test polls for it.
			waitFor(() -> "6".equals(prefsOrNull("debug.FLOW")));
			Debug.report("FLOW", 6, "after");
			// Level 7 is deeper than 6, so it is filtered out.
			Debug.report("FLOW", 7, "too deep");
		}
		finally
		{
			System.setOut(out);
		}
		assertEquals("FLOW: after\n", buf.toString());
	}

	static int indexOf(String text, String category)
	{
		// Counts the all-capital lines, the category labels, that come before the category. It
		// gives -1 if the category is absent.
		int i = 0;
		for (String line : text.split("\n"))
			if (line.equals(category))
				return i;
			else if (line.matches("[A-Z]+"))
				i++;
		return -1;
	}

	static String prefsOrNull(String key)
	{
		// Gives null while the file is missing or unreadable, so waitFor keeps polling.
		try { return prefs().getProperty(key); } catch (Exception e) { return null; }
	}

	@Test
	public void browseListsTheServersThatAnswerAndTheChosenOneIsManaged() throws Exception
	{
		Process devices = new ProcessBuilder("python3", "stubs/device.py", "left=00-50-27-00-00-01",
			"right=00-50-27-00-00-02").start();
		try
		{
			// The stub prints "devices ready" once it is listening, so the Browse click can't come
			// too early.
			assertEquals("devices ready", new java.io.BufferedReader(
				new java.io.InputStreamReader(devices.getInputStream())).readLine());
			click(button(start(), "Browse..."));
			java.awt.List list = waitFor(() -> find(window("Browse for Print Server"), java.awt.List.class, c -> true));
			// Each item is the name a device answered with, then its address.
			assertArrayEquals(new String[] {"left (127.0.0.2)", "right (127.0.0.3)"}, list.getItems());
			list.select(1);
			press("Browse for Print Server", "OK");
			waitFor(() -> simplet.nameTF.getText().equals("127.0.0.3"));
		}
		finally
		{
			devices.destroy();
			devices.waitFor();
		}
	}

	@Test
	public void browseThatCannotSendReportsTheNetworkError()
	{
		// The host can't be resolved, so sending the query fails and its error message is shown.
		System.setProperty("dorladex.broadcast", "no.such.network");
		try
		{
			click(button(start(), "Browse..."));
			assertTrue(text(window("Error")).contains("servers:Unable to resolve host no.such.network"));
			press("Error", "OK");
		}
		finally
		{
			// Resets to the loopback address for the tests that follow.
			System.setProperty("dorladex.broadcast", "127.0.0.1");
		}
	}

	@Test
	public void ezLinkSaysThereIsNothingToShow()
	{
		start();
		// F7 opens EZLink, which has nothing to list here.
		key(KeyEvent.VK_F7);
		assertTrue(text(window("EZLink")).contains("No press release or firmware update list"));
		press("EZLink", "OK");
	}
}
