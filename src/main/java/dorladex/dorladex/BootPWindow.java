/*
 * Hands a server its IP address over BOOTP. buttonClicked parses the two fields into hw and ip,
 * binds UDP port 67 and starts run on a new thread. run waits for a request whose client hardware
 * address matches hw, turns that same packet into a reply carrying ip, and broadcasts it to port
 * 68. The Assign button stays disabled while the thread listens, and close() closes the shared
 * socket so that a pending receive ends.
 */
package dorladex.dorladex;

import java.awt.Button;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.TextField;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.util.Arrays;
import java.util.StringTokenizer;

///////////////////////////////////////////////////////////////////////////
//
//      BootPWindow extends JMFrame
//              - gives a new server its IP address: answers the BOOTP
//                (RFC 951) request of the server's hardware address, on
//                UDP port 67, with a reply to port 68 that carries the
//                address.
//              - the reply goes to the broadcast address, the setting
//                dorladex.broadcast (255.255.255.255 when not set).
//
///////////////////////////////////////////////////////////////////////////
public class BootPWindow extends JMFrame implements Runnable
  {
  public BootPWindow(Frame parwin, Script script, LauncherInterface launcher)
    {
    super(script, launcher, "Assign IP Address", 480, 260);
    Panel fields = new Panel(new GridLayout(0, 2));
    fields.add(new Label("Hardware address:"));
    fields.add(hwField);
    fields.add(new Label("IP address:"));
    fields.add(ipField);
    fields.add(new Label());
    fields.add(assign);
    assign.addActionListener(this);
    add("North", new LinkLabel(EZUpdate.BOOTP_PROMPT, 0, 0, 0));
    add("Center", fields);
    status.setEditable(false);
    add("South", status);
    setVisible(true);
    }

  public static String getBroadcastAddress()
    {
    return (System.getProperty("dorladex.broadcast", "255.255.255.255"));
    }

  //************************************************************************
  //
  //      buttonClicked
  //      - Assign: checks both addresses, then listens for the request.
  //
  //************************************************************************
  public void buttonClicked(Object target, String name)
    {
    hw = parse(hwField.getText(), "-:", 6, 16);
    ip = parse(ipField.getText(), ".", 4, 10);
    if (hw == null || ip == null)
      {
      ButtonDialog.Report(this, "Error", hw == null ?
	"The hardware address must be six hex numbers, eg " + OEMInfo.getDefaultHWAddr() + "." :
	"The IP address must be four numbers from 0 to 255.");
      return;
      }
    try
      {
      // Binding fails with a SocketException when the process may not use port 67 or another
      // program already holds it.
      socket = new DatagramSocket(67);
      }
    catch (SocketException e)
      {
      ButtonDialog.Report(this, "Error", "Can't listen on the BOOTP port 67:\n" + e.getMessage());
      return;
      }
    // Disabled so that a second click can't try to bind port 67 again while run is listening. run
    // re-enables it when it ends.
    assign.setEnabled(false);
    status.setText(EZUpdate.READY_PROMPT);
    new Thread(this).start();
    }

  //************************************************************************
  //
  //      parse(text, separators, count, radix)
  //      - the bytes of an address, or null when it is malformed.
  //
  //************************************************************************
  private static byte[] parse(String text, String separators, int count, int radix)
    {
    // StringTokenizer skips empty tokens, so consecutive separators count as one. Both '-' and ':'
    // are accepted between hardware bytes.
    StringTokenizer st = new StringTokenizer(text.trim(), separators);
    if (st.countTokens() != count)
      return (null);
    byte b[] = new byte[count];
    try
      {
      for (int i = 0; i < count; i++)
        {
        // parseInt accepts a leading sign, so the range check also turns away a value such as
        // "-1". Casting 192 to a byte stores -64, which is the same bit pattern.
        int v = Integer.parseInt(st.nextToken(), radix);
        if (v < 0 || v > 255)
          return (null);
        b[i] = (byte) v;
        }
      }
    catch (NumberFormatException e)
      {
      return (null);
      }
    return (b);
    }

  //************************************************************************
  //
  //      run()
  //      - answers the first request from the hardware address, then
  //        stops listening.
  //
  //************************************************************************
  public void run()
    {
    // The buffer is reused for every datagram, and anything longer than 1500 bytes is cut off.
    byte buf[] = new byte[1500];
    try
      {
      while (true)
        {
        // A new packet each time restores the full length, since receive shrinks a packet's length
        // to the size of the last datagram.
        DatagramPacket p = new DatagramPacket(buf, buf.length);
        socket.receive(p);
        // A datagram is skipped unless it is at least 300 bytes, its op byte is 1 (BOOTREQUEST),
        // and bytes 28 to 33 (the start of chaddr) equal hw.
        if (p.getLength() < 300 || buf[0] != 1 ||
	    !Arrays.equals(Arrays.copyOfRange(buf, 28, 34), hw))
          continue;
        // The reply is built in the request's own buffer, so its transaction id and chaddr are
        // echoed back unchanged.
        buf[0] = 2;                             // BOOTREPLY
        System.arraycopy(ip, 0, buf, 16, 4);    // yiaddr
        // Needed before sending to a broadcast address.
        socket.setBroadcast(true);
        socket.send(new DatagramPacket(buf, 300,
	  InetAddress.getByName(getBroadcastAddress()), 68));
        status.setText("The IP address " + ipField.getText().trim() +
	  " was assigned to " + hwField.getText().trim() + ".");
        break;
        }
      }
    catch (Exception e)
      {
      // A closed socket means close() ended the receive, so no error is shown in that case.
      if (!socket.isClosed())
        status.setText("Error: " + e.getMessage());
      }
    socket.close();
    assign.setEnabled(true);
    }

  protected boolean close()
    {
    // The socket is null until the first Assign.
    if (socket != null)
      socket.close();
    return (super.close());
    }

  //************************************************************************
  //      Instance data
  //************************************************************************
  private TextField hwField = new TextField(OEMInfo.getDefaultHWAddr(), 17);
  private TextField ipField = new TextField(15);
  private Button assign = new Button("Assign");
  private TextArea status = new TextArea("", 3, 60, TextArea.SCROLLBARS_NONE);
  private DatagramSocket socket;
  private byte hw[], ip[];
  }
