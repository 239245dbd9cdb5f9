// Stand-in for PhotoMovie's GLTextureView (com.hw.photomovie, which no registry here serves): the
// library's view renders the movie with OpenGL ES on its own thread. Here it is a plain TextureView;
// the video maker's presenter draws each CPU-composed frame onto it through lockCanvas, so there is
// no render thread to pause or resume.
package com.hw.photomovie.render

import android.content.Context
import android.util.AttributeSet
import android.view.TextureView

open class GLTextureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : TextureView(context, attrs) {

    /** Called with the host's onPause; the stand-in has no GL thread to stop. */
    open fun onPause() {}

    /** Called with the host's onResume; the stand-in has no GL thread to restart. */
    open fun onResume() {}
}
