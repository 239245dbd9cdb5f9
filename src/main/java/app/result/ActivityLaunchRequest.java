/*
 * Pairs an Intent with its ActivityLaunchOptions; both are set once in the constructor and
 * returned as given, with no null checks.
 */
package app.result;

import android.content.Intent;

import app.options.ActivityLaunchOptions;

public class ActivityLaunchRequest {

    private Intent intent;
    private ActivityLaunchOptions options;
    public ActivityLaunchRequest(final Intent intent, final ActivityLaunchOptions options) {
        this.intent = intent;
        this.options = options;
    }
    public Intent getIntent(){
        return this.intent;
    }
    public ActivityLaunchOptions getOptions(){
        return this.options;
    }
}
