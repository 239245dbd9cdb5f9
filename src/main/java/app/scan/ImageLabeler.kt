package app.scan

import android.graphics.Bitmap
import h7.b_2
import h7.c_2

object ImageLabeler {
    interface LabelListener {
        fun onLabels(labels: List<*>)
    }

    private val options: i7.a_2 = i7.a_2.a_3()
        .k(2)
        .j()
        .i()
        .h()

    private val client: c_2 = b_2.a(options)


    fun labelBitmap(bitmap: Bitmap, listener: LabelListener) {
        val inputImage: d7.a_2 = d7.a_2.a(bitmap, 0)

        client.a(inputImage)
            .addOnSuccessListener { labels ->
                listener.onLabels(labels)
            }
            .addOnFailureListener {
                // A failure still reaches the listener, as an empty list, so callers need no
                // separate error path.
                listener.onLabels(emptyList<Any>())
            }
    }
}
