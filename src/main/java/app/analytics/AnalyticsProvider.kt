package app.analytics

import app.firebase.FirebaseEntry
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics

/**
 * Firebase Analytics of the default Firebase app.
 */
object AnalyticsProvider {
    @JvmStatic
    fun analytics(entry: FirebaseEntry): FirebaseAnalytics = Firebase.analytics
}
