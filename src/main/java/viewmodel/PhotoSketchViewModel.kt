package viewmodel

import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.color.DrawableIds
import app.filter2.FilterViewData
import app.filter2.SketchFilter
import app.livedata.SingleLiveEvent
import cropscale.CropScaleViewData
import java.io.File

/**
 * Screen state of the photo sketch activity, shared with its fragments.
 */
class PhotoSketchViewModel : ViewModel() {
    private val toolbarVisible = MutableLiveData<Boolean>()
    private val toolbarTitle = MutableLiveData<Int>()
    private val actionsVisible = MutableLiveData<Boolean>()
    private val homeVisible = MutableLiveData<Boolean>()
    private val loading = MutableLiveData<Boolean>()
    private val messageText = SingleLiveEvent<String>()
    private val homeRequests = SingleLiveEvent<Boolean>()
    private val cropRequests = SingleLiveEvent<Boolean>()
    private val scales = MutableLiveData<List<CropScaleViewData>>()
    private val filters = MutableLiveData<List<FilterViewData>>()
    private var premiumGranted = false
    private var premium = false
    private var completed = false
    private var needPersist = true
    private var hasResult = false
    private var sourceUri: Uri? = null
    private var croppedBitmap: Bitmap? = null
    private var resultFile: File? = null

    /**
     * Set when the activity's Done button asks the editor to save.
     */
    val rewardState = SingleLiveEvent<Boolean>()

    /** The editor's filter strip, one item per [SketchFilter], the first selected. */
    val filterList: LiveData<List<FilterViewData>> get() = filters

    fun toolbarVisibility(): LiveData<Boolean> = toolbarVisible

    fun title(): LiveData<Int> = toolbarTitle

    fun doneVisibility(): LiveData<Boolean> = actionsVisible

    fun homeVisibility(): LiveData<Boolean> = homeVisible

    fun progressVisibility(): LiveData<Boolean> = loading

    fun message(): LiveData<String> = messageText

    fun cropScales(): LiveData<List<CropScaleViewData>> = scales

    /**
     * Set when the activity's Done button confirms the crop.
     */
    fun cropConfirmed(): LiveData<Boolean> = cropRequests

    /**
     * Set when the activity's Home button asks the result screen to go back home.
     */
    fun getState(): LiveData<Boolean> = homeRequests

    fun setPremiumGranted(granted: Boolean) {
        premiumGranted = granted
    }

    fun setPremium(isPremium: Boolean) {
        premium = isPremium
    }

    /** True on the result screen (toolbar with Home, no Done); false on the home screen (no toolbar). */
    fun setCurrentPedestal(onResult: Boolean) {
        toolbarVisible.value = onResult
        homeVisible.value = onResult
        if (onResult) actionsVisible.value = false
    }

    fun setToolbarVisible(visible: Boolean) {
        toolbarVisible.value = visible
    }

    fun setToolbarTitle(resId: Int) {
        toolbarTitle.value = resId
    }

    fun setTitle(resId: Int) {
        toolbarTitle.value = resId
    }

    fun setActionText(resId: Int) {
        toolbarTitle.value = resId
    }

    /** The crop and editor screens' Done button. */
    fun setBackVisible(visible: Boolean) {
        actionsVisible.value = visible
    }

    fun setBackButtonVisible(visible: Boolean) {
        actionsVisible.value = visible
    }

    /** The Home button. */
    fun setActionsVisible(visible: Boolean) {
        homeVisible.value = visible
    }

    fun setActionButtonVisible(visible: Boolean) {
        homeVisible.value = visible
    }

    /** Callable from any thread. */
    fun setLoading(show: Boolean) {
        loading.postValue(show)
    }

    fun setMessage(text: String) {
        messageText.value = text
    }

    /** A new photo: its work is not saved yet. */
    fun setSourceUri(uri: Uri) {
        sourceUri = uri
        needPersist = true
        hasResult = false
    }

    fun imageSource(): Uri? = sourceUri

    fun setCroppedBitmap(bitmap: Bitmap?) {
        croppedBitmap = bitmap
    }

    /** The cropped photo the editor starts from. */
    fun getOriginalBitmap(): Bitmap? = croppedBitmap

    fun setResultFile(file: File) {
        resultFile = file
    }

    fun getFinalFile(): File = checkNotNull(resultFile)

    fun setNeedPersist(need: Boolean) {
        needPersist = need
    }

    fun setHasResult(result: Boolean) {
        hasResult = result
    }

    fun setCompleted(done: Boolean) {
        completed = done
    }

    fun isSaved(): Boolean = completed || !needPersist

    /** Done: confirms the crop on the crop screen, saves on the editor. */
    fun save() {
        if (cropRequests.hasActiveObservers()) cropRequests.value = true
        if (rewardState.hasActiveObservers()) rewardState.value = true
    }

    fun goHome() {
        if (homeRequests.hasActiveObservers()) homeRequests.value = true
    }

    /** The crop screen's nine ratios, free first and selected. */
    fun loadCropScales() {
        scales.value = listOf(
            CropScaleViewData(DrawableIds.mn_ph_sk_crop_free, "Free", false, 1, 1, true),
            CropScaleViewData(DrawableIds.mn_ph_sk_crop_1_to_1, "1:1", true, 1, 1),
            CropScaleViewData(DrawableIds.mn_ph_sk_crop_4_to_3, "4:3", true, 4, 3),
            CropScaleViewData(DrawableIds.mn_ph_sk_crop_4_to_5, "4:5", true, 4, 5),
            CropScaleViewData(DrawableIds.mn_ph_sk_crop_4_to_6, "4:6", true, 4, 6),
            CropScaleViewData(DrawableIds.mn_ph_sk_crop_9_to_16, "9:16", true, 9, 16),
            CropScaleViewData(DrawableIds.mn_ph_sk_crop_16_to_9, "16:9", true, 16, 9),
            CropScaleViewData(DrawableIds.mn_ph_sk_crop_1_to_2, "1:2", true, 1, 2),
            CropScaleViewData(DrawableIds.mn_ph_sk_crop_2_to_1, "2:1", true, 2, 1)
        )
    }

    /** The editor's strip of all filters, the first selected. */
    fun load() {
        filters.value = SketchFilter.values().mapIndexed { i, filter -> FilterViewData(filter, i == 0) }
    }
}
