@file:JvmName("CoreTracker")

package analytics

import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import core.AnalyticsHolder

/** Firebase Analytics reached through [core.AnalyticsHolder]. */
val AnalyticsHolder.tracker: FirebaseAnalytics
    get() = Firebase.analytics
