/*
 * Holds the ad manager and optional native style shared by the exit dialogs. setup must be called
 * before a dialog view is created. showExitDialog either shows the given dialog class or finishes
 * the activity at once, depending on a remote config flag.
 */
package org.greenrobot.exit

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import app.ads.BaseAdManager
import app.ads.NativeAdStyle
import app.ads.RemoteConfigHelper
import exitmodule.ExitConfigDefaults

class ExitModule private constructor(val adManager: BaseAdManager, val nativeStyle: NativeAdStyle?) {

    companion object ExitModuleCompanion {
        private lateinit var instance: ExitModule
        fun requireInstance(): ExitModule {
            // isInitialized reports whether setup has assigned the lateinit instance yet.
            if (::instance.isInitialized) {
                return instance
            } else {
                throw IllegalStateException("ExitModule is not configured")
            }
        }

        /**
         * Each call replaces the instance and adds the exit config defaults as overrides again.
         */
        fun setup(adManager: BaseAdManager, nativeStyle: NativeAdStyle? = null) {
            instance = ExitModule(adManager, nativeStyle)
            RemoteConfigHelper.addOverrides(ExitConfigDefaults.getDefaults())
        }

        fun showExitDialog(activity: AppCompatActivity, dialogFragmentClass: Class<*>) {
            // When the flag is true, the class must be a DialogFragment with a no-arg constructor,
            // or newInstance or the cast throws. The dialog is shown under the tag "exit_dialog".
            if (RemoteConfigHelper.getBoolean2(activity,"exit_dialog_enabled")) {
                (dialogFragmentClass.newInstance() as DialogFragment).show(activity.supportFragmentManager, "exit_dialog")
            } else {
                activity.finish()
            }
        }
    }
}
