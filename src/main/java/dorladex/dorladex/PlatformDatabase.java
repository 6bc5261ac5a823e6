package dorladex.dorladex;

///////////////////////////////////////////////////////////////////////////
//
//      The PlatformDatabase class.
//
//  Program-wide constants for accessing a database of available
//  platforms; this class acts as a wrapper of constant methods giving
//  information on the available platforms and the actions relating to them.
//
//  This implementation is hard-coded.
//
///////////////////////////////////////////////////////////////////////////

public class PlatformDatabase
  {
  //***********************************************************************************
  //
  //  translateID(id)
  //		Translate "old ids" (stored, say, in old configurations)
  //		to the current printer platform ID names.
  //            Returns "null" if not a recognized old ID.
  //***********************************************************************************

  public static String translateID(String id)
  {
          // translate Potomac
  	if (id.equals("1a")) return ("5y");
          if (id.equals("1b")) return ("5z");
          return null;
  }


  //***********************************************************************************
  //
  //  getFamilyFromID(String id)
  //	Returns the printer family from a specific id.  Returns NULL if id
  //    not found.
  //***********************************************************************************

  public static String getFamilyFromID(String id)
  {
  	if (id.equals("5y")) return ("MicroLaser");
  	if (id.equals("5z")) return ("MicroLaser");
    	return null;
  }

  //***********************************************************************************
  //
  //  getNameFromID(String id)
  //	Returns the printer name from a specific id.  Returns NULL if id
  //    not found.
  //***********************************************************************************

  public static String getNameFromID(String id)
  {
  	if (id.equals("5y")) return ("VENDORCO printer");
  	if (id.equals("5z")) return ("VENDORCO printer");
    	return null;
  }


  //***********************************************************************************
  //
  //  getIDFromName(String name)
  //	Returns the printer ID from a specific full- or part-name.  Returns
  //    NULL if name cannot be resolved.
  //	(This can be used to translate BOOTP names into ID's, if needed.)
  //***********************************************************************************

  public static String getIDFromName(String name)
  {
      name = name.toUpperCase();
      if (name.indexOf("POTOMAC") >= 0) return ("5y");
      if (name.indexOf("VENTURA") >= 0) return ("5z");

      if (name.indexOf("ML160") >= 0) return ("5y");
      if (name.indexOf("ML320") >= 0) return ("5z");
      if (name.indexOf("LN16") >= 0) return ("5y");
      if (name.indexOf("LN32") >= 0) return ("5z");
      if (name.indexOf("NET16") >= 0) return ("5y");
      if (name.indexOf("NET32") >= 0) return ("5z");
      if (name.indexOf(OEMInfo.getCompanyName().toUpperCase()) >= 0)
		return ("5z");
      return null;
  }


  //***********************************************************************************
  //
  //  getFtpDirectoryNameFromPlatform(String id)
  //	Returns the ftp directory name from a specific ID.  See above API.
  //***********************************************************************************

  public static String getFtpDirectoryNameFromPlatform(String id)
  {
  	if (id.equals("5y")) return ("ezwebcon");
  	if (id.equals("5z")) return ("ezwebcon");
  	return null;
  }


  //***********************************************************************************
  //
  //  getSysFileNameFromPlatform(String id)
  //	Returns the ftp sys file name from a specific ID.  See above API.
  //***********************************************************************************

  public static String getSysFileNameFromPlatform(String id)
  {
  	if (id.equals("5y")) return ("NET16.SYS");
  	if (id.equals("5z")) return ("NET32.SYS");
  	return null;
  }
  }    // end of class: PlatformDatabase
