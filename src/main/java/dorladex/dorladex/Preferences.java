package dorladex.dorladex;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.TextField;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Properties;

///////////////////////////////////////////////////////////////////////////
//
//      Preferences
//              - the user's settings, kept in the file named by
//                OEMInfo.getPreferenceFileName() in the home directory:
//                the last server name and base help URL of each family,
//                and the debug levels.
//              - the Options dialog and EZLink.
//
///////////////////////////////////////////////////////////////////////////
public class Preferences
  {
  public Preferences(Frame frame)
    {
    this.frame = frame;
    }

  //************************************************************************
  //
  //      startup(launcher, interactive)
  //      - loads the file, and the debug levels that it holds.
  //
  //************************************************************************
  public void startup(LauncherInterface launcher, boolean interactive)
    {
    try
      {
      FileInputStream in = new FileInputStream(file);
      props.load(in);
      in.close();
      }
    catch (IOException e)
      {
      Debug.report("FLOW", 5, "No preferences read: " + e);
      }
    for (Enumeration e = props.propertyNames(); e.hasMoreElements(); )
      {
      String key = (String) e.nextElement();
      if (key.startsWith("debug."))
        Debug.setLevel(key.substring(6), Integer.parseInt(props.getProperty(key)));
      }
    }

  public String getLastServerName(String family)
    {
    return (props.getProperty("lastServerName." + family));
    }

  public void setLastServerName(String family, String name)
    {
    put("lastServerName." + family, name);
    }

  public String getLastHelpURL(String family)
    {
    return (props.getProperty("lastHelpURL." + family));
    }

  //************************************************************************
  //
  //      put(key, value)
  //      - sets one value and saves the file.
  //
  //************************************************************************
  void put(String key, String value)
    {
    props.setProperty(key, value);
    try
      {
      FileOutputStream out = new FileOutputStream(file);
      props.store(out, OEMInfo.getApplicationName() + " preferences");
      out.close();
      }
    catch (IOException e)
      {
      Debug.printStackTrace(e);
      }
    }

  //************************************************************************
  //
  //      doDialog(launcher)
  //      - asks for the default base URL of the families' manuals; OK
  //        saves it for each family.
  //
  //************************************************************************
  public void doDialog(LauncherInterface launcher)
    {
    ScriptInfo infos[] = launcher.getScriptInfoList();
    String url = getLastHelpURL(infos[0].getFamilyName());
    TextField tf = new TextField(url == null ? "" : url, 50);
    Panel p = new Panel(new BorderLayout());
    p.add("North", new LinkLabel(launcher.getDefaultHelpURLPrompt(), 0, 0, 0));
    p.add("South", tf);
    if ("OK".equals(new ButtonDialog(frame, "Options", p,
	new String[] {"OK", "Cancel"}).getPressed()))
      for (int i = 0; i < infos.length; i++)
        put("lastHelpURL." + infos[i].getFamilyName(), tf.getText());
    }

  //************************************************************************
  //
  //      doLink(launcher, ask)
  //      - shows the press release and firmware update list that OEMInfo
  //        names; when it names neither and the user asked, says so.
  //
  //************************************************************************
  public void doLink(LauncherInterface launcher, boolean ask)
    {
    String urls[] = {OEMInfo.getPressReleaseURL(), OEMInfo.getFirmwareUpdateListURL()};
    boolean shown = false;
    try
      {
      for (int i = 0; i < urls.length; i++)
        if (urls[i] != null)
          {
          launcher.showDocument(new URL(urls[i]));
          shown = true;
          }
      }
    catch (IOException e)
      {
      Debug.printStackTrace(e);
      }
    if (!shown && ask)
      ButtonDialog.Report(frame, "EZLink",
	"No press release or firmware update list is available.");
    }

  //************************************************************************
  //      Instance data
  //************************************************************************
  private Frame frame;
  private Properties props = new Properties();
  private File file = new File(System.getProperty("user.home"),
	OEMInfo.getPreferenceFileName());
  }
