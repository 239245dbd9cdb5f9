package app.options;

import androidx.core.app.ActivityOptionsCompat;

/**
 * Transition options passed along with the Intent when an activity is started.
 */
public class ActivityLaunchOptions {

    private final ActivityOptionsCompat options;

    public ActivityLaunchOptions(final ActivityOptionsCompat options) {
        this.options = options;
    }

    public ActivityOptionsCompat getOptions() {
        return this.options;
    }
}
