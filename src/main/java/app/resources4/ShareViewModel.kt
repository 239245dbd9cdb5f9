package app.resources4

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ads.SingleLiveEvent

/**
 * State the background remover's screens share through their activity: the working bitmap, the
 * saved image's uri, the loading and segmentation flags, the gradient backgrounds and the back
 * event the activity hands to the edit screen.
 */
class ShareViewModel : ViewModel() {

    /** A uri to crop; the home screen opens the cropper for each one. */
    val imageUri: LiveData<Uri?> = MutableLiveData()

    /** The picture being worked on: the processed photo, then the flattened cut-out. */
    var bitmap: Bitmap? = null

    /** The image saved last (by the cut-out or the edit screen), shown and shared by the share screen. */
    var sharedUri: Uri? = null

    var isSaving: Boolean = false

    private val processing = MutableLiveData(false)
    val processingState: LiveData<Boolean> = processing

    /** True while segmentation runs; read back through [processingState]. */
    var isProcessing: Boolean
        get() = processing.value == true
        set(value) {
            processing.value = value
        }

    private val loading = MutableLiveData(false)

    /** The activity's loading overlay. */
    val loadingState: LiveData<Boolean> = loading

    private val backEvent = SingleLiveEvent<Unit>()
    private val gradients = MutableLiveData<List<Drawable>>()

    /** Called from worker threads too. */
    fun setLoading(isLoading: Boolean) {
        loading.postValue(isLoading)
    }

    fun setImage(image: Bitmap) {
        bitmap = image
    }

    fun getCutBitmap(): Bitmap? = bitmap

    fun setSavedUri(uri: Uri?) {
        sharedUri = uri
    }

    fun getBackEvent(): LiveData<Unit> = backEvent

    /** System back on the edit screen: the screen decides (discard dialog). */
    fun sendBackEvent() {
        backEvent.value = Unit
    }

    fun getGradients(): LiveData<List<Drawable>> = gradients

    fun loadGradients() {
        gradients.value = GRADIENT_COLORS.map { (start, end) ->
            GradientDrawable(GradientDrawable.Orientation.TL_BR, intArrayOf(Color.parseColor(start), Color.parseColor(end)))
        }
    }

    private companion object {
        val GRADIENT_COLORS = listOf(
            "#FF8A2387" to "#FFF27121",
            "#FF00C6FF" to "#FF0072FF",
            "#FF11998E" to "#FF38EF7D",
            "#FFFC466B" to "#FF3F5EFB",
            "#FFF7971E" to "#FFFFD200",
            "#FF232526" to "#FF414345",
            "#FFEE9CA7" to "#FFFFDDE1",
            "#FF834D9B" to "#FFD04ED6"
        )
    }
}
