package app.analytics

import android.os.Bundle
import app.core.AnalyticsHolder
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics

/**
 * Sends events to Firebase Analytics.
 */
class AnalyticsTracker private constructor(private val analytics: FirebaseAnalytics) {

    fun track(event: String, params: Bundle?) {
        analytics.logEvent(event, params)
    }

    companion object {
        @JvmStatic
        fun get(holder: AnalyticsHolder): AnalyticsTracker = AnalyticsTracker(Firebase.analytics)

        /** Firebase Analytics itself, for callers that log through logEvent. */
        @JvmStatic
        fun from(holder: app.platform.AnalyticsHolder): FirebaseAnalytics = Firebase.analytics

        /** Firebase Analytics itself, for the body editor's result screen. */
        @JvmStatic
        fun get(holder: app.platform.AnalyticsHolder): FirebaseAnalytics = Firebase.analytics
    }
}
