package app.consent

import android.content.Context

/**
 * The splash interstitial is shown once, on the first launch that gets an ad loaded; later
 * launches use the app-open ad.
 */
object ConsentHelper {
    private const val PREFS = "splash_consent"
    private const val KEY_DONE = "splash_inters_once_done"

    fun isRequired(context: Context): Boolean =
        !context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_DONE, false)

    fun markDone(context: Context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_DONE, true).apply()
    }
}
