package app.ads;

/**
 * Interstitial counters for the current session. actionCount grows by one for every interstitial
 * shown; a negative lastIndex means unset.
 */
public final class AdSessionState {
    public static int actionCount = 0;
    public static int lastIndex = -1;

    private AdSessionState() {
    }
}
