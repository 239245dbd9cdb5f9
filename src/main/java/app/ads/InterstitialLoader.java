package app.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Base of the SDK-specific full-screen ads. A subclass loads and shows the ad and reports back
 * with onLoaded/onLoadFailed and onAdClosed/onShowFailed; this class gates the show on the remote
 * config keys, runs the caller's action afterwards and counts the ads shown.
 */
public abstract class InterstitialLoader extends ConsentDialog {
    private final String rcKey;
    private boolean loaded = false;
    private boolean loadFinished = false;
    private Runnable onLoaded;
    private Runnable pendingAction;

    public InterstitialLoader(String rcKey) {
        this.rcKey = rcKey;
    }

    public abstract boolean isReady(Activity activity);

    protected abstract void show(String text, Activity activity);

    protected abstract void load(Activity activity);

    protected abstract void destroy();

    protected abstract String getTypeName();

    @Override
    public void show(String tag, Activity activity, String showRCKey, Runnable action) {
        boolean enabled = RemoteConfigHelper.getBoolean2(activity, rcKey)
                && RemoteConfigHelper.getBoolean2(activity, showRCKey);
        if (!enabled || !isReady(activity)) {
            Log.d("QW_" + getTypeName(), "Not shown for " + tag + (enabled ? ": not ready" : ": disabled"));
            if (enabled) {
                prepare(activity);
            }
            if (action != null) {
                action.run();
            }
            return;
        }
        pendingAction = action;
        loaded = false;
        loadFinished = false;
        show(tag, activity);
    }

    @Override
    public ConsentDialog setOnLoaded(Runnable onLoaded) {
        if (loadFinished) {
            new Handler(Looper.getMainLooper()).post(onLoaded);
        } else {
            this.onLoaded = onLoaded;
        }
        return this;
    }

    @Override
    public boolean isLoaded() {
        return loaded;
    }

    protected void onLoaded() {
        loaded = true;
        finishLoad();
    }

    protected void onLoadFailed() {
        loaded = false;
        finishLoad();
    }

    /**
     * The ad was shown and closed: it counts as a shown interstitial and the action runs.
     */
    protected void onAdClosed() {
        AdSessionState.actionCount++;
        runPendingAction();
    }

    protected void onShowFailed() {
        runPendingAction();
    }

    private void finishLoad() {
        loadFinished = true;
        Runnable callback = onLoaded;
        onLoaded = null;
        if (callback != null) {
            callback.run();
        }
    }

    private void runPendingAction() {
        Runnable action = pendingAction;
        pendingAction = null;
        if (action != null) {
            action.run();
        }
    }
}
