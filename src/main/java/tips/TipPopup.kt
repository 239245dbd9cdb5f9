/*
 * Shows a small two-line hint in a focusable PopupWindow built in code: a vertical layout with a
 * title and a message, padded by 12 dp. A tap on it or outside it closes the popup, and the
 * popup's dismiss listener is the only path to the caller's listener.
 */
package tips

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

/**
 * A tooltip with a title and a message shown above an anchor view; a tap on it or outside it
 * dismisses it and tells the listener.
 */
object TipPopup {

    interface DismissListener {
        fun onDismiss()
    }

    @JvmStatic
    fun show(context: Context?, anchor: View?, title: String, message: String, listener: DismissListener) {
        // Without a context or an anchor nothing is shown and the listener is never called.
        if (context == null || anchor == null) return
        val density = context.resources.displayMetrics.density
        val padding = (12 * density).toInt()
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            setBackgroundColor(Color.parseColor("#EE1E1E2E"))
            addView(TextView(context).apply {
                text = title
                setTextColor(Color.WHITE)
                textSize = 16f
            })
            addView(TextView(context).apply {
                text = message
                setTextColor(Color.parseColor("#FFDDDDDD"))
                textSize = 13f
            })
        }
        val popup = PopupWindow(
            content,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )
        // The transparent background drawable lets the popup take outside touches and close on
        // them.
        popup.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popup.isOutsideTouchable = true
        popup.setOnDismissListener { listener.onDismiss() }
        content.setOnClickListener { popup.dismiss() }
        // Showing waits for the anchor's next message so it has a height; a detached anchor has no
        // window token and gets no popup.
        anchor.post {
            if (anchor.windowToken == null) return@post
            content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            // The y offset lifts the popup from below the anchor to above it: an anchor 48 px high
            // and content 80 px high give -128.
            popup.showAsDropDown(anchor, 0, -(anchor.height + content.measuredHeight), Gravity.START)
        }
    }
}
