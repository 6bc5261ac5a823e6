/*
 * Builds a one-screen form where the user enters a server name or IP address, can edit a base URL
 * for an online manual, and clicks Manage to start a product script. It runs as an applet or
 * standalone through main and SimpletFrame. init loads a ScriptInfo by reflection, lays out
 * numbered steps and fills fields from Preferences. Button clicks and Enter in the name field go
 * through actionPerformed to buttonClicked. Manage saves the name and runs run() on a new thread,
 * which loads and starts the script class. The static codebase and runningAsApp fields set by main
 * decide how document bases, code bases and help pages are resolved outside a browser.
 */
package dorladex.simplet;

import java.applet.Applet;
import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URL;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import dorladex.dorladex.Bitmap;
import dorladex.dorladex.ButtonDialog;
import dorladex.dorladex.ButtonPanel;
import dorladex.dorladex.Debug;
import dorladex.dorladex.HelpDatabase;
import dorladex.dorladex.IconButton;
import dorladex.dorladex.LauncherInterface;
import dorladex.dorladex.LinkLabel;
import dorladex.dorladex.LogoIconButton;
import dorladex.dorladex.NoSuchImageException;
import dorladex.dorladex.OEMInfo;
import dorladex.dorladex.PictureManager;
import dorladex.dorladex.Preferences;
import dorladex.dorladex.Script;
import dorladex.dorladex.ScriptInfo;
import dorladex.dorladex.Support;
import dorladex.dorladex.browser.HelpBrowserWindow;
import dorladex.dorladex.browser.JNIHelpBrowser;
import dorladex.dorladex.ipdiscovery.NetworkBrowseDialog;

public final class Simplet extends Applet implements ActionListener, KeyListener,
							LauncherInterface, Runnable
{
	public Simplet()
	{
		this(true);
	}
	
	public Simplet(boolean console)
	{
		this.console = console;
	}
	
	/**
	 * Order matters here: the picture manager must be published to Script before the family image
	 * is fetched, and info must exist before any label or default value is built; each early
	 * return leaves the applet empty with the default cursor restored.
	 */
	public void init()
	{
		// Incremented after each use, so when the optional base URL step is left out the Manage
		// step is numbered 2 instead of 3.
		int					step = 1;
		
		super.init();

		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        setBackground(Script.getBackgroundColor());
        Frame l = getFrame();
        Debug.init(this, console);
        String base = Script.getBaseDorlaDexURL(this);

        pictureManager = new PictureManager(base);
        // Stored in a static so the getImage call below and other users of Script.pictureManager
        // share this one manager.
        Script.pictureManager = pictureManager;
        prefs = new Preferences(l);
        
		prefs.startup(this, false);
		
		try
		{
			Class c;
			
			try
			{
				// Bound by name at run time; any failure, such as a missing class, a class that is
				// not a ScriptInfo, or no usable no-arg constructor, goes to the catch below.
				c = Class.forName(Script.getRootPackageName() + "eps.EPSScriptInfo");
				info = (ScriptInfo) c.newInstance( );
			}
			catch (Exception e)
			{
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				Debug.printStackTrace(e);
				return;
			}
			
	        familyBitmap = new Bitmap(Script.pictureManager.getImage(info.getDirectoryName(), info.getIconName()));

			logoButton = new LogoIconButton(this, this.getClass().getName());
			helpButton=new IconButton(32, "Help", helpPrompt);
			prefButton=new IconButton(32, "Preferences", prefPrompt);
			// Only main sets runningAsApp, so inside a browser closeButton stays null.
			if (runningAsApp)
				closeButton=new IconButton(32, "Close", closePrompt);
		}
	 	catch (NoSuchImageException e)
	 	{
	 		Debug.report("SHELL", 0, 
	 		"Failed to get an image " + e);
			setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			return;
	 	}
		
		setLayout(new BorderLayout());
	 	
		Panel center = new Panel();
		center.setLayout(new BorderLayout());
		
		Panel cnorth = new Panel();
		cnorth.setLayout(new FlowLayout(FlowLayout.CENTER));
		cnorth.add(familyBitmap);
		center.add("North", cnorth);
		
		Panel ccenter = new Panel();
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();
		ccenter.setLayout(gridbag);
					
		LinkLabel nameLabel = new LinkLabel("Step " + (step++) + ". Enter the name or IP address of the " + info.getFamilyName() + "\n"
				+ "you want to manage:", 0, 5, 0);
		
		c.fill  = GridBagConstraints.NONE;
		c.anchor = GridBagConstraints.WEST;
		// REMAINDER ends the row after each component, so the form stacks vertically; insets.left
		// switches between 10 and 0 to indent each input under its label.
		c.gridwidth = GridBagConstraints.REMAINDER;

		gridbag.setConstraints(nameLabel, c);
		ccenter.add(nameLabel);
		
		nameTF = new TextField(40);
		nameTF.addActionListener(this);
		if (info.supportsIPDiscovery( ))
		{
			browseBTN = new Button(browsePrompt);
			browseBTN.addActionListener(this);
		}
		else
			browseBTN = null;
		// Must follow the creation of nameTF, because setDefaultForName writes into it.
		setDefaultForName( );
		
		String suffix = info.getOnlineHelpURLSuffix( );

		Panel namePanel = new Panel();
		namePanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
		namePanel.add(nameTF);
		if (browseBTN != null)
			namePanel.add(browseBTN);
		
		c.insets.left = 10;
		gridbag.setConstraints(namePanel, c);
		ccenter.add(namePanel);
		
		c.insets.left = 0;
		// The editable URL step appears only when the info gives a help suffix and the OEM default
		// is not the sentinel; otherwise baseHelpLocTF is null and run passes an empty string to
		// the script.
		if (suffix != null && !(OEMInfo.getDefaultDefaultBaseHelpURL().equals("___no_default___")))
		{
			LinkLabel baseHelpLocLabel = 
				new LinkLabel("Step " + (step++) + ". [Optional] Modify the base URL for " +
					"the on-line\n" + 
				info.getFamilyName() + " manual:", 0, 5, 0);
			gridbag.setConstraints(baseHelpLocLabel, c);
			ccenter.add(baseHelpLocLabel);
						
			baseHelpLocTF = new TextField(50);

			c.insets.left = 10;
			gridbag.setConstraints(baseHelpLocTF, c);
			ccenter.add(baseHelpLocTF);
		
			c.insets.left = 0;
		}
		else
		{
			// no editable base help location
			baseHelpLocTF = null;
		}
		// Still called when the field is absent; the computed value is then dropped, because
		// setDefaultForBaseHelpURL writes only to an existing field.
		if (suffix != null)
			setDefaultForBaseHelpURL(suffix);
		

		Label manageLabel = new Label("Step " + (step++) + ". Click the " +
				"'Manage' button.");
		
		manageButton = new Button(manageButtonLabel);
		manageButton.addActionListener(this);
		gridbag.setConstraints(manageLabel, c);
		ccenter.add(manageLabel);

		c.insets.left = 10;
		gridbag.setConstraints(manageButton, c);
		ccenter.add(manageButton);
		
		center.add("Center", ccenter);
		
		add("Center", center);
		
		final Component left[] = 
		{
			logoButton,
			helpButton,
			prefButton
		};
		
		// closeButton is set only when running as an application.
		final Component right[] = 
		{
			closeButton
		};
		
		add("South", new ButtonPanel(true, left, right));
		
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		// Lets the F5 to F8 keys handled in keyReleased work while the name field has focus.
		nameTF.addKeyListener(this);
		
		enableEvents(AWTEvent.KEY_EVENT_MASK);
	}
	
	
	
	/* Return the path that is at position 'num' in class path.
	 */
	public String getPathFromClassPath(int num)
	{
		String
		classpath=System.getProperty("java.class.path"),
		res;
		StringTokenizer st =
			new StringTokenizer(classpath, File.pathSeparator);
	 	
	 	// The do-while reads num + 1 tokens, so num 0 gives the first entry; with the class path
	 	// "a:b:c" and num 2 the result is "c".
	 	do
	 		res = st.nextToken();
	 	while(--num >= 0);
	 	
		return res;
	}
	 	

	
	/**
	 * A string that parses as an integer is treated as a class path index, anything else as a
	 * literal path; either way the platform separator becomes '/', so "1" with the class path
	 * "x.jar;lib" gives "lib".
	 */
	private String interpretPath(String str)
	{
		String path;
		try
		{
	 		int val = Integer.parseInt(str);

			path = getPathFromClassPath(val);
		} 
		catch (NumberFormatException e)
		{ 
			path = str;
		}
		
		return path.replace(File.separatorChar, '/');
	}
	
		
/* This determines the directory where DorlaDex is located and returns it,
 * or null if it cannot be determined.
 * The returned path ends with a trailing '/'.
 */
	public String determineBaseInstallDirectory( )
	{
		// Only resource URLs of the "systemresource:/" form are parsed; other forms such as
		// "file:" or "jar:" go to the else branch and give null.
		String str=getClass().getResource("Simplet.class").toString(),beginning;
		
		
		if(str.startsWith(beginning="systemresource:/"))
		{
		
			int i = beginning.length();
			String path;
		
			// "ZIP" right after the prefix skips 3 characters, otherwise 4 are skipped; the text
			// up to the next "/+" is a class path index or a path, so "systemresource:/ZIP1/+/..."
			// resolves through index 1.
			if(str.indexOf("ZIP")==i)
			{
			
				i += 3;
			
				int j = str.indexOf("/+", i);
			
				path = interpretPath(str.substring(i, j));
				
				if (path.indexOf(".jar") != -1)
					// we are running from a jar file, so strip off the
					// jar file's name.
					path = path.substring(0, path.lastIndexOf("/") + 1);
			}
			else
			{
			
				i += 4;
			
				int j = str.indexOf("/+", i);
			
				path = interpretPath(str.substring(i, j));
			}
		
			if (!path.endsWith("/"))
				path += "/";
	
			// A relative "./lib/" becomes "lib/".
			if(path.startsWith("./"))
				path=path.substring(2);

			Debug.report("PATH = "+path);

		
			return path;
		}
		else
		{
			Debug.report("FLOW", 0, "Unable to determine base install.");
			return null;
		}
	}
	
    /**
     * Reads the first line of a file named "<family>_manual" in the install directory as the
     * manual location; returns null when the OEM default is the sentinel, the file is missing,
     * access is denied, reading fails or the file is empty.
     */
    private String checkForLocalManual( )
    {
		String present;

		if (OEMInfo.getDefaultDefaultBaseHelpURL().equals("___no_default___"))
			return null;
       String basePath = determineBaseInstallDirectory( );

       // Replacing '/' keeps the family name from adding a directory level: "A/B" looks for
       // "A_B_manual".
       String family = info.getFamilyName( ).replace('/', '_');
       // Convert from the family name to a file name
       File file = new File(basePath + family + "_manual");
       try
       {
           if (!file.exists( ))
               return null;
       }
       catch (SecurityException e)
       {
           return null;
       }

       // there is a local copy of the manual
		try
		{
			DataInputStream din = new DataInputStream(new FileInputStream(file));
			present = din.readLine( );
			din.close( );
			
			if (present == null)
				return null;
			
			// A line without ':' is resolved against the install directory, dropping one leading
			// '/' so no slash is doubled: base "opt/dx/" and "/docs/" give "file:/opt/dx/docs/";
			// lines with a scheme are returned as they are.
			if (present.indexOf(":") == -1)
			{
				// this is a relative pathname
				String base = "file:/" + basePath.replace(File.separatorChar, '/');
				if (present.startsWith("/"))
					base += present.substring(1);
				else
					base += present;
				present = base;
			}
		}
		catch (IOException e)
		{
			return null;
		}
   
       return present;
    }

	/**
	 * Default order: the help URL last saved for this family, then a local manual file, then the
	 * OEM default base plus the info's suffix; the result always ends with '/'.
	 */
	private void setDefaultForBaseHelpURL(String suffix)
	{
		if (prefs != null)
		{
            String def = prefs.getLastHelpURL(info.getFamilyName( ));
            int i;
            
            if (def == null)
            {
            	// see if there's a default base help URL installed
            	def = checkForLocalManual( );
            	if (def == null)
            	{
					def = OEMInfo.getDefaultDefaultBaseHelpURL();
					if (!def.endsWith("/"))
						def += "/";
				def += info.getOnlineHelpURLSuffix( );
            	}
            }
            else
            {
            	// replace the suffix placeholder with the actual suffix
            	i = def.indexOf("<$$helpsuffix$$>");
            	// Everything from the placeholder onward is replaced by the suffix, so
            	// "base/<$$helpsuffix$$>old" with suffix "p" becomes "base/p", then "base/p/".
            	if (i != -1)
            		def = def.substring(0, i) + suffix;
            }
				      
            
            if (!def.endsWith("/"))
                def += "/";
                
			if (baseHelpLocTF != null)				    
				baseHelpLocTF.setText(def);
		}
	}

	
	/**
	 * Fills in the server name last saved for this family, if one exists.
	 */
	private void setDefaultForName() {
		if (prefs != null && nameTF != null)
		{
			String def = prefs.getLastServerName(info.getFamilyName( ));
			
			if (def != null)
				nameTF.setText(def);
		}

	}
	
	private void saveLastServerName() {
		// Called before the script thread starts, so the name is remembered even when creating the
		// script fails.
		prefs.setLastServerName(info.getFamilyName(), nameTF.getText());  
	}
    
	 /**
	  * As an application it uses the native browser when getInstance returns one, otherwise one
	  * HelpBrowserWindow for each window name, reused and brought to the front on later calls; in
	  * a browser it delegates to the applet context.
	  */
	 public void showDocument(URL url, String windowName) 
	 {

    	
		if(runningAsApp)
		{
			JNIHelpBrowser jniWin = JNIHelpBrowser.getInstance();
			if (jniWin != null)
			{
				String temp = url.toString();
				if (temp.startsWith("file:"))
					temp = temp.substring(6).replace('/','\\');
				jniWin.showDocument(temp);
			}
			else
			{
				HelpBrowserWindow win;

				if(browserWindows == null)
				{
					browserWindows=new Hashtable(3);
					win = null;
				}
				else
					win=(HelpBrowserWindow)browserWindows.get(windowName);

				if(win == null)
				{
					win = new HelpBrowserWindow(this, getDocumentBase(), Script.getBaseDorlaDexURL(this));
					browserWindows.put(windowName,win);
				}
				win.setVisible(true);
				win.toFront();
				win.loadURL(url.toString( ));
			}
		}
		else
			getAppletContext().showDocument(url, windowName);
	}

	public java.net.URL getDocumentBase( )
	{
		try
		{
			// Without an applet stub, as when run standalone, this throws NullPointerException,
			// and the catch builds a file URL from the command-line codebase or the working
			// directory.
			return super.getDocumentBase( );
		}
		catch (NullPointerException e)
		{
			// we're running standalone
			try
			{
				if (codebase == null)
				{
					String p = System.getProperty("user.dir");
					if (!p.endsWith("/"))
						p += "/";
						
					return new URL("file:" + p);
				}
				else
					return new URL("file:" + codebase);
			}
			catch (java.net.MalformedURLException mue)
			{
				Debug.printStackTrace(mue);
				return null;
			}
		}
	}

	public java.net.URL getCodeBase( )
	{
		try
		{
			// Same fallback as getDocumentBase, but without a codebase it looks for the class path
			// entry that holds this class.
			return super.getCodeBase( );
		}
		catch (NullPointerException e)
		{
			// we're running standalone
			try
			{
				if (codebase == null)
				{
					String p = System.getProperty("user.dir");
					String file_sep = System.getProperty("file.separator");
					
					if (!p.endsWith(file_sep))
						p += file_sep;

					// find the class path entry, relative to the current
					// directory, that holds this class
					String class_path = System.getProperty("java.class.path");
					String path_sep = System.getProperty("path.separator");
	
					StringTokenizer tokenizer = new StringTokenizer(class_path, path_sep);

					String className = getClass( ).getName().replace('.', file_sep.charAt(0)) + ".class";

					String path;

					while (tokenizer.hasMoreTokens( ))
					{
						path = tokenizer.nextToken( );

						if (!path.endsWith(file_sep))
							path += file_sep;

						Debug.report("path = " + path);

						// Each entry is appended to user.dir, so only relative entries can match.
						// For example, "classes" checks user.dir +
						// "classes/dorladex/simplet/Simplet.class".
						File file = new File(p+path+className);                     
						if (file.exists( ))
						{
							p += path;
							break;
						}
					}
						
					// If no entry matched, p is just the working directory.
					return new URL("file:" + p);
				}
				else
					return new URL("file:" + codebase);
			}
			catch (java.net.MalformedURLException mue)
			{
				Debug.printStackTrace(mue);
				return null;
			}
		}
	}

	public Preferences getPreferences( )
	{
		return prefs;
	}
     
	public void showDocument(URL url) {
		showDocument(url, DORLADEX_HELP_WINDOW);
	}
     
 	

	public void newAuthInfo(String server, Vector authInfo)
	{
	}
	
	// Handles clicks on the shell's buttons.
	public void buttonClicked(Object target, String name)
	{
		Frame l=getFrame();
		// Restored at the end of this method; for Manage the work continues on another thread, and
		// run sets the wait cursor again.
		l.setCursor(Frame.WAIT_CURSOR);
		if (target == helpButton)
		{
			HelpDatabase.setVisible(this, "simplet", "Simplet.html");
		}
		else if (target == prefButton)
			prefs.doDialog(this);
			
		else if (target == manageButton)
			startScript( );
		
		else if (browseBTN != null && target == browseBTN)
		{
			NetworkBrowseDialog browseDlog =
				new NetworkBrowseDialog(info, l, this);
			// The result is read right after construction: OK copies the chosen host into the name
			// field, error code 1 reports a network error, and any other outcome does nothing.
			if (browseDlog.wasOKPressed( ))
				nameTF.setText(browseDlog.getSelectedHost( ));
			else if (browseDlog.getErrorCode( ) == 1)
				ButtonDialog.Report(l, "Error", "A network error occured while attempting to scan for\n" +
					"servers:" + browseDlog.getErrorMessage( ) + ".");
			
		}
		l.setCursor(Frame.DEFAULT_CURSOR);
	}


	
	/*
	 Walks up the parent chain, starting with this component,
	 and returns the first Frame found, or null.
	*/
	private Frame getFrame()
	{
		Component c = this;
		Frame theFrame=null;
		while (c!=null)
		{
			if (c instanceof Frame)
			{
				theFrame=(Frame)c;
				break;
			}
			c = c.getParent();
		}
		return theFrame;
	}



	public String getVersion(){
		return Version.value;
	}

 	public long getBuildNumber(){
		return Version.build;
	}

 	public String getShellName(){
		return "Simplet";
	}
	
	public boolean hasLogoIconButton( )
	{
		return true;
	}
		
	// This handles events for Java components.
	public void actionPerformed(ActionEvent evt)
	{
		// Enter in the name field counts as a click on Manage; buttonClicked ignores any button it
		// does not know.
		if ((evt.getSource() instanceof IconButton)||(evt.getSource() instanceof Button))
			buttonClicked(evt.getSource(), evt.getActionCommand());
		else if (evt.getSource( ) == nameTF)	
			buttonClicked(manageButton, manageButtonLabel);
	}
	
	public void keyPressed(KeyEvent e)
	{}
	
	public void keyTyped(KeyEvent e)
	{}
	
	// Handle an action key.
	//
	// F5 = debug levels, F6 = report problem, F7 = link, F8 = prefs
	
	public void keyReleased(KeyEvent e)
	{
		if (e.isActionKey( ))
		{
			int key = e.getKeyCode( );
			switch (key)
			{
				case KeyEvent.VK_F5:
					Debug.userSetDebugLevelsDialog(getFrame( ),
						prefs);
					break;

				case KeyEvent.VK_F6:   // report problem
					// The report is offered only when a tech support address is configured.
					if( OEMInfo.getTechSupportAddress() != null )
						Support.doReport(null, this, this.getClass().getName( ));
					break;

				case KeyEvent.VK_F7:
					prefs.doLink(this, true);
					break;
								
				case KeyEvent.VK_F8:
					prefs.doDialog(this);
					break;

			}
		}
	}

	
	private void startScript( ) {
		saveLastServerName( );
    	// run works on its own thread, so the AWT event thread is not blocked while the script
    	// starts.
    	new Thread(this).start( );
	}
	
	/** Creates and starts the script in its own thread.
	 */
	public void run( )
	{
		Script		s = null;
		// The field values are read once, when the thread starts.
		String		name = nameTF.getText( ),
		            baseHelpLoc = baseHelpLocTF != null ? baseHelpLocTF.getText( ) : "";
		Frame		l = getFrame( );

		l.setCursor(Frame.WAIT_CURSOR);
		try
		{
			String dirName=info.getDirectoryName();
			// The class name comes from the directory name: "abc" gives the root package followed
			// by "abc.ABCScript".
			Class c = Class.forName(Script.getRootPackageName()+dirName+"."+dirName.toUpperCase() +"Script");
			s=(Script)c.newInstance();

			s.init(name, info, this, baseHelpLoc, null, 0);
		}
		catch(Exception e) 
		{	
			// Only a missing script class is shown to the user; any other failure is logged.
			if(e instanceof ClassNotFoundException)
			{
				ButtonDialog.Report(l, "Unsupported Product",
					"The selected product is not currently supported.");
			}
			else
			{
				Debug.report("SHELL", 0, "Failed to create script: "+e);
				e.printStackTrace( );
			}
		}

		l.setCursor(Frame.DEFAULT_CURSOR);
	}
	
    public static void main(String args[])
    {
        boolean console = true;

        // An argument starting with "-n" turns the console off and takes an optional second
        // argument as the codebase; otherwise the first argument is the codebase. For example, "-n
        // /opt/app" gives console false and codebase "/opt/app/".
        if (args.length > 0)
        {
            int i = 0;
            if (args[0].startsWith("-n"))
            {
                console = false;
                if (args.length > 1)
                    codebase = args[1];
                else
                    codebase = null;
            }
            else
                codebase = args[0];

            if (codebase != null && !codebase.endsWith("/"))
                codebase += "/";
        }
        else
            codebase = null;
        
        // Must be set before SimpletFrame runs init, which checks it to decide whether to create
        // the close button.
        runningAsApp = true;
        new SimpletFrame(console);
    }
    
    /**
     * Lets SimpletFrame tell close clicks apart from other buttons.
     */
    public IconButton getCloseButton( )
    {
    	return closeButton;
    }

	public String getDefaultHelpURLPrompt( )
	{
		return "Please enter the default base URL where the DeskNet"
			+ " manual can be found.\n"
			+ "This value will be the default value for step two in the " +
			"server selection screen\n" +
			"the next time you run " + Script.getApplicationName( ) + ".";
	}

    public ScriptInfo[ ] getScriptInfoList( )
    {
        // This shell offers exactly one script info, the one loaded in init.
        ScriptInfo rv[] = new ScriptInfo[1];

        rv[0] = info;
        return rv;
    }

	private boolean				console=true;
    /**
     * Set only by main; null makes the standalone code base fall back to the working directory.
     */
    private static String       codebase;
    private static boolean      runningAsApp;
    private static String		DORLADEX_HELP_WINDOW="Help";
    
	private	static String		helpPrompt=new String("Help"),
								prefPrompt=new String("Options"),
								closePrompt=new String("Close");
private Hashtable				browserWindows;
private Preferences				prefs;
private ScriptInfo              info;
private IconButton[]			btn;
	private Button				manageButton;
	
	private IconButton			logoButton, helpButton, prefButton,
								closeButton;
	private PictureManager		pictureManager;
	
	private static String browsePrompt = "Browse...";
	private static String manageButtonLabel = "Manage...";
	/**
	 * Not private, because SimpletFrame focuses this field after showing the window.
	 */
	protected TextField				nameTF;
	protected TextField				baseHelpLocTF;
	private Bitmap				familyBitmap;
	private Button				browseBTN;
};
