/*
 * Constant build identifiers shown by Simplet and in the window title.
 */
package dorladex.simplet;

/** Version information for Simplet. */

public class Version {
    public static final String   value="V1.2";
    public static final String   date="7/7/99";
    public static final long     build=43;
};
