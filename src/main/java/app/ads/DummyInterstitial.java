/*
 * An interstitial loader that never has an ad: it reports not ready, and every load or show
 * attempt reports failure at once through the base class callbacks.
 */
package app.ads;

import android.app.Activity;

public class DummyInterstitial extends InterstitialLoader {

    public DummyInterstitial() {
        super("_dummy_inters_loader_always_disabled");
    }

    @Override
    public boolean isReady(Activity activity) {
        return false;
    }

    @Override
    protected void show(String text, Activity activity) {
        // Failing immediately still gives callers waiting on a show an outcome.
        onShowFailed();
    }

    @Override
    protected void load(Activity activity) {
        onLoadFailed();
    }

    @Override
    protected void prepare(Activity activity) { }

    @Override
    protected void destroy() { }

    @Override
    protected String getTypeName() {
        return "dummy_inters";
    }
}
