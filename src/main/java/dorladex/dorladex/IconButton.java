package dorladex.dorladex;

import java.awt.AWTEvent;
import java.awt.AWTEventMulticaster;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MenuItem;
import java.awt.MenuShortcut;
import java.awt.Point;
import java.awt.PopupMenu;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

///////////////////////////////////////////////////////////////////////////
//
//      IconButton extends Canvas
//              - a button that shows an image from the "images" directory,
//                and a balloon of help text while the cursor is over it.
//              - a click goes to its action listeners and to the JMFrame
//                that holds it, or pops up its menu when it has one; a
//                menu choice goes to the listeners, with the item's label
//                as the action command.
//
///////////////////////////////////////////////////////////////////////////
public class IconButton extends Canvas implements ActionListener
  {
  public IconButton(long size, String imageName, String balloon)
	throws NoSuchImageException
    {
    this.size = (int) size;
    name = imageName;
    image = Script.pictureManager.getImage("images", imageName);
    balloonString = balloon;
    add(popup);
    enableEvents(AWTEvent.MOUSE_EVENT_MASK);
    }

  public void setBalloonString(String balloon)
    {
    balloonString = balloon;
    }

  public void addPopupItem(int flags, String label, MenuShortcut shortcut)
    {
    MenuItem item = new MenuItem(label, shortcut);
    item.addActionListener(this);
    popup.add(item);
    }

  public void addActionListener(ActionListener l)
    {
    listener = AWTEventMulticaster.add(listener, l);
    }

  //************************************************************************
  //
  //      actionPerformed
  //      - a popup menu choice, handed on as an event of this button.
  //
  //************************************************************************
  public void actionPerformed(ActionEvent evt)
    {
    if (listener != null)
      listener.actionPerformed(new ActionEvent(this,
	ActionEvent.ACTION_PERFORMED, evt.getActionCommand()));
    }

  protected void processMouseEvent(MouseEvent e)
    {
    showBalloon(e.getID() == MouseEvent.MOUSE_ENTERED);
    if (e.getID() == MouseEvent.MOUSE_CLICKED)
      {
      if (popup.getItemCount() > 0)
        popup.show(this, e.getX(), e.getY());
      else
        {
        ActionEvent evt = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, name);
        if (listener != null)
          listener.actionPerformed(evt);
        if (frame instanceof ActionListener)
          ((ActionListener) frame).actionPerformed(evt);
        }
      }
    super.processMouseEvent(e);
    }

  private void showBalloon(boolean show)
    {
    if (balloon != null)
      balloon.dispose();
    balloon = null;
    if (show && frame != null && balloonString.length() > 0)
      {
      balloon = new Window(frame);
      balloon.setBackground(new Color(255, 255, 225));
      balloon.add(new LinkLabel(balloonString, 0, 0, 0));
      balloon.pack();
      Point p = getLocationOnScreen();
      balloon.setLocation(p.x, p.y + size);
      balloon.setVisible(true);
      }
    }

  public void addNotify()
    {
    super.addNotify();
    Component c = getParent();
    while (c != null && !(c instanceof Frame))
      c = c.getParent();
    frame = (Frame) c;
    }

  public Dimension getPreferredSize()
    {
    return (new Dimension(size, size));
    }

  public void paint(Graphics g)
    {
    g.drawImage(image, 0, 0, size, size, this);
    g.draw3DRect(0, 0, size - 1, size - 1, true);
    }

  //************************************************************************
  //      Instance data
  //************************************************************************
  protected Frame frame;
  private int size;
  private String name, balloonString;
  private Image image;
  private Window balloon;
  private PopupMenu popup = new PopupMenu();
  private ActionListener listener;
  }
