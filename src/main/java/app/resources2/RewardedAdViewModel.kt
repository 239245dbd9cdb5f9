package app.resources2

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.ads.SingleLiveEvent

/**
 * Premium and save state of one body editor session, shared by its activity and fragments.
 */
class RewardedAdViewModel : ViewModel() {
    private var premiumGranted = false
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

    fun setPremiumGranted(granted: Boolean) {
        premiumGranted = granted
    }

    fun setSaved(saved: Boolean) {
        isRewardedAdShown = saved
    }

    fun showRewardedAd() {
        _saveRequest.value = true
    }
}
