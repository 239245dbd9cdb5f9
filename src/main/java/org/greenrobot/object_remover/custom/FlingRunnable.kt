package org.greenrobot.object_remover.custom

class FlingRunnable(private val view: ScaleImage) : Runnable {
    var lastX = 0f
    var lastY = 0f

    override fun run() {
        // If scroller finished, stop
        if (view.scroller.isFinished || !view.scroller.computeScrollOffset()) {
            return
        }
        // Calculate and apply new offset
        val newX = view.scroller.currX.toFloat()
        val newY = view.scroller.currY.toFloat()
        // Translates by the distance since the previous frame, so lastX/lastY must equal the
        // scroller's start before the first run.
        view.translate(newX - lastX, newY - lastY)

        // Update last position
        lastX = newX
        lastY = newY

        // Post next frame
        view.postOnAnimation(this)
    }
}
