/*
 * Paints one image at its top-left corner in a canvas. The canvas is sized once from the image,
 * and that size is also its preferred size, so layouts keep it at the image's size.
 */
package dorladex.dorladex;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

///////////////////////////////////////////////////////////////////////////
//
//      Bitmap extends Canvas
//              - shows one image at its own size.
//
///////////////////////////////////////////////////////////////////////////
public class Bitmap extends Canvas
  {
  public Bitmap(Image image)
    {
    this.image = image;
    // Image.getWidth and getHeight return -1 while the size isn't known yet. The size is taken
    // only here and is never updated afterwards.
    setSize(image.getWidth(this), image.getHeight(this));
    }

  public Dimension getPreferredSize()
    {
    return (getSize());
    }

  public void paint(Graphics g)
    {
    g.drawImage(image, 0, 0, this);
    }

  protected Image image;
  }
