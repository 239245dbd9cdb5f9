package processing

import android.graphics.Bitmap
import android.util.Log
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.segmentation.subject.SubjectSegmentation
import com.google.mlkit.vision.segmentation.subject.SubjectSegmenterOptions

/**
 * Finds the subject of a photo with ML Kit subject segmentation. [onResult] gets, on the main
 * thread, the photo itself and the subject alone on a transparent background (null when nothing
 * was found). After [release] no further result is delivered.
 */
class ImageProcessor(private val onResult: (Bitmap?, Bitmap?) -> Unit) {
    private val segmenter =
        SubjectSegmentation.getClient(SubjectSegmenterOptions.Builder().enableForegroundBitmap().build())

    @Volatile
    private var released = false

    fun process(bitmap: Bitmap) {
        segmenter.process(InputImage.fromBitmap(bitmap, 0))
            .addOnSuccessListener { result ->
                if (!released) onResult(bitmap, result.foregroundBitmap)
            }
            .addOnFailureListener { e ->
                Log.e(TAG, "Subject segmentation failed", e)
                if (!released) onResult(bitmap, null)
            }
    }

    fun release() {
        released = true
        segmenter.close()
    }

    private companion object {
        const val TAG = "ImageProcessor"
    }
}
