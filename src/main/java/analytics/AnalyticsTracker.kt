/*
 * Every accessor ignores its holder and returns the Firebase Analytics instance of the default
 * Firebase app. The overloads differ only in name and in which of four AnalyticsHolder types they
 * accept, so all callers share one instance.
 */
package analytics

import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics

/**
 * Firebase Analytics of the default Firebase app, reached through one of the holders.
 */
object AnalyticsTracker {
    /**
     * The parameter is a non-null Kotlin type, so a Java caller passing null gets a
     * NullPointerException before Firebase is reached.
     */
    @JvmStatic
    fun get(holder: platform.AnalyticsHolder): FirebaseAnalytics = Firebase.analytics

    @JvmStatic
    fun create(holder: platform.AnalyticsHolder): FirebaseAnalytics = Firebase.analytics

    @JvmStatic
    fun from(holder: appcore.AnalyticsHolder): FirebaseAnalytics = Firebase.analytics

    @JvmStatic
    fun from(holder: platform.AnalyticsHolder): FirebaseAnalytics = Firebase.analytics

    @JvmStatic
    fun of(holder: tracking.AnalyticsHolder): FirebaseAnalytics = Firebase.analytics

    @JvmStatic
    fun getAnalytics(holder: platform.AnalyticsHolder): FirebaseAnalytics = Firebase.analytics

    @JvmStatic
    fun getInstance(holder: platform.AnalyticsHolder): FirebaseAnalytics = Firebase.analytics

    @JvmStatic
    fun getInstance(holder: core.AnalyticsHolder): FirebaseAnalytics = Firebase.analytics

    @JvmStatic
    fun getAnalytics(holder: core.AnalyticsHolder): FirebaseAnalytics = Firebase.analytics
}
