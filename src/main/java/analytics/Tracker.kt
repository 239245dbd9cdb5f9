package analytics

import com.google.firebase.analytics.FirebaseAnalytics
import tracking.AnalyticsHolder

/** Firebase Analytics reached through [AnalyticsHolder]. */
val AnalyticsHolder.tracker: FirebaseAnalytics
    get() = AnalyticsTracker.of(this)
