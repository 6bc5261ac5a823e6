package dorladex.dorladex;

import java.awt.Color;

import unnamed.EZWebCon;

///////////////////////////////////////////////////////////////////////////
//
//  The OEM Info Class.
//	All configurable information for a OEM-specific applet is put here.
//	Also does the "About" dialog.
///////////////////////////////////////////////////////////////////////////
public class OEMInfo
  {
  //
  // verifyFirmwareVersion():
  //   Whether the applet should verify that the firmware version
  //   supports all the features required by the applet.
  //
  public static boolean verifyFirmwareVersion()
    {
    return (false);
    }
  //
  // getDefaultHWAddr();
  //	Returns string for default HWAddress to assume when
  //	performing an "unprompted" operation that requires
  //	an address.
  //
  public static String getDefaultHWAddr()
    {
    return ("00-50-27-00-00-00");
    }
  //
  // getCompanyName();
  //	Returns the company name.
  //
  public static String getCompanyName()
    {
    return "Vendorco";
    }


  //
  // getApplicationName();
  //	Returns string for application name;
  //    "EZWebCon".
  //
  public static String getApplicationName()
    {
    return "EZWebCon";
    }
  //
  // getPreferenceFileName();
  //	Returns string with the (hidden) filename for the "prefs" file.
  //      with leading '.' and all, "_prefs" as well;
  //      example, .ezwebcon_prefs".
  //
  public static String getPreferenceFileName()
    {
    return ".ezwebcon_prefs";
    }
  //
  // getCompanyWebSiteURL();
  //	Returns string with url for company web site.
  //
  public static String getCompanyWebSiteURL()
    {
    return "http://www.vendorco.example/";
    }
  //
  // getTechSupportAddress();
  //   Email address for technical support.
  //	If there is no technical support, return null.
  //
  public static String getTechSupportAddress()
    {
    return "techsupport@vendorco.example";
    }


  //
  // getNDSRegisterAddress();
  //   Email address to send a special message to register NDS server.
  //
  public static String getNDSRegisterAddress()
    {
    return "www_nds@netmaker.example";
    }


  //
  // getIPDiscoveryIDString()
  //	if broadcast messages should consist of a printer id string;
  //    implies that an id check is to be made on discovery by the client.
  //    else,
  //    if no id string is to be sent on broadcast messages, return null.
  //
  public static String getIPDiscoveryIDString()
    {
    return null;
    }


  //
  // getRootPackageName();
  //   Package name of the application -- used in Debug categories.
  //	Report calls can specify "categories", and the Debug class
  //	uses this one to base its filtering on.
  //         eg "dorladex."
  //
  public static String getRootPackageName()
    {
    return "dorladex.";
    }

  //
  // getPressReleaseURL()
  //   The location of the current press release:
  //	The string defining the web page location.
  //	This part of the release system is optional;
  //	if there is none, return null.
  //
  public static String getPressReleaseURL()
    {
    return null;
    }


  //
  //  getFirmwareUpdateListURL();
  //    The location of the current firmware update information:
  //	The string defining the web page location.
  //	If no firmware update list is provided by the applet, return null.
  //
  public static String getFirmwareUpdateListURL()
    {
    return null;
    }



  //
  //      doAbout(imagepath).  Creates the about dialog.
  //              this is "static" so it can be called from outside
  //              without having a Script object.
  //              param: url to the images directory.
  //
  public static void doAbout(String imagepath)
    {
    EZWebCon.about(imagepath);
    }

  //
  // getApplicationDebugCategoryName();
  //    Template for Debug categories

  public static String getApplicationDebugCategoryName()
    {
    return "EZWEBCON";
    }

  //
  // Directory of old releases on the FTP server.
  //
  public static String getOldReleaseDirectoryName()
    {
    return "pub/old_rel";
    }
  //
  //   Directories for the latest release & "beta" versions on the server.
  //
  public static String getReleaseDirectoryName()
    {
    return "pub";
    }


  public static String getBetaDirectoryName()
    {
    return "priv";
    }

  //
  // getEZUpdateURL()
  //   The location of the patches for the current patch site.
  //	The string defining the web directory location
  //	of the firmware directories.
  //	This part of the release system is optional.
  public static String getEZUpdateURL()
    {
    return "ezupdate";
    }

  //
  // getBaseFirmwareURL()
  //   The base URL for firmware updates
  //	This part of the release system is optional.
  public static String getBaseFirmwareURL()
    {
    return "ftp://ftp.vendorco.example/pub/vendorco/drivers/";
    }

  //****************************************************************************
  //
  //      Default base URLs for the DorlaDex help pages
  //
  //****************************************************************************

  private static final String DEFAULT_DEFAULT_BASE_HELP_URL = "___no_default___";

  public static String getDefaultDefaultBaseHelpURL()
    {
    return DEFAULT_DEFAULT_BASE_HELP_URL;
    }

  //
  //    Old default URLs...
  //

  private static final String[] OLD_DEFAULT_BASE_HELP_URL = {
  };

  public static String[] getPreviousDefaultDefaultBaseHelpURLs()
    {
    return OLD_DEFAULT_BASE_HELP_URL;
    }

  ///////////////////////////////////////////////
  //
  //   Background color to make panels.
  //
  ///////////////////////////////////////////////
  public static Color BackgroundColor = new Color(211, 211, 211);
  }
