package dorladex.dorladex;

///////////////////////////////////////////////////////////////////////////
//
//      Version Information Class.
///////////////////////////////////////////////////////////////////////////
public class Version
  {
  //
  //      Revision of the application. For instance "X"
  //
  public static final String value = "V1.2";
  
  //
  //      Date revision of the application. For instance "3/XX/97"
  //
  public static final String date = "7/7/99";
  
  //
  //      Build number of the application.
  //
  public static final long build = 55L; 

  }
