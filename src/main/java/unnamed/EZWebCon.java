/*
 * Builds the About box as one panel: the logo image at the top and a centred multi-line label
 * below it. The panel then goes to a button dialog with a single OK button. If the logo can't be
 * found, the error is only logged, so the box still opens without the image.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Label;
import java.awt.Panel;

import dorladex.dorladex.Bitmap;
import dorladex.dorladex.ButtonDialog;
import dorladex.dorladex.Debug;
import dorladex.dorladex.LinkLabel;
import dorladex.dorladex.NoSuchImageException;
import dorladex.dorladex.OEMInfo;
import dorladex.dorladex.Patch;
import dorladex.dorladex.PictureManager;
import dorladex.dorladex.Version;

/**
 * The application's About box.
 */
public class EZWebCon
{
	/**
	 * Shows the About box; imagepath is the URL of the images directory, which holds the company
	 * logo.
	 */
	public static void about(String imagepath)
	{
		Panel p = new Panel(new BorderLayout());
		try
		{
			// The logo is "CompanyLogo" in directory "." under imagepath.
			p.add("North", new Bitmap(new PictureManager(imagepath).getImage(".", "CompanyLogo")));
		}
		catch (NoSuchImageException e)
		{
			Debug.printStackTrace(e);
		}
		String patch = Patch.getVersion();
		// An empty patch version shows as "none". With no patch installed, the third line reads
		// "Patch level: none".
		p.add("Center", new LinkLabel(OEMInfo.getApplicationName() + "\n"
			+ Version.value + "   " + Version.date + "   build " + Version.build + "\n"
			+ "Patch level: " + (patch.length() == 0 ? "none" : patch) + "\n"
			+ OEMInfo.getCompanyName() + "\n" + OEMInfo.getCompanyWebSiteURL(), Label.CENTER, 0, 2));
		// There is no owner frame, so the dialog stands on its own.
		new ButtonDialog(null, "About " + OEMInfo.getApplicationName(), p, new String[] {"OK"});
	}
}
