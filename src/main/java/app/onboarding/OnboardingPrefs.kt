package app.onboarding

import android.content.Context
import app.ads.RemoteConfigHelper

/**
 * Whether the splash leads to the onboarding. RC onboarding_show_frequency "never" turns it off;
 * any other value ("always" by default) shows it until it has been marked seen.
 */
object OnboardingPrefs {
    private const val PREFS = "onboarding_prefs"
    private const val KEY_SEEN = "onboarding_seen"

    fun shouldShowOnboarding(context: Context): Boolean =
        RemoteConfigHelper.getString3(context, "onboarding_show_frequency") != "never" &&
                !context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_SEEN, false)

    fun markSeen(context: Context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_SEEN, true).apply()
    }
}
