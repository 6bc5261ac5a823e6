package dorladex.dorladex;

import java.awt.AWTEvent;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;

///////////////////////////////////////////////////////////////////////////
//
//      JMFrame extends Frame
//              - the window of the shell and of each script.
//              - its buttons' clicks come to buttonClicked, its close box
//                to close(), and its action keys to handleActionKey.
//
///////////////////////////////////////////////////////////////////////////
public class JMFrame extends Frame implements ActionListener
  {
  public JMFrame(Script script, LauncherInterface launcher, String title,
	int width, int height)
    {
    super(title);
    this.script = script;
    this.launcher = launcher;
    setBackground(Script.getBackgroundColor());
    setSize(width, height);
    enableEvents(AWTEvent.WINDOW_EVENT_MASK | AWTEvent.KEY_EVENT_MASK);
    }

  public void actionPerformed(ActionEvent evt)
    {
    buttonClicked(evt.getSource(), evt.getActionCommand());
    }

  public void buttonClicked(Object target, String name)
    {
    }

  //************************************************************************
  //
  //      close()
  //      - closes this window only; true when it closed.
  //
  //************************************************************************
  protected boolean close()
    {
    setVisible(false);
    dispose();
    return (true);
    }

  protected void handleActionKey(int keyCode)
    {
    }

  protected void processWindowEvent(WindowEvent e)
    {
    super.processWindowEvent(e);
    if (e.getID() == WindowEvent.WINDOW_CLOSING)
      close();
    }

  protected void processKeyEvent(KeyEvent e)
    {
    super.processKeyEvent(e);
    if (e.getID() == KeyEvent.KEY_RELEASED && e.isActionKey())
      handleActionKey(e.getKeyCode());
    }

  //************************************************************************
  //      Instance data
  //************************************************************************
  protected Script script;
  protected LauncherInterface launcher;
  }
