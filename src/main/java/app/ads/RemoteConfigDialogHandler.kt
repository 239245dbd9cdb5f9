package app.ads

import android.app.Activity

/**
 * Subclasses build and show the dialog. showRCKey is kept for callers to read.
 */
abstract class RemoteConfigDialogHandler(val showRCKey: String) {
    abstract fun buildDialog(activity: Activity): ConsentDialog
    abstract fun showDialog(rcKey: String, activity: Activity, onComplete: Runnable)

    companion object {
        /**
         * Offers the paywall for the tag through the listener BaseAdManager holds; the action runs
         * when the listener lets it.
         */
        fun show(activity: Activity, tag: String, action: Runnable?) {
            BaseAdManager.showPaywall(tag, activity, action)
        }
    }
}
