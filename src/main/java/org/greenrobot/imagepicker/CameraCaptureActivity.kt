package org.greenrobot.imagepicker

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity

/**
 * Screen without a view of its own that has the device camera take one photo into a FileProvider
 * uri of the app and hands that uri to the caller's callback. Cancelling calls nothing.
 */
class CameraCaptureActivity : AppCompatActivity() {

    internal class CameraRun(val onCaptured: (Uri) -> Unit)

    private var requestId = 0
    private var photoUri: Uri? = null

    private val takePicture = registerForActivityResult(ActivityResultContracts.TakePicture()) { saved ->
        onPictureTaken(saved)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestId = intent.getIntExtra(EXTRA_REQUEST_ID, 0)
        photoUri = savedInstanceState?.getParcelable(STATE_PHOTO_URI)
        if (savedInstanceState == null) {
            val uri = CameraFiles.newPhotoUri(this)
            photoUri = uri
            try {
                takePicture.launch(uri)
            } catch (e: ActivityNotFoundException) {
                // No camera app on the device.
                PickerRequests.remove(requestId)
                finish()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(STATE_PHOTO_URI, photoUri)
    }

    private fun onPictureTaken(saved: Boolean) {
        val run = PickerRequests.remove(requestId) as? CameraRun
        val uri = photoUri
        if (saved && uri != null) {
            run?.onCaptured?.invoke(uri)
        }
        finish()
    }

    companion object {
        private const val EXTRA_REQUEST_ID = "EXTRA_REQUEST_ID"
        private const val STATE_PHOTO_URI = "STATE_PHOTO_URI"

        /** Asks for the camera permission when needed, then opens the camera. */
        fun start(context: Context, onCaptured: (Uri) -> Unit) {
            MediaAccess.requestCamera(context) {
                val id = PickerRequests.put(CameraRun(onCaptured))
                val intent = Intent(context, CameraCaptureActivity::class.java)
                    .putExtra(EXTRA_REQUEST_ID, id)
                if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        }
    }
}
