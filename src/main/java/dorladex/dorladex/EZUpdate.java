/*
 * Checks an FTP directory for a lettered patch jar newer than the running patch, downloads it and
 * copies it over the patch.jar entry on the class path, reporting each outcome in a status dialog.
 * The constructor starts run() on its own thread and then shows the dialog. run() locates the
 * local patch with findPatch(), lists the remote directory, downloads to a ".gif" file and renames
 * it to ".new", and then calls installPatch() to copy ".new" over the jar. The dialog is the only
 * shared state: the worker writes progress to it, and its cancelled flag ends the thread.
 */
package dorladex.dorladex;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.Vector;

import dorladex.dorladex.reload.FTPDirectoryFetch;

///////////////////////////////////////////////////////////////////////////
//
//      EZUpdate extends JMFrame
//              - implements the EZUpdate page of the menu.
//              - Automatically checks the host for an updated patch.jar,
//                then downloads it and self-overwrites itself if a new
//                patch is available.
//
///////////////////////////////////////////////////////////////////////////
public class EZUpdate extends JMFrame implements ActionListener, Runnable
{
  //************************************************************************
  //
  //      constructors and initializers;
  //      - starts the update thread and shows the status dialog.
  //
  //************************************************************************
  public EZUpdate(Frame parwin, Script script,
	LauncherInterface application)
    {
    // Field initializers run after this super call, so statusDlg exists before the thread starts
    // and before the dialog calls below.
    super(script, application,
	 "EZUpdate", 80, 140);

    synchronized (this)
      {
      Debug.report("FLOW", 6, "Start EZUpdate.");
      new Thread(this).start();
      }
      // hidden first: hiding this frame hides the dialogs that it owns
      setVisible(false);
      statusDlg.setButtonEnabled(true);
      statusDlg.setTherm(0);
      statusDlg.setVisible(true);
      statusDlg.toFront();
    }

 // Status dialog showing the update progress
        private EZUpdateStatusDialog statusDlg =
		new EZUpdateStatusDialog(this, 3, "EZUpdate Status", START_PROMPT);

  //************************************************************************
  //
  //      valid()
  //      - always returns true.
  //
  //************************************************************************
  public boolean valid()
    {
    return (true);
    }


  //************************************************************************
  //
  //      handle Component Events.
  //
  //************************************************************************
  public void actionPerformed(ActionEvent evt)
    {
    super.actionPerformed(evt);
    }
  public void buttonClicked(Object targ, String name)
    {
    }

  /**
   * Hides and disposes the frame; run() calls this once the dialog reports it was cancelled.
   */
  protected boolean close()
    {
    Debug.report("FLOW", 6, "End EZUpdate.");
    setVisible(false);
    dispose();
    return (true);
    }

  public void run()
  {
    StringBuffer err = new StringBuffer();
    // The directory is the base URL plus "ezupdate/" plus the lower-cased version, with '/' turned
    // into '.'; "V1.2" becomes "v1.2".
    String path =
	OEMInfo.getBaseFirmwareURL() +
	OEMInfo.getEZUpdateURL() + "/" +
	Version.value.toLowerCase().replace('/','.');

    // A null result sends control to the final else branch, which reports that EZUpdate is
    // unavailable.
    String destPath = findPatch();


    Debug.report("FLOW", 6, "Fetching from " + path);
    Vector v = null;
    boolean noHostError = false;
try {
    // A thrown exception is treated as an unreachable host. A null return with no exception means
    // this version has no directory listing.
    v = (new FTPDirectoryFetch()).doFetch(path, err);
} catch (Exception e) {
    Debug.report("FLOW", 6, "Could not access host " + path);
    statusDlg.setText("Could not access the internet host.\n" +
		      "Check your network connection to the\n" +
		      "internet.  FTP access is required.\n");
      statusDlg.setTherm(100);
      statusDlg.done(true);
    noHostError = true;
    }
    if (!noHostError) {
    if (v == null)
      {
      Debug.report("FLOW", 6,
            	 "Could not fetch directory " + err.toString());
      statusDlg.setText(
		  "You need to download the latest version of\n" +
		    OEMInfo.getApplicationName() + " before patching.\n");
      statusDlg.setTherm(100);
      statusDlg.done(true);
      }
    else
	 if (destPath != null)
	{
	  char c = ' ';
	  int highestPatch = -1;
	  String currentPatchVersion = Patch.getVersion();
	  // c holds the first character of the installed patch version, or a space when there is none.
	  // Any remote letter from 'a' to 'z' is higher than a space.
	  if (currentPatchVersion.length() != 0)
		c = currentPatchVersion.charAt(0);

	  for (int i = 0; i < v.size(); i++)
	    {
	    String s = ((String) v.elementAt(i)).toLowerCase();
	    Debug.report("FLOW", 6, "Found file: " + s);
	    if (s.startsWith("patch"))
	      if (s.endsWith(".jar"))
		{
		// Character 5 is the letter after "patch", so "patchc.jar" yields 'c'. In a plain
		// "patch.jar" it is '.', which fails the range test and is skipped.
		char d = s.charAt(5);
		if (d >= 'a' && d <= 'z')
		  {
		  // Only strictly higher letters win, so c climbs to the highest letter. With installed
		  // "b" and files patcha, patchd and patchc, patchd is chosen; if none is higher,
		  // highestPatch stays -1.
		  if (d > c)
		    {
		    c = d;
		    highestPatch = i;
		    }
		  }
		}
	    }
	  if (highestPatch > -1)
	  {
	  String s = path + "/" + v.elementAt(highestPatch);
	  // The extension is stripped so the temporary files sit beside the jar: "lib/patch.jar" gives
	  // "lib/patch.gif" and "lib/patch.new".
	  int x = destPath.lastIndexOf('.');
	  if (x < 0)
	    x = destPath.length();
	  String prefix = destPath.substring(0,x);
	  File file1 = new File(prefix + ".gif");
	  File file2 = new File(prefix + ".new");
	  // Leftover files are removed first so the download starts fresh and the later rename has no
	  // existing target in its way.
	  if (file1.exists() && !file1.delete())
	    {
	    Debug.report("FLOW", 6,
		    "can't delete " + prefix + ".gif"); 
	    statusDlg.setText("Can't delete " + prefix + ".gif, unable to download the new patch.\n");
	    statusDlg.setTherm(100);
	    statusDlg.done(true);
	    }
	   else
	   if (file2.exists() && !file2.delete())
	    {
	    Debug.report("FLOW", 6,
		    "can't delete " + prefix + ".new"); 
	    statusDlg.setText("Can't delete " + prefix + ".new, unable to download the new patch.\n");
	    statusDlg.setTherm(100);
	    statusDlg.done(true);
	    }
 
	   else
    {
	  Debug.report("FLOW", 6, "Fetching new Patch from: " + s);

	  statusDlg.setText("A newer patch is available, fetching...\n");
	  statusDlg.setFlags(16);
	  statusDlg.setTherm(1);

	boolean fetched = false;
	try
	  {
	  byte buffer[] = new byte[1024];
	  int len;
	  try (FileOutputStream f = new FileOutputStream(file1);
	    BufferedInputStream fi = new BufferedInputStream(new URL(s).openStream()))
	  {
	  while ((len = fi.read(buffer)) != -1)
		{
		f.write(buffer,0,len);
		statusDlg.progress();
		}
	  }
	  // The file only becomes ".new" after the stream has been read to its end. An interrupted
	  // download therefore never leaves a ".new" file for installPatch to copy.
	  if (!file1.renameTo(file2))
	    Debug.report("FLOW", 6, "Couldn't rename to " + prefix + ".new");
	  else
	    fetched = true;
	  }
	catch (Exception e)
	  {
	  e.printStackTrace();
	  }
	statusDlg.clearFlags(16);

	if (!fetched)
	  {
      statusDlg.setText("Unable to download the new patch.\n");
      statusDlg.setTherm(100);
      statusDlg.done(true);
	  }
	else if (installPatch(destPath))
	  {
      statusDlg.setText("The latest patch is now installed.\n" +
	    "The patch will take effect the next\n" +
            "time " + OEMInfo.getApplicationName() + " is started.\n");
      statusDlg.setTherm(100);
      statusDlg.done(true);
	  }
	else
	  {
      statusDlg.setText("The latest patch is almost installed.\n" +
	"When you restart " + OEMInfo.getApplicationName() + "\n" +
	"the patch will finish installing.\n");
      statusDlg.setTherm(100);
      statusDlg.done(true);
	  }

	}
	  }
	  else
	  {
      statusDlg.setText("You already have the latest patch available.\n");
      statusDlg.setTherm(100);
      statusDlg.done(true);
	  }
	}
	else
	{
      Debug.report("FLOW", 6,
        "Could not find patch.jar in classpath.");
      statusDlg.setText("The EZUpdate function is unavailable.\n");
      statusDlg.setTherm(100);
      statusDlg.done(true);
	}
   }

    // The thread stays alive after reporting, polling every 10 ms until the dialog is cancelled,
    // and only then closes the frame.
    do
      {
      try
        {
        Thread.sleep(10L);
        }
      catch (InterruptedException e)
        {
        }
      }
    while (!cancelled());
    statusDlg.done(false);
    close();
  }

    public String findPatch()
    {
	try
	{
	String classpath = System.getProperty("java.class.path");
	char pathsep = File.pathSeparatorChar;
        // The search ignores case, and the match is then widened to the whole class-path entry
        // around it.
        int patchstart = classpath.toUpperCase().indexOf("PATCH.JAR");
        if (patchstart >= 0)
	  {
          // With ':' as the separator and "a.jar:lib/patch.jar:b.jar", the previous ':' is at 5,
          // giving x=6. The next one is at 19, so the result is "lib/patch.jar". With no earlier
          // separator, lastIndexOf gives -1 and x becomes 0.
          int x = classpath.lastIndexOf(pathsep,patchstart) + 1;
          int y = classpath.indexOf(pathsep,x);
          if (y < 0)
           y = classpath.length();
          return (classpath.substring(x,y));
	  }
	}
	catch (Exception e)
	{
	e.printStackTrace();
	return (null);
	}
    return (null);
    }

    boolean installPatch(String patchpath)
    {
	if (patchpath == null)
	   return(false);
	try
	{
	int x = patchpath.lastIndexOf('.');
	if (x < 0)
	  x = patchpath.length();
        File file = new File(patchpath.substring(0,x)+".new");
        File file2 = new File(patchpath);
	// With no ".new" file there is nothing pending, and the method falls through to return true.
	if (file.exists())
	  {
	  // on Apple VMs the .new file is left in place for the next start
	  if (System.getProperty("java.vendor").toUpperCase().indexOf("APPLE") >= 0)
            return (false);
	  byte buffer[] = new byte[1024];
	  int len;
	  // Opening the output stream truncates the jar before the ".new" contents are copied in. The
	  // ".new" file is deleted only after the copy completes without an exception.
	  try (FileOutputStream f = new FileOutputStream(file2);
	    FileInputStream fi = new FileInputStream(file))
	  {
	  while ((len = fi.read(buffer)) != -1)
		{
		f.write(buffer,0,len);
		}
	  }
          file.delete();
          return (true);
	  }
	return (true);
	}
	catch (Exception e)
	{
	e.printStackTrace();
	return (false);
	}
    }

    /**
     * The worker loop in run() polls this to know when the user has dismissed the dialog.
     */
    public boolean cancelled()
      {
      return (statusDlg.cancelled());
      }

  //********************************************************************
  //
  //      Static Configurable Information
  //
  //********************************************************************
  public static final String READY_PROMPT =
	Script.getApplicationName() +
	" is now ready to assign the ip address. Please turn\n" +
        "the server on now, or if it is already on, turn the power off,\n" +
	"then on.";
  /**
   * This is the dialog's initial text, passed when statusDlg is constructed.
   */
  public static final String START_PROMPT = Script.getApplicationName() +
	" is checking if your patch is current... ";
  public static final String BOOTP_PROMPT =
	"To setup your new server, you must first give it an IP address, so that\n" +
	Script.getApplicationName() +
	" can talk to it.";
}
