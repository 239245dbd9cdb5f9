package app.ads;

import android.app.Activity;

/**
 * Full-screen ad used when an ad manager has none of its own: never shows, the action always runs.
 */
public class DefaultInterstitialFactory {
    public ConsentDialog create(Activity activity) {
        return new DummyInterstitial();
    }
}
