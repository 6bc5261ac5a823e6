package dorladex.dorladex.ipdiscovery;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.util.Vector;

import dorladex.dorladex.BootPWindow;
import dorladex.dorladex.ButtonDialog;
import dorladex.dorladex.LauncherInterface;
import dorladex.dorladex.OEMInfo;
import dorladex.dorladex.ScriptInfo;

/**
 * Finds the servers on the network: sends a discovery query by UDP to the broadcast address, lists
 * each server that answers with its name within SCAN_TIME, and lets the user pick one.
 */
public class NetworkBrowseDialog
{
	public NetworkBrowseDialog(ScriptInfo info, Frame frame, LauncherInterface launcher)
	{
		List list = new List(8);
		Vector hosts = new Vector();
		try
		{
			DatagramSocket socket = new DatagramSocket();
			// The query is the ID string when there is one; a server answers with its name.
			String id = OEMInfo.getIPDiscoveryIDString();
			byte query[] = (id != null ? id : "").getBytes();
			socket.setBroadcast(true);
			socket.send(new DatagramPacket(query, query.length,
				InetAddress.getByName(BootPWindow.getBroadcastAddress()), DISCOVERY_PORT));
			long end = System.currentTimeMillis() + SCAN_TIME;
			byte buf[] = new byte[1500];
			try
			{
				while (true)
				{
					socket.setSoTimeout((int) Math.max(1, end - System.currentTimeMillis()));
					DatagramPacket p = new DatagramPacket(buf, buf.length);
					socket.receive(p);
					String host = p.getAddress().getHostAddress();
					hosts.addElement(host);
					list.add(new String(buf, 0, p.getLength()) + " (" + host + ")");
				}
			}
			catch (SocketTimeoutException e)
			{
				socket.close();
			}
		}
		catch (IOException e)
		{
			errorCode = 1;
			errorMessage = e.getMessage();
			return;
		}
		Panel p = new Panel(new BorderLayout());
		p.add("North", new Label("Servers that answered:"));
		p.add("Center", list);
		String pressed = new ButtonDialog(frame, "Browse for " + info.getFamilyName(), p,
			new String[] {"OK", "Cancel"}).getPressed();
		if ("OK".equals(pressed) && list.getSelectedIndex() >= 0)
		{
			okPressed = true;
			selectedHost = (String) hosts.elementAt(list.getSelectedIndex());
		}
	}

	public boolean wasOKPressed()
	{
		return okPressed;
	}

	public String getSelectedHost()
	{
		return selectedHost;
	}

	/**
	 * 1 when a network error ended the scan, else 0.
	 */
	public int getErrorCode()
	{
		return errorCode;
	}

	public String getErrorMessage()
	{
		return errorMessage;
	}

	public static final int DISCOVERY_PORT = 3989;
	private static final int SCAN_TIME = 2000;
	private boolean okPressed;
	private String selectedHost, errorMessage;
	private int errorCode;
}
