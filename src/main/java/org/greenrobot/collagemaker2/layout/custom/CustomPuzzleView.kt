package org.greenrobot.collagemaker2.layout.custom

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.widget.FrameLayout
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

abstract class CustomPuzzleView(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int
) : FrameLayout(context, attrs, defStyleAttr) {
    private val job = SupervisorJob()
    /**
     * IO is the default dispatcher here, so blocking loads run directly inside launch, but view
     * changes must switch to Dispatchers.Main. A load that fails ends its own launch only.
     */
    protected val puzzleScope = CoroutineScope(Dispatchers.IO + job + CoroutineExceptionHandler { _, _ -> })

    abstract fun showStickers()
    abstract fun setImageList(imageList: List<Uri>)
}
