package dorladex.dorladex.browser;

import dorladex.dorladex.Debug;

public class JNIHelpBrowser
{
    static private JNIHelpBrowser instance = null;

    private boolean libraryLoaded = false; //true when the ezwcrtl library has been loaded

    private boolean valid = false;   // True if the native browser can be used

    private boolean validated; // True once the native browser has been checked

    public native void displayURL(String url);

    public native int libParam(String key);
    private JNIHelpBrowser()
    {
    }

    static public JNIHelpBrowser getInstance()
    {
        if (instance == null)
        {
            instance = new JNIHelpBrowser();
        }
        // Returns null rather than the instance when the native browser cannot be used, so callers
        // must check for null.
        if (instance.isValid())
        {
            return instance;
        }
        return null;
    }

    private static boolean doLibLoad()
    {
        try
        {
            System.loadLibrary("ezwcrtl");
            return true;
        }
        catch(java.lang.UnsatisfiedLinkError e)
        {
            // A missing library shows up as UnsatisfiedLinkError and is reported as false instead
            // of being thrown.
            return false;
        }
    }

    public boolean showDocument(String url)
    {
        if (!libraryLoaded)
        {
            doLibLoad();
        }

        // without a valid native browser we can't do anything ...

        if (!valid)
        {
            return false;
        }

        displayURL(url);
        return true;
    }

    /**
     * Checks whether the native browser library is loaded and usable.
     */
    public boolean isValid()
    {
        if (!libraryLoaded)
        {
            libraryLoaded = doLibLoad();
            // if the library just did not load ...
            if (!libraryLoaded)
            {
                Debug.report(
                    "FLOW",
                    5,
                    "Could not load native browser library. Using Java browser instead.");
                valid = false;
                // Marks the check as done, so libParam is never called when the library did not
                // load.
                validated = true;
            }
        }

        try
        {
            // only check once
            if (validated == false)
            {
                // Set before the native call, so a call that throws is never retried and later
                // calls return the stored result.
                validated = true; // we will be validated after we run this test

                // A negative value from libParam marks the native browser as unusable.
                valid = libParam("ezwebcon_browser_jni") >= 0;
            }
        }
        catch(Exception e)
        {
            valid = false;
        }
        catch(Throwable e)
        {
        }

        return valid;
    }
}
