package render

import android.graphics.Bitmap
import app.texture.TextureLoader
import org.greenrobot.photosketch.imageprocessing.FastImageProcessingView

/**
 * The editor's image input: each render hands the bitmap to its targets (the selected filter).
 */
class SketchProcessor(
    private val view: FastImageProcessingView,
    private val bitmap: Bitmap?
) : app.render.RenderItem() {

    fun render() {
        val source = bitmap ?: return
        deliver(TextureLoader.frame(source), true)
    }
}
