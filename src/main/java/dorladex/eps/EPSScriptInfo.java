package dorladex.eps;

import dorladex.dorladex.ScriptInfo;

/**
 * The print server family. Its script, images and help are in directory "eps".
 */
public class EPSScriptInfo implements ScriptInfo
{
	public String getDirectoryName()
	{
		return "eps";
	}

	public String getIconName()
	{
		return "EPS";
	}

	public String getFamilyName()
	{
		return "Print Server";
	}

	public boolean supportsIPDiscovery()
	{
		return true;
	}

	public String getOnlineHelpURLSuffix()
	{
		return "eps/";
	}
}
