/*
 * Shows HTML help in a Swing editor pane inside an AWT frame. loadURL puts a page in the pane, and
 * each activated link hands its URL back to loadURL, so browsing stays in this one pane. A page
 * that fails to load is logged and replaced by error text, and nothing is thrown.
 */
package dorladex.dorladex.browser;

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.net.URL;

import javax.swing.JEditorPane;
import javax.swing.JScrollPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

import dorladex.dorladex.Debug;
import dorladex.dorladex.LauncherInterface;
import dorladex.dorladex.Script;

/**
 * Window that shows the HTML help pages and follows their links. Its close box only hides it, so
 * the launcher can show it again.
 */
public class HelpBrowserWindow extends Frame implements HyperlinkListener
{
	public HelpBrowserWindow(LauncherInterface launcher, URL docBase, String base)
	{
		// The title is the application name plus " Help". The tests find this window by that
		// title.
		super(Script.getApplicationName() + " Help");
		pane.setEditable(false);
		pane.addHyperlinkListener(this);
		add("Center", new JScrollPane(pane));
		setSize(600, 500);
		addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent e)
			{
				setVisible(false);
			}
		});
	}

	public void loadURL(String url)
	{
		try
		{
			// setPage loads the page by URL. An IOException from it is caught below.
			pane.setPage(url);
		}
		catch (IOException e)
		{
			Debug.printStackTrace(e);
			pane.setText("Can't show " + url + ": " + e.getMessage());
		}
	}

	public void hyperlinkUpdate(HyperlinkEvent e)
	{
		// Only a click follows a link. Hover events (ENTERED and EXITED) reach this method too,
		// but they do nothing.
		if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED)
			loadURL(e.getURL().toString());
	}

	private JEditorPane pane = new JEditorPane();
}
