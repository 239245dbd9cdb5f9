package imaging

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

/**
 * Glide options of the body editor's result preview: the picture is a file that each export
 * overwrites under the same name, so nothing of it is kept on disk.
 */
object ImageOptions {
    @JvmStatic
    val defaultOptions: RequestOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)
}
