package premium

import android.content.Context

/**
 * Keeps the body resizer tutorial's "don't show again" choice. It grants nothing paid.
 */
class PremiumManager private constructor() {

    /** Stores the choice; the tutorial is not shown again. */
    fun grant(context: Context) {
        prefs(context).edit().putBoolean(KEY_DEMO_DISMISSED, true).apply()
    }

    fun isGranted(context: Context): Boolean = prefs(context).getBoolean(KEY_DEMO_DISMISSED, false)

    private fun prefs(context: Context) =
        context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    companion object {
        private const val PREFS_NAME = "mn_bd_prefs"
        private const val KEY_DEMO_DISMISSED = "demo_dismissed"

        val instance: PremiumManager by lazy { PremiumManager() }
    }
}
