/*
 * An ad source that loads for an activity, reports the outcome through a BooleanCallback, and
 * gives its name.
 */
package app.ads;

import android.app.Activity;

public interface AdProvider {
    void load(Activity activity, BooleanCallback callback);

    String getName();
}
