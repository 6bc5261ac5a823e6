/*
 * Stacks one Label per line of text in a single-column grid, splitting at each newline and using
 * the given alignment and gaps.
 */
package dorladex.dorladex;

import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.util.StringTokenizer;

///////////////////////////////////////////////////////////////////////////
//
//      LinkLabel extends Panel
//              - a label of several lines, split at each '\n'.
//
///////////////////////////////////////////////////////////////////////////
public class LinkLabel extends Panel
  {
  public LinkLabel(String text, int alignment, int hgap, int vgap)
    {
    super(new GridLayout(0, 1, hgap, vgap));
    // Empty lines are skipped, so "a\n\nb" gives two labels and empty text gives an empty panel.
    StringTokenizer st = new StringTokenizer(text, "\n");
    while (st.hasMoreTokens())
      add(new Label(st.nextToken(), alignment));
    }
  }
