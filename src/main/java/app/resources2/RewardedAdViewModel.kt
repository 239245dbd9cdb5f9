package app.resources2

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.ads.SingleLiveEvent

/**
 * Premium and save state of one body editor session, shared by its activity and fragments.
 */
class RewardedAdViewModel : ViewModel() {
    private var premiumGranted = false
    private var subscribed = false
    private val _saveRequest = SingleLiveEvent<Boolean>()

    /**
     * Asks the result screen to save; it answers through the rewarded-ad gate.
     */
    val saveRequest: LiveData<Boolean> = _saveRequest

    /**
     * True once the result has been saved, so leaving no longer asks to discard it.
     */
    var isRewardedAdShown = false
        private set

    /**
     * Premium came with the launch or was bought in the rewarded-ad dialog: saving and sharing
     * skip the gate.
     */
    val isPremium: Boolean
        get() = premiumGranted || subscribed

    fun hasPremium(): Boolean = isPremium

    fun setPremiumGranted(granted: Boolean) {
        premiumGranted = granted
    }

    fun setSubscribed(subscribed: Boolean) {
        this.subscribed = subscribed
    }

    private var skipEnabled = false

    /** Written by the purple editor screen; nothing in the editor reads it. */
    fun setSkipEnabled(enabled: Boolean) {
        skipEnabled = enabled
    }

    fun setSaved(saved: Boolean) {
        isRewardedAdShown = saved
    }

    fun showRewardedAd() {
        _saveRequest.value = true
    }
}
