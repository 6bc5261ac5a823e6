package dorladex.dorladex;

import java.awt.Color;

///////////////////////////////////////////////////////////////////////////
//
//      Script
//              - the base of each family's script: the script manages one
//                server, in its own window.
//              - also the static helpers shared by the shell and scripts.
//
///////////////////////////////////////////////////////////////////////////
public abstract class Script
  {
  //************************************************************************
  //
  //      init(name, info, launcher, baseHelpLoc, parent, flags)
  //      - keeps what it is given, then opens the script's window.
  //
  //************************************************************************
  public void init(String name, ScriptInfo info, LauncherInterface launcher,
	String baseHelpLoc, Script parent, int flags)
    {
    serverName = name;
    this.info = info;
    this.launcher = launcher;
    this.baseHelpLoc = baseHelpLoc;
    open();
    }

  //
  //      open(): opens the script's window for serverName.
  //
  protected abstract void open();

  //************************************************************************
  //
  //      showHelp(key)
  //      - shows the script's help page for a key.
  //
  //************************************************************************
  public void showHelp(String key)
    {
    HelpDatabase help = new HelpDatabase();
    help.init(this, launcher, baseHelpLoc);
    help.setVisible(key);
    }

  //************************************************************************
  //
  //      Static helpers; the values come from OEMInfo.
  //
  //************************************************************************
  public static String getApplicationName()
    {
    return (OEMInfo.getApplicationName());
    }

  public static Color getBackgroundColor()
    {
    return (OEMInfo.BackgroundColor);
    }

  public static String getRootPackageName()
    {
    return (OEMInfo.getRootPackageName());
    }

  //
  //      getBaseDorlaDexURL(launcher): where the images and help pages are,
  //      the "dorladex/" directory under the launcher's code base.
  //
  public static String getBaseDorlaDexURL(LauncherInterface launcher)
    {
    return (launcher.getCodeBase().toString() + "dorladex/");
    }

  //
  //      getCodeBase(launcher, images): the code base, or with images
  //      true the URL of the images directory.
  //
  public static String getCodeBase(LauncherInterface launcher, boolean images)
    {
    if (images)
      return (getBaseDorlaDexURL(launcher) + "images/");
    return (launcher.getCodeBase().toString());
    }

  //************************************************************************
  //      Instance data
  //************************************************************************
  public static PictureManager pictureManager;

  protected String serverName;
  protected ScriptInfo info;
  protected LauncherInterface launcher;
  protected String baseHelpLoc;
  }
