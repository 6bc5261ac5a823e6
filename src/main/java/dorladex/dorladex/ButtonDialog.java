package dorladex.dorladex;

import java.awt.Button;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

///////////////////////////////////////////////////////////////////////////
//
//      ButtonDialog extends Dialog
//              - a modal dialog with a body and a row of buttons; it is
//                shown at once and returns when a button or the close box
//                closes it.
//
///////////////////////////////////////////////////////////////////////////
public class ButtonDialog extends Dialog implements ActionListener
  {
  public ButtonDialog(Frame frame, String title, Component body, String labels[])
    {
    super(frame, title, true);
    setBackground(Script.getBackgroundColor());
    add("Center", body);
    Panel buttons = new Panel(new FlowLayout(FlowLayout.RIGHT));
    for (int i = 0; i < labels.length; i++)
      {
      Button b = new Button(labels[i]);
      b.addActionListener(this);
      buttons.add(b);
      }
    add("South", buttons);
    addWindowListener(new WindowAdapter()
      {
      public void windowClosing(WindowEvent e)
        {
        dispose();
        }
      });
    pack();
    setLocationRelativeTo(frame);
    setVisible(true);
    }

  //************************************************************************
  //
  //      Report(frame, title, msg)
  //      - shows a message with an OK button.
  //
  //************************************************************************
  public static void Report(Frame frame, String title, String msg)
    {
    new ButtonDialog(frame, title, new LinkLabel(msg, 0, 0, 0), new String[] {"OK"});
    }

  public void actionPerformed(ActionEvent evt)
    {
    pressed = evt.getActionCommand();
    dispose();
    }

  //************************************************************************
  //
  //      getPressed()
  //      - the label of the button that closed the dialog, null for the
  //        close box.
  //
  //************************************************************************
  public String getPressed()
    {
    return (pressed);
    }

  private String pressed;
  }
