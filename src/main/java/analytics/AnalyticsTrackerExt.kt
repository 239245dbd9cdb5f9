package analytics

import com.google.firebase.analytics.FirebaseAnalytics
import tracking.AnalyticsHolder

/** Firebase Analytics reached through [AnalyticsHolder] (body editor's default result screen). */
val AnalyticsHolder.analyticsTracker: FirebaseAnalytics
    get() = AnalyticsTracker.of(this)
