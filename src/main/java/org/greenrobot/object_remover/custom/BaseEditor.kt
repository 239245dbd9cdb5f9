/*
 * Base for image editors that take touch input from ScaleImage: onTouch passes each event
 * unchanged to handleTouch, and subclasses report whether save, undo and redo should be available
 * through ButtonStateListener. EditFlag is a single shared object, so a change recorded by one
 * editor is still seen by the editors that follow it.
 */
package org.greenrobot.object_remover.custom

import android.view.MotionEvent

abstract class BaseEditor : ScaleImage.OnTouchInterface {

    var listener: ButtonStateListener? = null

    abstract fun onFinish()

    abstract fun onUndo()

    abstract fun onRedo()

    abstract fun onScaleChanged(scale: Float)

    abstract fun handleTouch(
        pointerId: Int,
        x: Float,
        y: Float,
        scale: Float,
        event: MotionEvent,
    )

    override fun onTouch(pointerId: Int, x: Float, y: Float, scale: Float, event: MotionEvent) {
        handleTouch(pointerId, x, y, scale, event)
    }

    interface ButtonStateListener {
        fun setSaveEnabled(enabled: Boolean)

        fun setUndoEnabled(enabled: Boolean)

        fun setRedoEnabled(enabled: Boolean)
    }

    // Общий для всех редакторов признак того, что изображение было изменено
    object EditFlag {
        var flag: Boolean = false
    }
}
