/*
 * Reads text from a bitmap with five ML Kit recognizers in this order: Latin, Chinese, Japanese,
 * Devanagari, then Korean. Their blocks are merged into one list, which goes once to the listener.
 * Each stage calls the next from both its success and failure callbacks, so a failing recognizer
 * loses only its own blocks. Only one scan runs at a time. `busy`, `results` and `pendingListener`
 * belong to the running scan, and later requests wait in `queued` until `notifyListener` starts
 * them in arrival order.
 */
package app.scan

import android.graphics.Bitmap
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.TextRecognizer
import com.google.mlkit.vision.text.chinese.ChineseTextRecognizerOptions
import com.google.mlkit.vision.text.devanagari.DevanagariTextRecognizerOptions
import com.google.mlkit.vision.text.japanese.JapaneseTextRecognizerOptions
import com.google.mlkit.vision.text.korean.KoreanTextRecognizerOptions
import com.google.mlkit.vision.text.latin.TextRecognizerOptions

object TextScanPipeline {

    interface ResultListener {
        fun onResults(results: List<Text.TextBlock>)
    }

    /**
     * Set at the start of each scan and read only by `notifyListener`. It is not cleared after
     * delivery.
     */
    private var pendingListener: ResultListener? = null
    /**
     * Collects blocks across the five stages of one scan and is cleared when the next scan starts.
     */
    private val results = mutableListOf<Text.TextBlock>()

    // Scans requested while another is running wait here and start in order.
    private var busy = false
    /**
     * Holds each waiting bitmap and its listener until its turn.
     */
    private val queued = ArrayDeque<Pair<Bitmap, ResultListener>>()

    /**
     * Built once when the object is first used and reused by every scan.
     */
    private val clientA: TextRecognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
    private val clientB: TextRecognizer =
        TextRecognition.getClient(
            ChineseTextRecognizerOptions.Builder()
                .build()
        )
    private val clientC: TextRecognizer =
        TextRecognition.getClient(
            DevanagariTextRecognizerOptions.Builder()
                .build()
        )
    private val clientD: TextRecognizer =
        TextRecognition.getClient(
            JapaneseTextRecognizerOptions.Builder()
                .build()
        )
    private val clientE: TextRecognizer =
        TextRecognition.getClient(
            KoreanTextRecognizerOptions.Builder()
                .build()
        )

    // Runs the recognizers one after another (A, B, D, C, E), collecting blocks with distinct text
    @Synchronized
    fun scanBitmap(bitmap: Bitmap, listener: ResultListener) {
        // A request made during a running scan returns at once, and its listener is called later
        // through `notifyListener`.
        if (busy) {
            queued.addLast(bitmap to listener)
            return
        }
        busy = true
        pendingListener = listener
        results.clear()
        // This one `InputImage` is passed through all five stages.
        val image: InputImage = InputImage.fromBitmap(bitmap, 0)

        clientA.process(image).addOnSuccessListener { result ->
            for (block in result.textBlocks) if (!containsResult(block)) results.add(block)
            runStageB(image)
        }.addOnFailureListener { runStageB(image) }
    }

    private fun runStageB(image: InputImage) {
        clientB.process(image).addOnSuccessListener { result ->
            for (block in result.textBlocks) if (!containsResult(block)) results.add(block)
            runStageD(image)
        }.addOnFailureListener { runStageD(image) }
    }

    /**
     * Runs fourth, after Japanese, and leads to the Korean stage.
     */
    private fun runStageC(image: InputImage) {
        clientC.process(image).addOnSuccessListener { result ->
            for (block in result.textBlocks) if (!containsResult(block)) results.add(block)
            runStageE(image)
        }.addOnFailureListener { runStageE(image) }
    }

    /**
     * Runs third, after Chinese, and leads to the Devanagari stage.
     */
    private fun runStageD(image: InputImage) {
        clientD.process(image).addOnSuccessListener { result ->
            for (block in result.textBlocks) if (!containsResult(block)) results.add(block)
            runStageC(image)
        }.addOnFailureListener { runStageC(image) }
    }

    /**
     * This is the last stage, and both outcomes end in `notifyListener`, so a scan still reports
     * when its recognizers fail.
     */
    private fun runStageE(image: InputImage) {
        clientE.process(image).addOnSuccessListener { result ->
            for (block in result.textBlocks) if (!containsResult(block)) results.add(block)
            notifyListener()
        }.addOnFailureListener { notifyListener() }
    }

    @Synchronized
    private fun notifyListener() {
        // Hands over a copy, so the next scan does not clear what the listener holds.
        pendingListener?.onResults(results.toList())
        // `busy` is cleared before dequeuing, so the nested `scanBitmap` starts the next request
        // instead of queuing it again. The lock is reentrant, which allows that nested call. For
        // example, with two requests waiting, the first one starts here, sets `busy` again, and
        // the second stays queued.
        busy = false
        queued.removeFirstOrNull()?.let { scanBitmap(it.first, it.second) }
    }

    /**
     * Every check compares against each collected block. For example, Latin blocks with text `x`
     * and `y` and Chinese blocks with text `y` and `z` merge into three results.
     */
    private fun containsResult(result: Text.TextBlock): Boolean {
        // Duplicates are matched only on the text, so the block from the earliest stage is kept.
        return results.any { it.text == result.text }
    }
}
