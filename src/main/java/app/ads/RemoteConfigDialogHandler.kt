package app.ads

import android.app.Activity

/**
 * Subclasses build and show the dialog. showRCKey is kept for callers to read.
 */
abstract class RemoteConfigDialogHandler(val showRCKey: String) {
    abstract fun buildDialog(activity: Activity): Dialogs.ConsentDialog
    abstract fun showDialog(rcKey: String, activity: Activity, onComplete: Runnable)
}
