package org.greenrobot.bodyresizer.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.min

/**
 * Shows a photo scaled to fit and reshapes it by touch: the photo lies on a mesh, and dragging a
 * finger pushes the mesh points around the finger along the drag (strongest at the finger, fading
 * out at the brush radius), so the part of the body under the finger is stretched or squeezed.
 *
 * [bitmap] set = the photo to edit (starts unwarped); get = the edited photo at the photo's own
 * size. [reset] undoes every warp.
 */
class SmallFaceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private var source: Bitmap? = null

    /** Mesh points of the unwarped photo, x/y pairs in photo pixels. */
    private val original = FloatArray(VERTEX_COUNT * 2)

    /** Mesh points as warped by the user. */
    private val verts = FloatArray(VERTEX_COUNT * 2)

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private val viewMatrix = Matrix()
    private val inverseMatrix = Matrix()
    private val point = FloatArray(2)
    private var lastX = 0f
    private var lastY = 0f

    var bitmap: Bitmap?
        get() {
            val src = source ?: return null
            val result = Bitmap.createBitmap(src.width, src.height, Bitmap.Config.ARGB_8888)
            Canvas(result).drawBitmapMesh(src, MESH_WIDTH, MESH_HEIGHT, verts, 0, null, 0, paint)
            return result
        }
        set(value) {
            source = value
            if (value != null) {
                for (row in 0..MESH_HEIGHT) {
                    for (col in 0..MESH_WIDTH) {
                        val i = (row * (MESH_WIDTH + 1) + col) * 2
                        original[i] = value.width * col / MESH_WIDTH.toFloat()
                        original[i + 1] = value.height * row / MESH_HEIGHT.toFloat()
                    }
                }
            }
            reset()
        }

    /** Restores the photo as it was set. */
    fun reset() {
        original.copyInto(verts)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val src = source ?: return
        updateMatrix(src)
        canvas.save()
        canvas.concat(viewMatrix)
        canvas.drawBitmapMesh(src, MESH_WIDTH, MESH_HEIGHT, verts, 0, null, 0, paint)
        canvas.restore()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val src = source ?: return false
        updateMatrix(src)
        point[0] = event.x
        point[1] = event.y
        inverseMatrix.mapPoints(point)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                warp(lastX, lastY, point[0], point[1], min(src.width, src.height) * BRUSH_RADIUS_RATIO)
                invalidate()
            }
        }
        lastX = point[0]
        lastY = point[1]
        return true
    }

    /**
     * Moves each mesh point near (fromX, fromY) by the drag (toX - fromX, toY - fromY), weighted
     * by (1 - d²/r²)², where d is the point's distance from the drag start: a point under the
     * finger follows it, points at the radius and beyond stay put.
     */
    private fun warp(fromX: Float, fromY: Float, toX: Float, toY: Float, radius: Float) {
        val dx = toX - fromX
        val dy = toY - fromY
        if (dx == 0f && dy == 0f) return
        val radiusSq = radius * radius
        for (i in 0 until VERTEX_COUNT) {
            val px = verts[i * 2]
            val py = verts[i * 2 + 1]
            val distSq = (px - fromX) * (px - fromX) + (py - fromY) * (py - fromY)
            if (distSq >= radiusSq) continue
            val weight = 1f - distSq / radiusSq
            val factor = weight * weight
            verts[i * 2] = px + dx * factor
            verts[i * 2 + 1] = py + dy * factor
        }
    }

    /** Fits the photo inside the view, centred, keeping its aspect. */
    private fun updateMatrix(src: Bitmap) {
        val scale = min(width / src.width.toFloat(), height / src.height.toFloat())
        viewMatrix.setScale(scale, scale)
        viewMatrix.postTranslate((width - src.width * scale) / 2f, (height - src.height * scale) / 2f)
        viewMatrix.invert(inverseMatrix)
    }

    private companion object {
        const val MESH_WIDTH = 40
        const val MESH_HEIGHT = 40
        const val VERTEX_COUNT = (MESH_WIDTH + 1) * (MESH_HEIGHT + 1)

        /** Brush radius as a part of the photo's shorter side. */
        const val BRUSH_RADIUS_RATIO = 0.2f
    }
}
