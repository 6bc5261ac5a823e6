/*
 * End-to-end tests of the logo menu, run against the one program instance that Gui.start launches.
 * They cover the About box, the support report, EZUpdate against a local FTP server process, and
 * BOOTP assignment answered over loopback UDP. Each step waits for its window by title, so the
 * checks follow the order in which the program opens windows.
 */
package dorladex.simplet;

import static dorladex.simplet.Gui.*;
import static org.junit.Assert.*;

import java.awt.TextArea;
import java.awt.TextField;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;

import dorladex.dorladex.Bitmap;
import dorladex.dorladex.LogoIconButton;

public class LogoMenuTest
{
	@Test
	public void aboutShowsTheVersionBuildAndLogo()
	{
		logoMenu(LogoIconButton.ABOUT_APP_STRING);
		Window w = window("About EZWebCon");
		// Each line of the About label is joined by "\n" in the extracted text, so this checks
		// both the content and the order.
		assertTrue(text(w).contains("EZWebCon\nV1.2   7/7/99   build 55\nPatch level: none\nVendorco"));
		assertNotNull(find(w, Bitmap.class, c -> true));
		press("About EZWebCon", "OK");
	}

	@Test
	public void supportReportHoldsTheShellLocationAndJava()
	{
		start();
		// F6 released in the name field opens the support report.
		key(KeyEvent.VK_F6);
		Window w = window("Technical Support Report");
		String text = text(w);
		// The window is closed before the assert runs, so a failure doesn't leave it open.
		w.dispose();
		assertTrue(text, text.contains("techsupport@vendorco.example") && text.contains("Shell: Simplet V1.2 build 43")
			&& text.contains("Location: dorladex.simplet.Simplet")
			&& text.contains("java.version: " + System.getProperty("java.version")));
	}

	/** Runs EZUpdate from the logo menu; the message it ends with. */
	static String ezUpdate()
	{
		logoMenu(LogoIconButton.EZUPDATE_STRING);
		Window w = window("EZUpdate Status");
		// The OK button appears only when the update has ended, so waiting for it waits for the
		// final message.
		button(w, "OK");
		String message = find(w, TextArea.class, c -> true).getText();
		press("EZUpdate Status", "OK");
		// Only the first line is returned. For example, a message whose first line is "You need to
		// download the latest version of" gives just that line.
		return message.substring(0, message.indexOf('\n'));
	}

	@Test
	public void ezUpdateInstallsTheNewestPatchFromTheFTPServer() throws Exception
	{
		// target/ftp is the root the stub FTP server serves. target/patch.jar starts empty and is
		// put first on java.class.path.
		File dir = new File("target/ftp/pub/vendorco/drivers/ezupdate/v1.2"), patch = new File("target/patch.jar");
		dir.mkdirs();
		Files.write(new File(dir, "patcha.jar").toPath(), "a".getBytes());
		// Of the two patches, the test expects the one holding "bb" to be installed.
		Files.write(new File(dir, "patchb.jar").toPath(), "bb".getBytes());
		Files.write(patch.toPath(), new byte[0]);
		String classPath = System.getProperty("java.class.path");
		System.setProperty("java.class.path", patch.getPath() + File.pathSeparator + classPath);
		Process ftp = new ProcessBuilder("stubs/ftpserver", "target/ftp").start();
		try
		{
			// Polls until port 21 accepts a connection, for up to 200 tries 50 ms apart, about 10
			// s.
			waitFor(() ->
			{
				try (Socket s = new Socket("127.0.0.1", 21)) { return true; } catch (IOException e) { return null; }
			});
			assertEquals("The latest patch is now installed.", ezUpdate());
			assertArrayEquals("bb".getBytes(), Files.readAllBytes(patch.toPath()));

			// Only patchc.jar is left. It is a link to itself, so it shows in the listing but
			// fails to download, and the installed patch keeps "bb".
			new File(dir, "patcha.jar").delete();
			new File(dir, "patchb.jar").delete();
			// listed, but can't be fetched: a link to itself
			Files.createSymbolicLink(new File(dir, "patchc.jar").toPath(), new File("patchc.jar").toPath());
			assertEquals("Unable to download the new patch.", ezUpdate());
			assertArrayEquals("bb".getBytes(), Files.readAllBytes(patch.toPath()));

			// An empty directory means no newer patch.
			new File(dir, "patchc.jar").delete();
			assertEquals("You already have the latest patch available.", ezUpdate());

			// A missing version directory asks the user to get a new version.
			dir.delete();
			assertEquals("You need to download the latest version of", ezUpdate());
		}
		finally
		{
			// Once the server is stopped, the next run can't reach the host at all.
			ftp.destroy();
			ftp.waitFor();
		}
		try
		{
			assertEquals("Could not access the internet host.", ezUpdate());
		}
		finally
		{
			// The class path is restored even if the assert fails.
			System.setProperty("java.class.path", classPath);
		}
	}

	@Test
	public void bootpAnswersOnlyTheServersHardwareAddress() throws Exception
	{
		logoMenu(LogoIconButton.BOOTP_STRING);
		Window w = window("Assign IP Address");
		// The IP field is the one text field that starts empty.
		TextField ip = find(w, TextField.class, c -> c.getText().isEmpty());
		// An address with three parts is rejected before anything is served.
		ip.setText("127.0.0");
		click(button(w, "Assign"));
		assertTrue(text(window("Error")).contains("The IP address must be four numbers"));
		press("Error", "OK");

		ip.setText("127.0.0.9");
		click(button(w, "Assign"));
		waitFor(() -> text(w).contains("is now ready to assign"));
		// The test plays the device: it binds the BOOTP client port 68 and sends to server port
		// 67.
		try (DatagramSocket device = new DatagramSocket(68, InetAddress.getByName("127.0.0.1")))
		{
			device.setSoTimeout(1000);
			byte request[] = new byte[300], reply[] = new byte[1500];
			// Under BOOTP, byte 0 is 1 for a request, and the client hardware address starts at
			// byte 28.
			request[0] = 1;
			System.arraycopy(new byte[] {0, 0x50, 0x27, 0, 0, 1}, 0, request, 28, 6);
			device.send(new DatagramPacket(request, 300, InetAddress.getByName("127.0.0.1"), 67));
			try
			{
				device.receive(new DatagramPacket(reply, reply.length));
				fail("answered another hardware address");
			}
			catch (SocketTimeoutException e)
			{
			}
			// Byte 33 is the last of the six hardware address bytes. Setting it to 0 gives
			// 00-50-27-00-00-00, the address the assigned message names. The reply has op 2, and
			// bytes 16 to 19 hold the address it offers.
			request[33] = 0;
			device.send(new DatagramPacket(request, 300, InetAddress.getByName("127.0.0.1"), 67));
			device.receive(new DatagramPacket(reply, reply.length));
			assertEquals(2, reply[0]);
			assertArrayEquals(new byte[] {127, 0, 0, 9}, Arrays.copyOfRange(reply, 16, 20));
		}
		waitFor(() -> text(w).contains("The IP address 127.0.0.9 was assigned to 00-50-27-00-00-00."));
		w.dispose();
	}
}
