/*
 * Shows a full-screen dialog for unsaved work with Save, Exit and close buttons, drawn over a
 * blurred copy of a view the caller passes in. The Factory puts two callbacks and that view on a
 * new instance. onViewCreated wires the buttons and the blur, and onStart stretches the window.
 * Every button dismisses the dialog; Save and Exit then run their callback.
 */
package org.greenrobot.object_remover.ui.dialog

import bindings.WorkDiscardDialogBinding
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import utils.onClick

class WorkDiscardDialogFragment : DialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the binding getter throws outside that
     * span.
     */
    private var _binding: WorkDiscardDialogBinding? = null

    private var onSaveClicked: (() -> Unit)? = null
    private var onExitClicked: (() -> Unit)? = null
    private var blurViewBackground: View? = null

    private val binding: WorkDiscardDialogBinding
        get() = _binding!!

    companion object Factory {
        /**
         * The callbacks and view live only in this instance's fields, not in its arguments. When
         * they are null, Save and Exit only dismiss.
         */
        fun create(onSaveClicked: () -> Unit, onExitClicked: () -> Unit, blurViewBackground: View): WorkDiscardDialogFragment {
            return WorkDiscardDialogFragment().apply {
                this.onSaveClicked = onSaveClicked
                this.onExitClicked = onExitClicked
                this.blurViewBackground = blurViewBackground
            }
        }
    }

    private fun setupViews() {
        val binding = this.binding

        binding.saveButton.onClick { onSaveClick(it) }
        binding.exitButton.onClick { onExitClick(it) }
        binding.closeIcon.onClick { onCloseClick(it) }

        // Setup blur background; without a background view the dialog window is left as it is
        val targetView = blurViewBackground ?: return
        // Only a ViewGroup is used as the blur source. Any other View skips the blur, but the
        // window is still made transparent below.
        if (targetView is ViewGroup) {
            binding.blurView.setupWith(targetView)
                .setFrameClearDrawable(activity?.window?.decorView?.background)
                .setBlurRadius(8f)
        }

        // The transparent window lets the blur show through. Touches outside do not cancel, so the
        // dialog closes only through its three buttons or the back key.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        dialog?.setCanceledOnTouchOutside(false)
    }

    private fun onSaveClick(view: View) {
        dismiss()
        // dismiss is requested before the callback runs, so the callback starts with the dialog
        // already closing.
        onSaveClicked?.invoke()
    }

    private fun onExitClick(view: View) {
        dismiss()
        onExitClicked?.invoke()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = WorkDiscardDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // This is done in onStart because the dialog window exists by then. MATCH_PARENT in both
        // directions makes the dialog cover the screen.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }
}
