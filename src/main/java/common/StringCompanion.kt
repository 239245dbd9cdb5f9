package common

import androidx.lifecycle.ViewModel

/**
 * Premium state of the video maker, shared by its activity and fragments.
 */
class StringCompanion : ViewModel() {
    private var subscribed = false

    fun premiumGranted(granted: Boolean) {
        subscribed = granted
    }

    /** Set by the rewarded dialog when the subscription screen comes back with a purchase. */
    fun markWatched(granted: Boolean) {
        subscribed = granted
    }

    fun isSubscribed(): Boolean = subscribed
}
