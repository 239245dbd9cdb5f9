/*
 * Shows a full-screen demo dialog with a transparent background that cannot be cancelled, so the
 * got-it button is its only exit. If the checkbox is ticked when that button is pressed, premium
 * is granted before the dialog closes.
 */
package org.greenrobot.bodyresizer.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import binding.DialogDemoBinding
import premium.PremiumManager

class DemoDialogFragment : DialogFragment() {

    // region Memuat properti
    private var _binding: DialogDemoBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws.
     */
    private val binding get() = _binding!!
    // endregion

    // region Menimpa fungsi publik
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogDemoBinding.inflate(inflater, container, false)
        binding.tvGotIt.setOnClickListener { onCloseClicked(it) }

        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.setCanceledOnTouchOutside(false)
        // Back presses and outside touches do not close the dialog.
        isCancelable = false

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be freed while the fragment itself lives
        // on.
        _binding = null
    }

    // endregion
    // region Menimpa fungsi bukan dari antarmuka
    override fun onStart() {
        super.onStart()
        // Runs after super.onStart, when the dialog window exists, and makes it fill the screen
        // each time the fragment starts.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }
    // endregion

    // region Fungsi pengendali
    private fun onCloseClicked(view: View) {
        if (binding.checkBox.isChecked) {
            // The grant is skipped when the fragment has no context.
            context?.let { ctx ->
                PremiumManager.instance.grant(ctx)
            }
        }
        dismiss()
    }
    // endregion
}
