/*
 * Holds the editor screen's flags and LiveData state, and chooses which category query to run from
 * those flags. Callers set isTattoo, isMale and sectionType before calling loadCategories.
 */
package app.resources2

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ads.SingleLiveEvent
import org.greenrobot.body_editor.api.AppRepository

class CategoryViewModel(private val application: Application) : AndroidViewModel(application) {
    private val _busyStatus = MutableLiveData<Boolean>()
    val busyStatus: LiveData<Boolean> = _busyStatus
    private val _doneEvents = SingleLiveEvent<Boolean>()
    val doneEvents: LiveData<Boolean> = _doneEvents
    var selectedState = MutableLiveData(false)
    /** True while the sticker categories are loading (the editor screens' progress bar). */
    val loadingState = MutableLiveData(false)
    /**
     * Returns the same object as loadingState, so observers of either name see one shared value.
     */
    val busyState get() = loadingState
    var hasFlag = MutableLiveData(false)

    var isTattoo = false
    var isMale = false
    var sectionType: EditorType? = null
    var imageUri: Uri? = null

    fun refresh() {
        _doneEvents.postValue(true)
    }

    /**
     * Tattoo mode takes priority over isMale. With isTattoo true and sectionType TYPE_MUSCLE the
     * query is "man" with muscle = 1, otherwise "man" and "tattoo". Without tattoo, isMale picks
     * "man" or "women".
     */
    fun loadCategories() {
        if (isTattoo) {
            if (sectionType == EditorType.TYPE_MUSCLE) AppRepository.getCategories(application, "man", muscle = 1)
            else AppRepository.getCategories(application, "man", "tattoo")
        } else if (isMale) AppRepository.getCategories(application, "man")
        else AppRepository.getCategories(application, "women")
    }

    fun postBusy(value: Boolean) = _busyStatus.postValue(value)
}
