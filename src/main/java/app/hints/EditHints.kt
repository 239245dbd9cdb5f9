/*
 * Shows one-time onboarding tooltips for the edit screen's text, box, brush, eraser, lasso and
 * objects tools. Each public maybeShow method first checks its TutorialPrefs flag. If the hint was
 * already shown, the method returns at once; otherwise it posts the matching show method to the
 * main looper 200 ms later. That show method builds a Tooltip targeted at a child view looked up
 * inside anchorView, and its dismiss listener sets the flag so the hint is not offered again. Only
 * the text and objects hints take an onDismiss callback, which runs either when the hint is
 * skipped or after its tooltip is dismissed.
 */
package app.hints

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import app.resources.Id
import app.resources.R
import app.resources.StringIds
import app.utils.TutorialPrefs
import ui.tooltip.Tooltip
import ui.tour.TooltipAlignment
import ui.tour.TooltipPosition

object EditHints {
    /**
     * Stores the objects flag before invoking onDismiss, so anything the callback starts already
     * sees this hint as shown.
     */
    private fun acknowledgeObjectsHint(context: Context, onDismiss: (() -> Unit)?, acceptedView: View) {
        TutorialPrefs.setObjectTutorialShown(context, true)
        onDismiss?.invoke()
    }

    /**
     * The target is found with findViewById on anchorView, so anchorView must be an ancestor of
     * tvEditTexts for the tooltip to point at the text tool.
     */
    private fun showTextHint(context: Context, anchorView: View, onDismiss: (() -> Unit)?) {
        Tooltip.Builder(context)
            .setTitle(context.getString(Id.mn_orm_text))
            .setContentText(context.getString(Id.mn_orm_remove_text_help))
            .setImage(StringIds.help_5)
            .setAlignment(TooltipAlignment.center)
            .setTargetView(anchorView.findViewById(R.id.tvEditTexts))
            .setPosition(TooltipPosition.outside)
            .setOnDismissListener { acceptedView -> acknowledgeTextHint(context, onDismiss, acceptedView) }
            .build()
            .show()
    }

    /**
     * Same order as the objects acknowledgement: persist the text flag first, then notify the
     * caller.
     */
    private fun acknowledgeTextHint(context: Context, onDismiss: (() -> Unit)?, acceptedView: View) {
        TutorialPrefs.setTextTutorialShown(context, true)
        onDismiss?.invoke()
    }

    /**
     * The box hint has no caller callback, so dismissing it only records the flag.
     */
    private fun showBoxHint(context: Context, anchorView: View) {
        Tooltip.Builder(context)
            .setTitle(context.getString(Id.mn_orm_box))
            .setContentText(context.getString(Id.mn_orm_box_help))
            .setImage(StringIds.help_4)
            .setAlignment(TooltipAlignment.center)
            .setTargetView(anchorView.findViewById(R.id.tvEditBox))
            .setPosition(TooltipPosition.outside)
            .setOnDismissListener { acceptedView -> acknowledgeBoxHint(context, acceptedView) }
            .build()
            .show()
    }

    private fun acknowledgeBoxHint(context: Context, acceptedView: View) {
        TutorialPrefs.setBoxTutorialShown(context, true)
    }

    /**
     * Follows the same builder sequence as the other hints; only the title, help text, image and
     * target view id differ.
     */
    private fun showBrushHint(context: Context, anchorView: View) {
        Tooltip.Builder(context)
            .setTitle(context.getString(Id.mn_orm_brush))
            .setContentText(context.getString(Id.mn_orm_brush_help))
            .setImage(StringIds.help_2)
            .setAlignment(TooltipAlignment.center)
            .setTargetView(anchorView.findViewById(R.id.tvEditBrush))
            .setPosition(TooltipPosition.outside)
            .setOnDismissListener { acceptedView -> acknowledgeBrushHint(context, acceptedView) }
            .build()
            .show()
    }

    private fun acknowledgeBrushHint(context: Context, acceptedView: View) {
        TutorialPrefs.setBrushTutorialShown(context, true)
    }

    private fun showEraserHint(context: Context, anchorView: View) {
        Tooltip.Builder(context)
            .setTitle(context.getString(Id.mn_orm_eraser))
            .setContentText(context.getString(Id.mn_orm_eraser_help))
            .setImage(StringIds.help_6)
            .setAlignment(TooltipAlignment.center)
            .setTargetView(anchorView.findViewById(R.id.tvEditEraser))
            .setPosition(TooltipPosition.outside)
            .setOnDismissListener { acceptedView -> acknowledgeEraserHint(context, acceptedView) }
            .build()
            .show()
    }

    private fun acknowledgeEraserHint(context: Context, acceptedView: View) {
        TutorialPrefs.setEraserTutorialShown(context, true)
    }

    private fun showLassoHint(context: Context, anchorView: View) {
        Tooltip.Builder(context)
            .setTitle(context.getString(Id.mn_orm_lasso))
            .setContentText(context.getString(Id.mn_orm_lasso_help))
            .setImage(StringIds.help_3)
            .setAlignment(TooltipAlignment.center)
            .setTargetView(anchorView.findViewById(R.id.tvEditLasso))
            .setPosition(TooltipPosition.outside)
            .setOnDismissListener { acceptedView -> acknowledgeLassoHint(context, acceptedView) }
            .build()
            .show()
    }

    private fun acknowledgeLassoHint(context: Context, acceptedView: View) {
        TutorialPrefs.setLassoTutorialShown(context, true)
    }

    private fun showObjectsHint(context: Context, anchorView: View, onDismiss: (() -> Unit)?) {
        Tooltip.Builder(context)
            .setTitle(context.getString(Id.mn_orm_objects))
            .setContentText(context.getString(Id.mn_orm_objects_help))
            .setImage(StringIds.help_1)
            .setAlignment(TooltipAlignment.center)
            .setTargetView(anchorView.findViewById(R.id.tvEditObjects))
            .setPosition(TooltipPosition.outside)
            .setOnDismissListener { acceptedView -> acknowledgeObjectsHint(context, onDismiss, acceptedView) }
            .build()
            .show()
    }

    /**
     * If the flag is already set, onDismiss runs synchronously on the caller's thread. Otherwise
     * it is deferred until the tooltip's dismiss listener fires, so the caller continues in both
     * cases.
     */
    fun maybeShowTextHint(context: Context, anchorView: View, onDismiss: (() -> Unit)?) {
        if (TutorialPrefs.isTextTutorialShown(context)) {
            onDismiss?.invoke()
            return
        }
        // Posting through a Handler on the main looper runs showTextHint on the UI thread after a
        // 200 ms delay, whichever thread called this method. The flag is only written on
        // dismissal, not here.
        Handler(Looper.getMainLooper()).postDelayed({ showTextHint(context, anchorView, onDismiss) }, 200)
    }

    /**
     * Returns silently once the box flag is set, since this hint has no callback to notify.
     */
    fun maybeShowBoxHint(context: Context, anchorView: View) {
        if (TutorialPrefs.isBoxTutorialShown(context)) return
        Handler(Looper.getMainLooper()).postDelayed({ showBoxHint(context, anchorView) }, 200)
    }

    fun maybeShowBrushHint(context: Context, anchorView: View) {
        if (TutorialPrefs.isBrushTutorialShown(context)) return
        Handler(Looper.getMainLooper()).postDelayed({ showBrushHint(context, anchorView) }, 200)
    }

    fun maybeShowEraserHint(context: Context, anchorView: View) {
        if (TutorialPrefs.isEraserTutorialShown(context)) return
        Handler(Looper.getMainLooper()).postDelayed({ showEraserHint(context, anchorView) }, 200)
    }

    /**
     * Same check-then-post pattern as the other callback-free hints, keyed on the lasso flag.
     */
    fun maybeShowLassoHint(context: Context, anchorView: View) {
        if (TutorialPrefs.isLassoTutorialShown(context)) return
        Handler(Looper.getMainLooper()).postDelayed({ showLassoHint(context, anchorView) }, 200)
    }

    /**
     * Mirrors maybeShowTextHint for the objects flag: onDismiss runs immediately if the hint was
     * already shown, otherwise after the delayed tooltip is dismissed.
     */
    fun maybeShowObjectsHint(context: Context, anchorView: View, onDismiss: (() -> Unit)?) {
        if (TutorialPrefs.isObjectTutorialShown(context)) {
            onDismiss?.invoke()
            return
        }
        Handler(Looper.getMainLooper()).postDelayed({ showObjectsHint(context, anchorView, onDismiss) }, 200)
    }
}
