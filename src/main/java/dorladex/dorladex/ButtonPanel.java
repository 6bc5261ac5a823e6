package dorladex.dorladex;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Panel;

///////////////////////////////////////////////////////////////////////////
//
//      ButtonPanel extends Panel
//              - a row of buttons: some on the left, some on the right;
//                a null entry is left out.
//
///////////////////////////////////////////////////////////////////////////
public class ButtonPanel extends Panel
  {
  public ButtonPanel(boolean wide, Component left[], Component right[])
    {
    super(new BorderLayout());
    add("West", row(FlowLayout.LEFT, left));
    add("East", row(FlowLayout.RIGHT, right));
    }

  private static Panel row(int align, Component buttons[])
    {
    Panel p = new Panel(new FlowLayout(align));
    for (int i = 0; i < buttons.length; i++)
      if (buttons[i] != null)
        p.add(buttons[i]);
    return (p);
    }
  }
