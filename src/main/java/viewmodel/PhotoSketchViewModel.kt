package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Screen state of the photo sketch activity, shared with its fragments.
 */
class PhotoSketchViewModel : ViewModel() {
    private val toolbarVisible = MutableLiveData<Boolean>()
    private val toolbarTitle = MutableLiveData<Int>()
    private val actionsVisible = MutableLiveData<Boolean>()
    private val homeVisible = MutableLiveData<Boolean>()
    private val loading = MutableLiveData<Boolean>()
    private val messageText = MutableLiveData<String>()
    private val homeRequests = MutableLiveData<Boolean>()
    private var premiumGranted = false
    private var completed = false

    /**
     * Set when the activity's Done button asks the editor to save.
     */
    val rewardState = MutableLiveData<Boolean>()

    fun toolbarVisibility(): LiveData<Boolean> = toolbarVisible

    fun title(): LiveData<Int> = toolbarTitle

    fun doneVisibility(): LiveData<Boolean> = actionsVisible

    fun homeVisibility(): LiveData<Boolean> = homeVisible

    fun progressVisibility(): LiveData<Boolean> = loading

    fun message(): LiveData<String> = messageText

    /**
     * Set when the activity's Home button asks the result screen to go back home.
     */
    fun getState(): LiveData<Boolean> = homeRequests

    fun setPremiumGranted(granted: Boolean) {
        premiumGranted = granted
    }

    fun setCompleted(done: Boolean) {
        completed = done
    }

    fun isSaved(): Boolean = completed

    fun save() {
        rewardState.value = true
    }

    fun goHome() {
        homeRequests.value = true
    }
}
