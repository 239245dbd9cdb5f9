package app.ads;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * Base class for native ad loaders.
 */
public abstract class NativeAdLoader {

    /**
     * Loads a native ad into the given container layout.
     *
     * @param activity  Host activity
     * @param container LinearLayout container to inject native ad view into
     * @param style     Native ad style
     */
    public abstract void loadInto(Activity activity, LinearLayout container, NativeAdStyle style);
}
