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

    fun isSubscribed(): Boolean = subscribed
}
