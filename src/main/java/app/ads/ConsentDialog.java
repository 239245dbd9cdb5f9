package app.ads;

import android.app.Activity;
import android.content.Intent;

/**
 * A full-screen ad (interstitial, app-open or rewarded) as the screens use it: prepared for an
 * activity, shown for a placement tag when its remote config key allows, then the caller's action
 * runs.
 */
public abstract class ConsentDialog {

    /**
     * Makes the ad ready for the activity, loading it when needed.
     */
    protected abstract void prepare(Activity activity);

    /**
     * Shows the ad if showRCKey is on and the ad is ready; the action runs afterwards in any case
     * (for a rewarded ad: only once the reward is earned).
     */
    public abstract void show(String tag, Activity activity, String showRCKey, Runnable action);

    /**
     * As show with an action, where the action starts the intent and closes the activity.
     */
    public void show(String tag, Activity activity, String showRCKey, Intent intent) {
        show(tag, activity, showRCKey, () -> {
            activity.startActivity(intent);
            activity.finish();
        });
    }

    /**
     * Runs onLoaded once, when the current load attempt has finished (loaded or failed).
     */
    public abstract ConsentDialog setOnLoaded(Runnable onLoaded);

    public abstract boolean isLoaded();
}
