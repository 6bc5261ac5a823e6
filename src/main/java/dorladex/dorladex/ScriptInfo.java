package dorladex.dorladex;

///////////////////////////////////////////////////////////////////////////
//
//      ScriptInfo
//              - what the shell needs to know of one product family.
//
///////////////////////////////////////////////////////////////////////////
public interface ScriptInfo
  {
  // Directory (and package) of the family's script and images; eg "eps".
  public String getDirectoryName();

  public String getIconName();

  public String getFamilyName();

  public boolean supportsIPDiscovery();

  // Suffix of the family's manual under the base help URL, or null.
  public String getOnlineHelpURLSuffix();
  }
