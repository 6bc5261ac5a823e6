package dorladex.eps;

import java.awt.Label;
import java.net.InetAddress;
import java.net.UnknownHostException;

import dorladex.dorladex.ButtonDialog;
import dorladex.dorladex.JMFrame;
import dorladex.dorladex.LinkLabel;
import dorladex.dorladex.Script;

/**
 * Script for one print server: looks the server up by the name or address typed, and opens its
 * window.
 */
public class EPSScript extends Script
{
	protected void open()
	{
		InetAddress address;
		try
		{
			address = InetAddress.getByName(serverName);
		}
		catch (UnknownHostException e)
		{
			ButtonDialog.Report(null, "Unknown Server", "The server \"" + serverName
				+ "\" could not be found.");
			return;
		}
		JMFrame win = new JMFrame(this, launcher, info.getFamilyName() + " " + serverName, 400, 150);
		win.add("Center", new LinkLabel("Server: " + serverName + "\nAddress: "
			+ address.getHostAddress(), Label.CENTER, 0, 5));
		win.setVisible(true);
	}
}
