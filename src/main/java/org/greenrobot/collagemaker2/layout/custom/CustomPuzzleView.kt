package org.greenrobot.collagemaker2.layout.custom

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.widget.FrameLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

abstract class CustomPuzzleView(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int
) : FrameLayout(context, attrs, defStyleAttr) {
    private val job = Job()
    /**
     * IO is the default dispatcher here, so blocking loads run directly inside launch, but view
     * changes must switch to Dispatchers.Main.
     */
    protected val puzzleScope = CoroutineScope(Dispatchers.IO + job)

    abstract fun showStickers()
    abstract fun setImageList(imageList: List<Uri>)
}
