package ui

import android.app.Activity
import androidx.core.view.WindowCompat

/** Light (dark-icon) or dark (light-icon) system bars for an activity's window. */
object SystemBarsUtils {
    @JvmStatic
    fun setLightStatusBars(activity: Activity, light: Boolean) {
        WindowCompat.getInsetsController(activity.window, activity.window.decorView)
            .isAppearanceLightStatusBars = light
    }

    @JvmStatic
    fun setLightNavigationBars(activity: Activity, light: Boolean) {
        WindowCompat.getInsetsController(activity.window, activity.window.decorView)
            .isAppearanceLightNavigationBars = light
    }
}

/** The same helper under the name the onboarding screen uses. */
typealias SystemBarsHelper = SystemBarsUtils
