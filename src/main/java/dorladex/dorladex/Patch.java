package dorladex.dorladex;

///////////////////////////////////////////////////////////////////////////
//
//      Patch
//              - the installed patch level. A patch jar, ahead of the
//                program on the class path, carries its own Patch.
//
///////////////////////////////////////////////////////////////////////////
public class Patch
  {
  //
  //      getVersion(): the letter of the installed patch, "" for none.
  //
  public static String getVersion()
    {
    return ("");
    }
  }
