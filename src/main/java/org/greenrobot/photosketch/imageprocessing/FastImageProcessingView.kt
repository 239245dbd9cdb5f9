package org.greenrobot.photosketch.imageprocessing

import android.content.Context
import android.util.AttributeSet
import android.view.View
import pipeline.EditHistory
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The editor's render surface. No OpenGL context is used: [requestRender] renders the pipeline
 * on the CPU, on this view's own render thread, and the pipeline's outputs show the result.
 */
class FastImageProcessingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private var pipeline: EditHistory? = null
    private var renderThread: ExecutorService = Executors.newSingleThreadExecutor()

    fun setPipeline(pipeline: EditHistory) {
        this.pipeline = pipeline
    }

    fun requestRender() {
        val current = pipeline ?: return
        if (renderThread.isShutdown) renderThread = Executors.newSingleThreadExecutor()
        renderThread.execute { current.render() }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        renderThread.shutdown()
    }
}
