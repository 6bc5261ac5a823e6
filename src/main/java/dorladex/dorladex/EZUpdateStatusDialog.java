/*
 * A non-modal status dialog for an update, with a read-only message, a thermometer drawn from
 * percent, and one button. The caller moves the message and thermometer with setText, setTherm and
 * progress, and sets or clears bits of flags. It polls cancelled(), which turns true once the
 * button is pressed. The button starts disabled; done(true) relabels it OK and enables it, and
 * done(false) disposes the dialog.
 */
package dorladex.dorladex;

import java.awt.Button;
import java.awt.Canvas;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

///////////////////////////////////////////////////////////////////////////
//
//      EZUpdateStatusDialog extends Dialog
//              - the status of an update: a message, a thermometer, and
//                one button that reads Cancel while the update runs and
//                OK when it is done.
//
///////////////////////////////////////////////////////////////////////////
public class EZUpdateStatusDialog extends Dialog implements ActionListener
  {
  public EZUpdateStatusDialog(Frame parent, int rows, String title, String prompt)
    {
    // false makes the dialog non-modal, so the caller keeps running while it is open.
    super(parent, title, false);
    setBackground(Script.getBackgroundColor());
    text = new TextArea(prompt, rows, 45, TextArea.SCROLLBARS_NONE);
    text.setEditable(false);
    therm.setPreferredSize(new Dimension(300, 16));
    button.setEnabled(false);
    button.addActionListener(this);
    Panel buttons = new Panel(new FlowLayout(FlowLayout.CENTER));
    buttons.add(button);
    add("North", text);
    add("Center", therm);
    add("South", buttons);
    // pack only sizes the dialog; showing it is left to the caller.
    pack();
    }

  public void setButtonEnabled(boolean enabled)
    {
    button.setEnabled(enabled);
    }

  public void setText(String s)
    {
    text.setText(s);
    }

  //************************************************************************
  //
  //      setTherm(percent), progress()
  //      - the thermometer; progress moves it on while flag 16 is set.
  //
  //************************************************************************
  public void setTherm(int percent)
    {
    this.percent = percent;
    therm.repaint();
    }

  public void progress()
    {
    // progress adds one percent per call and stops at 99, e.g. 98 becomes 99 and 99 stays 99. Only
    // setTherm can draw a full bar.
    if ((flags & 16) != 0)
      setTherm(Math.min(99, percent + 1));
    }

  public void setFlags(int f)
    {
    // This ORs the bits in, so setFlags(16) turns on progress and leaves any other bits as they
    // were.
    flags |= f;
    }

  public void clearFlags(int f)
    {
    flags &= ~f;
    }

  //************************************************************************
  //
  //      done(ok)
  //      - true: the update is over and the button reads OK;
  //        false: closes the dialog.
  //
  //************************************************************************
  public void done(boolean ok)
    {
    if (ok)
      {
      button.setLabel("OK");
      button.setEnabled(true);
      }
    else
      dispose();
    }

  public boolean cancelled()
    {
    return (cancelled);
    }

  public void actionPerformed(ActionEvent evt)
    {
    // Every press is recorded. The dialog is not closed here and the label is not checked, so a
    // press after done(true) also makes cancelled() true.
    cancelled = true;
    }

  //************************************************************************
  //      Instance data
  //************************************************************************
  private TextArea text;
  private Button button = new Button("Cancel");
  private int percent, flags;
  private boolean cancelled;
  private Canvas therm = new Canvas()
    {
    public void paint(Graphics g)
      {
      // The outline is drawn one pixel short so its right and bottom edges stay inside the canvas.
      g.drawRect(0, 0, getWidth() - 1, getHeight() - 1);
      // The width is multiplied before dividing to keep integer precision: 300 pixels at 45
      // percent fill 135 pixels.
      g.fillRect(0, 0, getWidth() * percent / 100, getHeight());
      }
    };
  }
