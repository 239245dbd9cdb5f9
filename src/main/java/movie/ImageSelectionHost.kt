package movie

import com.hw.photomovie.render.GLTextureView
import org.greenrobot.videomaker.Face

/** The screen a DemoPresenter plays its photo movie on. */
interface ImageSelectionHost {
    /** The photos the movie was built from, one per picked path. */
    fun onImagesChanged(images: List<Face?>?)

    /** The movie's clips, in play order. */
    fun onClipsChanged(clips: List<Face?>?)

    fun getPreviewView(): GLTextureView
}
