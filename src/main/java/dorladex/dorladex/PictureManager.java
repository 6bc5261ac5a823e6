package dorladex.dorladex;

import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.net.URL;

///////////////////////////////////////////////////////////////////////////
//
//      PictureManager
//              - loads the images found under the base URL, as
//                base + dir + "/" + name + ".png".
//
///////////////////////////////////////////////////////////////////////////
public class PictureManager
  {
  public PictureManager(String base)
    {
    this.base = base;
    }

  //************************************************************************
  //
  //      getImage(dir, name)
  //      - loads the image and waits until it is complete.
  //
  //************************************************************************
  public Image getImage(String dir, String name) throws NoSuchImageException
    {
    String where = base + dir + "/" + name + ".png";
    try
      {
      Image image = Toolkit.getDefaultToolkit().getImage(new URL(where));
      MediaTracker tracker = new MediaTracker(new java.awt.Canvas());
      tracker.addImage(image, 0);
      tracker.waitForAll();
      if (!tracker.isErrorAny())
        return (image);
      }
    catch (Exception e)
      {
      Debug.printStackTrace(e);
      }
    throw new NoSuchImageException(where);
    }

  private String base;
  }
