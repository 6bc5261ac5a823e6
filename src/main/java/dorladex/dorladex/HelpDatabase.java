package dorladex.dorladex;

import java.net.URL;

///////////////////////////////////////////////////////////////////////////
//
//      HelpDatabase
//              - finds the help page for a key and shows it through the
//                launcher. The pages are under the base DorlaDex URL.
//
///////////////////////////////////////////////////////////////////////////
public class HelpDatabase
  {
  public void init(Script script, LauncherInterface launcher, String baseHelpLoc)
    {
    this.launcher = launcher;
    }

  //************************************************************************
  //
  //      setVisible(key)
  //      - the company's web site for WEBSITE_KEY; else the page
  //        dorladex/<key>.html, eg the logo menu's for ABOUT_MENU_KEY.
  //
  //************************************************************************
  public void setVisible(String key)
    {
    if (key.equals(LogoIconButton.WEBSITE_KEY))
      show(launcher, OEMInfo.getCompanyWebSiteURL());
    else
      setVisible(launcher, "dorladex", key + ".html");
    }

  //************************************************************************
  //
  //      setVisible(launcher, dir, file)
  //      - shows the page file in directory dir.
  //
  //************************************************************************
  public static void setVisible(LauncherInterface launcher, String dir, String file)
    {
    show(launcher, Script.getBaseDorlaDexURL(launcher) + dir + "/" + file);
    }

  private static void show(LauncherInterface launcher, String url)
    {
    try
      {
      launcher.showDocument(new URL(url));
      }
    catch (java.net.MalformedURLException e)
      {
      Debug.printStackTrace(e);
      }
    }

  private LauncherInterface launcher;
  }
