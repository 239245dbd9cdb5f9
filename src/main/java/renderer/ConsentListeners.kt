package renderer

import android.content.Context
import android.graphics.Bitmap
import app.ads.GalleryWriter
import app.render.RenderItem
import app.render.RenderTarget
import app.texture.TextureLoader
import java.io.File
import java.io.FileOutputStream

/**
 * JPEG output of the render graph: each rendered frame is written to the cache directory as
 * `<path>.jpg` (with a running number when increment is set), and also added to the gallery when
 * storeToMedia is set.
 */
class ConsentListeners(
    private val context: Context,
    private val storeToMedia: Boolean,
    private val path: String?,
    private val increment: Boolean
) : RenderTarget {
    private var counter = 0

    override fun drawPass(texture: Int, source: RenderItem?, lastPass: Boolean) {
        val frame = TextureLoader.getBitmap(texture) ?: return
        val name = if (increment) "$path${counter++}.jpg" else "$path.jpg"
        val file = File(context.cacheDir, name)
        FileOutputStream(file).use { frame.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        if (storeToMedia) {
            GalleryWriter.saveImage(context, file)
        }
    }
}
