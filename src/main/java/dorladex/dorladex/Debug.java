package dorladex.dorladex;

import java.applet.Applet;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.util.Enumeration;
import java.util.Hashtable;

///////////////////////////////////////////////////////////////////////////
//
//      The Debug class.
//              - prints reports on the console, filtered by a level for
//                each category; the levels are kept in the preferences.
//
///////////////////////////////////////////////////////////////////////////
public class Debug
  {
  //************************************************************************
  //
  //      init(applet, console)
  //      - console turns all console output on or off.
  //
  //************************************************************************
  public static void init(Applet applet, boolean console)
    {
    Debug.console = console;
    }

  //************************************************************************
  //
  //      report(category, level, msg)
  //      - prints msg when its level is at or below its category's level.
  //
  //************************************************************************
  public static void report(String category, int level, String msg)
    {
    if (console && level <= getLevel(category))
      System.out.println(category + ": " + msg);
    }

  public static void report(String msg)
    {
    report(OEMInfo.getApplicationDebugCategoryName(), 0, msg);
    }

  public static void printStackTrace(Throwable e)
    {
    if (console)
      e.printStackTrace();
    }

  //************************************************************************
  //
  //      levels of the categories; 0 for a category not yet set.
  //
  //************************************************************************
  static int getLevel(String category)
    {
    Integer level = (Integer) levels.get(category);
    return (level == null ? 0 : level.intValue());
    }

  static void setLevel(String category, int level)
    {
    levels.put(category, Integer.valueOf(level));
    }

  //************************************************************************
  //
  //      userSetDebugLevelsDialog(frame, prefs)
  //      - lets the user set the level of each category; OK sets and
  //        saves them.
  //
  //************************************************************************
  public static void userSetDebugLevelsDialog(Frame frame, Preferences prefs)
    {
    Panel fields = new Panel(new GridLayout(0, 2));
    Hashtable tfs = new Hashtable();
    for (Enumeration e = levels.keys(); e.hasMoreElements(); )
      {
      String category = (String) e.nextElement();
      TextField tf = new TextField("" + getLevel(category), 4);
      tfs.put(category, tf);
      fields.add(new Label(category));
      fields.add(tf);
      }
    if (!"OK".equals(new ButtonDialog(frame, "Debug Levels", fields,
	new String[] {"OK", "Cancel"}).getPressed()))
      return;
    for (Enumeration e = tfs.keys(); e.hasMoreElements(); )
      {
      String category = (String) e.nextElement();
      try
        {
        int level = Integer.parseInt(((TextField) tfs.get(category)).getText().trim());
        setLevel(category, level);
        prefs.put("debug." + category, "" + level);
        }
      catch (NumberFormatException nfe)
        {
        }
      }
    }

  //************************************************************************
  //      Static data
  //************************************************************************
  private static boolean console = true;
  private static Hashtable levels = new Hashtable();
  static
    {
    setLevel("FLOW", 0);
    setLevel("SHELL", 0);
    setLevel(OEMInfo.getApplicationDebugCategoryName(), 0);
    }
  }
