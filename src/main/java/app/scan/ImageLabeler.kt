/*
 * Finds and classifies objects in a still bitmap with ML Kit and reports them through a callback.
 * One detector is built when the object is first used and is shared by every call. It is set up
 * for single images, with multiple objects and classification turned on. `labelBitmap` starts an
 * asynchronous run, and the listener gets an empty list when detection fails.
 */
package app.scan

import android.graphics.Bitmap
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.objects.DetectedObject
import com.google.mlkit.vision.objects.ObjectDetection
import com.google.mlkit.vision.objects.ObjectDetector
import com.google.mlkit.vision.objects.defaults.ObjectDetectorOptions

object ImageLabeler {
    interface LabelListener {
        fun onLabels(labels: List<DetectedObject>)
    }

    private val options: ObjectDetectorOptions = ObjectDetectorOptions.Builder()
        .setDetectorMode(ObjectDetectorOptions.SINGLE_IMAGE_MODE)
        .enableMultipleObjects()
        .enableClassification()
        .build()

    private val client: ObjectDetector = ObjectDetection.getClient(options)


    fun labelBitmap(bitmap: Bitmap, listener: LabelListener) {
        // A rotation of 0 treats the bitmap as already upright.
        val inputImage: InputImage = InputImage.fromBitmap(bitmap, 0)

        client.process(inputImage)
            .addOnSuccessListener { labels ->
                listener.onLabels(labels)
            }
            .addOnFailureListener {
                listener.onLabels(emptyList())
            }
    }
}
