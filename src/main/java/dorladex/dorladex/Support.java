package dorladex.dorladex;

import java.awt.TextArea;

///////////////////////////////////////////////////////////////////////////
//
//      Support
//              - the technical support report: what the program knows of
//                itself and of the machine, in a window whose text can be
//                copied and sent to the support address.
//
///////////////////////////////////////////////////////////////////////////
public class Support
  {
  public static void doReport(Script script, LauncherInterface launcher, String location)
    {
    StringBuffer r = new StringBuffer();
    r.append("Please send this report to " + OEMInfo.getTechSupportAddress() + "\n\n");
    r.append("Application: " + OEMInfo.getApplicationName() + " " + Version.value +
	" (" + Version.date + ") build " + Version.build + "\n");
    r.append("Patch: " + Patch.getVersion() + "\n");
    r.append("Shell: " + launcher.getShellName() + " " + launcher.getVersion() +
	" build " + launcher.getBuildNumber() + "\n");
    r.append("Location: " + location + "\n");
    if (script != null)
      r.append("Server: " + script.serverName + "\n");
    String props[] = {"java.version", "java.vendor", "os.name", "os.version", "os.arch"};
    for (int i = 0; i < props.length; i++)
      r.append(props[i] + ": " + System.getProperty(props[i]) + "\n");

    JMFrame win = new JMFrame(script, launcher, "Technical Support Report", 500, 350);
    TextArea text = new TextArea(r.toString());
    text.setEditable(false);
    win.add("Center", text);
    win.setVisible(true);
    }
  }
