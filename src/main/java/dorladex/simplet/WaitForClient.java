package dorladex.simplet;

/**
 * Implemented by clients that can be restarted.
 */
public interface WaitForClient
{
    /**
     * The caller passes the boolean. Each implementation decides how to use it.
     */
    public void restartClient(boolean use_auto_nav);
}
