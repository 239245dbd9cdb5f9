/*
 * A full-screen dialog previews a bitmap and offers Save and Edit buttons, each of which closes
 * the dialog and then runs a callback supplied by the caller. create() stores both callbacks and
 * the bitmap in plain fields before the dialog is shown. onViewCreated then loads the bitmap and
 * wires the buttons, and onStart stretches the window to fill the screen.
 */
package org.greenrobot.background_remover2.ui.cut

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import app.databinding.CutOutProcessDialogBinding
import extensions.ClickUtils
import org.greenrobot.background_remover2.AppSettings

class CutOutProcessDialogFragment : DialogFragment() {


    private var binding: CutOutProcessDialogBinding? = null
    private val b get() = binding!!

    /**
     * Set only through create(); if a callback is null, its button only dismisses.
     */
    private var onSaveClicked: (() -> Unit)? = null
    private var onEditClicked: (() -> Unit)? = null
    private var bitmap: Bitmap? = null

    private fun setupViews() {

        // The rewarded marker shows only for users who are not premium.
        b.ivRewarded.isVisible = !AppSettings.getInstance().isPremium()

        ClickUtils.setOnClick(b.tvBtnEdit) {
            // Dismiss comes before the callback, so the dialog is already closing whatever the
            // callback does next.
            dismiss()
            onEditClicked?.invoke()
        }

        ClickUtils.setOnClick(b.tvBtnSave) {
            dismiss()
            onSaveClicked?.invoke()
        }


        Glide.with(this)
            .load(bitmap)
            .fitCenter()
            .into(b.ivSelectedImage)

        // A semi-transparent dark window background replaces the default dialog backdrop behind
        // the layout.
        dialog?.window?.setBackgroundDrawable(
            ColorDrawable(Color.parseColor("#55131515"))
        )
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = CutOutProcessDialogBinding.inflate(inflater, container, false)

        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog ?: return
        val window = dialog.window ?: return
        val width = ViewGroup.LayoutParams.MATCH_PARENT
        val height = ViewGroup.LayoutParams.MATCH_PARENT
        // Set after super.onStart, which shows the dialog and gives it a window; MATCH_PARENT in
        // both directions makes it cover the screen.
        window.setLayout(width, height)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    companion object {
        fun create(
            onSaveClicked: () -> Unit, onEditClicked: () -> Unit,
            bitmap: Bitmap?
        ): CutOutProcessDialogFragment {
            // The values live only in this instance's fields, not in an arguments bundle.
            return CutOutProcessDialogFragment().also {
                it.onSaveClicked = onSaveClicked
                it.onEditClicked = onEditClicked
                it.bitmap = bitmap

            }
        }
    }
}
