package dorladex.dorladex;

import java.awt.event.ActionEvent;

///////////////////////////////////////////////////////////////////////////
//
//      LogoIconButton extends IconButton
//              -associated with the company logo, and brings up a menu when
//              it is clicked.
//              -The menu offers the support report, about boxes, EZUpdate,
//              EZLink and IP address assignment.
//
//      Sets some default popup items into it, if they have
//      associated strings defined.
//      
///////////////////////////////////////////////////////////////////////////
public class LogoIconButton extends IconButton
  {
  //
  // Format of the string to display our website
  //
  public static final String WEB_STRING = "Display " +
        OEMInfo.getCompanyName() + " web site";
  public static final String ABOUT_APP_STRING = "About " +
        OEMInfo.getApplicationName();
  public static final String ABOUT_MENU_STRING = "About this menu";
  public static final String EZUPDATE_STRING = "Perform EZUpdate";
  public static final String EZLINK_STRING = "Perform EZLink";
  public static final String BOOTP_STRING = "Assign IP address to server";

  public static final String REPORT_STRING =
	"Generate technical support report";

  public static final String WEBSITE_KEY = "CompanyWebSite";

  public static final String ABOUT_MENU_KEY = "AboutMenuInfo";

  //
  // Constant information associated with the Balloon.
  //
  private static final String BALLOON_MESSAGE =
        "Click here for a pop-up menu of\n" +
        "options.";


  //************************************************************************
  //
  //  Constructors & Initialization
  //************************************************************************

  public LogoIconButton () throws NoSuchImageException
    {
    this(null, null, null, null);
    }

  public LogoIconButton (LauncherInterface application, String loc)
	throws NoSuchImageException
    {
    this(null, application, loc, null);
    }

  public LogoIconButton (Script script,
	LauncherInterface application, String loc,
	LogoIconButtonClient client) throws NoSuchImageException
    {
    super(24L, "CompanyLogo", "");
 
    this.script = script;
    this.application = application;
    location = loc;
    this.client = client;
 
    //
    // Set up the "balloon" that pops up when the cursor is over.
    //
    setBalloonString (BALLOON_MESSAGE);

    //
    // Set up the popup menu.
    //
    addPopupItem(0,
	 ABOUT_APP_STRING, null);

    addPopupItem(0,
	ABOUT_MENU_STRING, null);

    if (OEMInfo.getTechSupportAddress() != null)
      {
      addPopupItem(0,
	REPORT_STRING, null);
      }
    if (OEMInfo.getEZUpdateURL() != null)
      addPopupItem(0,
	EZUPDATE_STRING, null);

    if (OEMInfo.getPressReleaseURL() != null ||
	  OEMInfo.getFirmwareUpdateListURL() != null)
      {
      addPopupItem(0,
	EZLINK_STRING, null);
      }

    addPopupItem(0,
	BOOTP_STRING, null);

    //
    // When it is clicked, pop up a menu
    //
    addActionListener(this);
    }

  //************************************************************************
  //      actionPerformed
  //      - processes events sent by the popup menu choices, or the company
  //      logo button.
  //
  //************************************************************************
  public void actionPerformed (ActionEvent evt)
    {
    String menuItem;

    if (application == null)    // no launcher object,yet. just ignore this.
      return;

    if (evt.getSource() == this)
      {
      menuItem = evt.getActionCommand();	//get the pop-up menu action
      if (menuItem.equals(REPORT_STRING))
	{
	if (client != null)
	  {
	  location = client.getLocationString();	// in case it moved
	  }
	Support.doReport(script, application, location);
	}
      else if (menuItem.equals(WEB_STRING))
	{
	if (script == null)
	  {
	  HelpDatabase temp = new HelpDatabase();
	  temp.init(null, application, "");
	  temp.setVisible(WEBSITE_KEY);
	  temp = null;
	  }
	else
	  {
	  script.showHelp(WEBSITE_KEY);
	  }
	}
      else if (menuItem.equals(ABOUT_MENU_STRING))
	{
	if (script == null)
	  {
	  HelpDatabase temp = new HelpDatabase();
	  temp.init(null, application, "");
	  temp.setVisible(ABOUT_MENU_KEY);
	  temp = null;
	  }
	else
	  {
	  script.showHelp(ABOUT_MENU_KEY);
	  }
	}
      else if (menuItem.equals(ABOUT_APP_STRING))
	{
	OEMInfo.doAbout(Script.getCodeBase(application, true));
	}
      else if (menuItem.equals(EZLINK_STRING))
	{
	application.getPreferences().doLink(application, true);
	}
      else if (menuItem.equals(BOOTP_STRING))
	{
	new BootPWindow(frame, null, application);
	}
      else if (menuItem.equals(EZUPDATE_STRING))
	{
	new EZUpdate(frame, null, application);
	}
      else
	{
	Debug.report("LogoIconButton Error: " + menuItem);
	}
      }
    else
      {
      super.actionPerformed(evt);
      }
    }

  //************************************************************************
  //      Instance data
  //************************************************************************
  private LauncherInterface application;
  private String location;
  private LogoIconButtonClient client;
  private Script script;
  }
