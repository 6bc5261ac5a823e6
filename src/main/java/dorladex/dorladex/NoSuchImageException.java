package dorladex.dorladex;

///////////////////////////////////////////////////////////////////////////
//
//      NoSuchImageException
//              - thrown when an image can't be loaded.
//
///////////////////////////////////////////////////////////////////////////
public class NoSuchImageException extends Exception
  {
  public NoSuchImageException(String name)
    {
    super(name);
    }
  }
