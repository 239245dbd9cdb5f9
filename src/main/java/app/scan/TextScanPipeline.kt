package app.scan

import android.graphics.Bitmap

object TextScanPipeline {

    interface ResultListener {
        fun onResults(results: List<q7.a_2.e_2>)
    }

    /**
     * State for one scan at a time. scanBitmap resets both before starting.
     */
    private var pendingListener: ResultListener? = null
    private val results = mutableListOf<q7.a_2.e_2>()

    private val clientA: q7.c_2 = q7.b_2.a(w7.a_2.d)
    private val clientB: q7.c_2 =
        q7.b_2.a(
            r7.a_2.a_3()
                .a()
        )
    private val clientC: q7.c_2 =
        q7.b_2.a(
            s7.a_2.a_3()
                .a()
        )
    private val clientD: q7.c_2 =
        q7.b_2.a(
            u7.a_2.a_3()
                .a()
        )
    private val clientE: q7.c_2 =
        q7.b_2.a(
            v7.a_2.a_3()
                .a()
        )

    // Runs the recognizers one after another (A, B, D, C, E), collecting blocks with distinct text
    fun scanBitmap(bitmap: Bitmap, listener: ResultListener) {
        pendingListener = listener
        results.clear()
        // The same input image is reused by every stage.
        val image: d7.a_2 = d7.a_2.a(bitmap, 0)

        clientA.a(image).addOnSuccessListener { result ->
            for (block in result.a()) if (!containsResult(block)) results.add(block)
            runStageB(image)
        }.addOnFailureListener { runStageB(image) }
    }

    private fun runStageB(image: d7.a_2) {
        clientB.a(image).addOnSuccessListener { result ->
            for (block in result.a()) if (!containsResult(block)) results.add(block)
            runStageD(image)
        }.addOnFailureListener { runStageD(image) }
    }

    private fun runStageC(image: d7.a_2) {
        clientC.a(image).addOnSuccessListener { result ->
            for (block in result.a()) if (!containsResult(block)) results.add(block)
            runStageE(image)
        }.addOnFailureListener { runStageE(image) }
    }

    private fun runStageD(image: d7.a_2) {
        clientD.a(image).addOnSuccessListener { result ->
            for (block in result.a()) if (!containsResult(block)) results.add(block)
            runStageC(image)
        }.addOnFailureListener { runStageC(image) }
    }

    private fun runStageE(image: d7.a_2) {
        clientE.a(image).addOnSuccessListener { result ->
            for (block in result.a()) if (!containsResult(block)) results.add(block)
            notifyListener()
        }.addOnFailureListener { notifyListener() }
    }

    private fun notifyListener() {
        // Hands over the live list, not a copy, so the next scanBitmap clears what the listener
        // holds.
        pendingListener?.onResults(results)
    }

    private fun containsResult(result: q7.a_2.e_2): Boolean {
        // Duplicates are matched only on d(), so the block from the earliest stage is kept.
        return results.any { it.d() == result.d() }
    }
}
