package dorladex.dorladex.reload;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.Vector;

/**
 * Lists the files of a directory on an FTP server.
 */
public class FTPDirectoryFetch
{
	/**
	 * Returns the names of the files in the directory at url, or null with the reason in err when
	 * the directory can't be listed. An IOException means the host can't be reached.
	 */
	public Vector doFetch(String url, StringBuffer err) throws IOException
	{
		Vector names = new Vector();
		BufferedReader in;
		URLConnection connection = new URL(url + "/").openConnection();
		// A host that can't be reached throws here, a directory that can't be listed below.
		connection.connect();
		try
		{
			in = new BufferedReader(new InputStreamReader(connection.getInputStream()));
		}
		catch (IOException e)
		{
			err.append(e.getMessage());
			return null;
		}
		String line;
		// Each line of the listing ends with a file's name.
		while ((line = in.readLine()) != null)
		{
			line = line.trim();
			if (line.length() > 0)
				names.addElement(line.substring(line.lastIndexOf(' ') + 1));
		}
		in.close();
		return names;
	}
}
