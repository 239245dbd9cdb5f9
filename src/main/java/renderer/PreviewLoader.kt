package renderer

import android.os.Handler
import android.os.Looper
import app.render.RenderItem
import app.render.RenderTarget
import app.texture.TextureLoader
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import org.greenrobot.photosketch.util.CustomImageView

/**
 * Output of the render graph into the editor's picture: each rendered frame is shown in the
 * image view (on the main thread, with the editor's rounded corners).
 */
class PreviewLoader(private val imageView: CustomImageView) : RenderTarget {
    private val main = Handler(Looper.getMainLooper())

    override fun drawPass(texture: Int, source: RenderItem?, lastPass: Boolean) {
        val frame = TextureLoader.getBitmap(texture) ?: return
        main.post {
            Glide.with(imageView)
                .load(frame)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transform(RoundedCorners(24))
                .into(imageView)
        }
    }
}
