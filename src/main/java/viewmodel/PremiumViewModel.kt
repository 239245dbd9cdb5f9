package viewmodel

import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The background blur's shared state across its screens: the picked photo, its crop and whether
 * the user may save without the rewarded ad.
 */
class PremiumViewModel : ViewModel() {
    private var imageUri: Uri? = null
    private var croppedBitmap: Bitmap? = null
    private var premium = false
    private val selectedImage = MutableLiveData<Uri?>()

    fun getImageUri(): Uri? = imageUri

    fun setImageUri(uri: Uri) {
        imageUri = uri
    }

    /** The cropped photo the blur screen starts from. */
    fun getSourceBitmap(): Bitmap? = croppedBitmap

    fun setCroppedBitmap(bitmap: Bitmap?) {
        croppedBitmap = bitmap
    }

    fun isPremium(): Boolean = premium

    fun setPremium(premium: Boolean) {
        this.premium = premium
    }

    fun getSelectedImage(): LiveData<Uri?> = selectedImage
}
