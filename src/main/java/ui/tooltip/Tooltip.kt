/*
 * Builds and shows a one-off hint dialog: the Builder collects text, animation, alignment, target
 * and close rule, and show inflates the message into a full-screen translucent dialog, places it
 * beside the target and wires the ways to close it. Each show call makes a new dialog and keeps
 * only the latest for dismiss. Every way of closing goes through the dialog's dismiss listener,
 * which passes the target view, or the root layout when no target was set.
 */
package ui.tooltip

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import androidx.annotation.RawRes
import bindings.GuideMessageBinding
import ui.tour.TooltipAlignment
import ui.tour.TooltipPosition

/**
 * A first-use hint: a message box with a title, a text and a Lottie animation, shown over a dimmed
 * screen next to its target view. It closes through its close icon, or by a tap where its
 * [TooltipPosition] allows; the dismiss listener then gets the target view.
 */
class Tooltip private constructor(private val builder: Builder) {
    private var dialog: Dialog? = null

    fun show() {
        val context = builder.context
        val root = FrameLayout(context)
        val binding = GuideMessageBinding.inflate(LayoutInflater.from(context), root, true)
        binding.titleText.text = builder.title
        binding.infoText.text = builder.contentText
        // The animation is set and played only when a raw resource was given; otherwise the
        // animation view is left untouched.
        builder.image?.let {
            binding.animationView.setAnimation(it)
            binding.animationView.playAnimation()
        }
        // The inflated message is the root's only child; its horizontal gravity is set here, and
        // placeNextToTarget later adds the vertical part.
        val message = root.getChildAt(0)
        (message.layoutParams as FrameLayout.LayoutParams).gravity =
            if (builder.alignment == TooltipAlignment.center) Gravity.CENTER_HORIZONTAL else Gravity.START
        placeNextToTarget(root, message)

        val dialog = Dialog(context, android.R.style.Theme_Translucent_NoTitleBar)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(root)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.parseColor("#99000000")))
        // Back does not close the hint, so it ends only through the close icon or the taps allowed
        // below.
        dialog.setCancelable(false)
        dialog.setOnDismissListener { builder.onDismiss?.invoke(builder.targetView ?: root) }
        binding.closeIcon.setOnClickListener { dialog.dismiss() }
        // closeBtn, the default, and any other position fall to the else branch, so only the close
        // icon closes the hint.
        when (builder.position) {
            TooltipPosition.outside, TooltipPosition.outsideTargetAndMessage, TooltipPosition.anywhere ->
                root.setOnClickListener { dialog.dismiss() }
            TooltipPosition.selfView -> message.setOnClickListener { dialog.dismiss() }
            else -> Unit
        }
        this.dialog = dialog
        dialog.show()
    }

    fun dismiss() {
        dialog?.dismiss()
    }

    /** Puts the message below the target, or above it when the target sits in the lower half. */
    private fun placeNextToTarget(root: FrameLayout, message: View) {
        // Without a target the message keeps only its horizontal gravity.
        val target = builder.targetView ?: return
        val location = IntArray(2)
        target.getLocationOnScreen(location)
        val screenHeight = target.resources.displayMetrics.heightPixels
        val params = message.layoutParams as FrameLayout.LayoutParams
        // The target's vertical centre picks the side: on a 2000 px screen, a target at y 300 and
        // 100 high has centre 350, under 1000, so the message goes 400 px from the top, just below
        // it; a target at y 1500 gives a bottom margin of 500 instead, putting the message's
        // bottom at the target's top.
        if (location[1] + target.height / 2 < screenHeight / 2) {
            params.gravity = params.gravity or Gravity.TOP
            params.topMargin = location[1] + target.height
        } else {
            params.gravity = params.gravity or Gravity.BOTTOM
            params.bottomMargin = screenHeight - location[1]
        }
        root.updateViewLayout(message, params)
    }

    class Builder(val context: Context) {
        var title: String? = null
            private set
        var contentText: String? = null
            private set
        @RawRes
        var image: Int? = null
            private set
        var alignment: TooltipAlignment = TooltipAlignment.auto
            private set
        var targetView: View? = null
            private set
        var position: TooltipPosition = TooltipPosition.closeBtn
            private set
        var onDismiss: ((View) -> Unit)? = null
            private set

        fun setTitle(title: String) = apply { this.title = title }

        fun setContentText(text: String) = apply { contentText = text }

        fun setImage(@RawRes image: Int) = apply { this.image = image }

        fun setAlignment(alignment: TooltipAlignment) = apply { this.alignment = alignment }

        fun setTargetView(view: View?) = apply { targetView = view }

        fun setPosition(position: TooltipPosition) = apply { this.position = position }

        fun setOnDismissListener(listener: (View) -> Unit) = apply { onDismiss = listener }

        fun build(): Tooltip = Tooltip(this)
    }
}
