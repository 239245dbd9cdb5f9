/*
 * Applies pinch gestures to ScaleImage's supplementary matrix. onScale records the current x scale
 * in baseZoom before passing each valid step to scaleAtView. onScaleEnd records baseZoom again and
 * calls zoomAround with 1.0 when the gesture ends below 1x.
 */
package org.greenrobot.object_remover.custom

import android.graphics.Matrix
import android.view.ScaleGestureDetector

class ZoomScaleListener(private val view: ScaleImage) : ScaleGestureDetector.SimpleOnScaleGestureListener() {
    override fun onScale(detector: ScaleGestureDetector): Boolean {
        // Ignore invalid scale factors
        if (detector.scaleFactor.isNaN() || detector.scaleFactor.isInfinite()) {
            return false
        }

        // Prevent zooming in beyond 3x
        view.suppMatrix.getValues(view.matrixValues)
        // The check uses the scale before this step, so a zoom-in can overshoot 3: at 2.9, a
        // factor of 1.2 still applies, giving about 3.48. Zooming out always passes.
        if (view.matrixValues[Matrix.MSCALE_X] > 3.0f && detector.scaleFactor > 1.0f) {
            return false
        }

        // Update base zoom and apply scale
        view.suppMatrix.getValues(view.matrixValues)
        view.baseZoom = view.matrixValues[Matrix.MSCALE_X]
        view.scaleAtView(detector.scaleFactor, detector.focusX, detector.focusY)
        return true
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {
        super.onScaleEnd(detector)
        view.suppMatrix.getValues(view.matrixValues)
        view.baseZoom = view.matrixValues[Matrix.MSCALE_X]

        // If zoomed out below 1x, reset to default
        view.suppMatrix.getValues(view.matrixValues)
        if (view.matrixValues[Matrix.MSCALE_X] < 1.0f) {
            view.zoomAround(1.0f, detector.focusX, detector.focusY)
        }
    }
}
