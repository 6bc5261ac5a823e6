package dorladex.dorladex;

import java.net.URL;

///////////////////////////////////////////////////////////////////////////
//
//      LauncherInterface
//              - what a script and the shared classes ask of the shell
//                that started them.
//
///////////////////////////////////////////////////////////////////////////
public interface LauncherInterface
  {
  public Preferences getPreferences();

  public void showDocument(URL url);

  public URL getCodeBase();

  public String getVersion();

  public long getBuildNumber();

  public String getShellName();

  public String getDefaultHelpURLPrompt();

  public ScriptInfo[] getScriptInfoList();
  }
