/*
 * Shows a bottom sheet with a slider for picking a border size and reports each slider change to
 * the caller through a callback. The caller passes the callbacks to create, and they are kept in
 * plain fields for the life of this instance. Close reports a cancel and then dismisses. Done only
 * dismisses, so the last value already sent by the slider is the one that stands.
 */
package org.greenrobot.collagemaker2.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ids.AppStyles
import app.ui.binding.FragmentSelectBorderDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import util.clicks

class SelectBorderDialogFragment : BottomSheetDialogFragment() {

    private var _binding: FragmentSelectBorderDialogBinding? = null
    /**
     * Throws if read outside the span from onCreateView to onDestroyView, because _binding is null
     * there.
     */
    private val binding get() = _binding!!
    private var borderCanceled: (() -> Unit)? = null
    private var borderChanged: ((border: Float) -> Unit)? = null


    companion object {
        /**
         * Only this path sets the callbacks; a fragment built any other way leaves both null, and
         * the ?. calls below then do nothing.
         */
        fun create(
            borderChanged: (border: Float) -> Unit,
            borderCanceled: () -> Unit
        ): SelectBorderDialogFragment {
            val fragment = SelectBorderDialogFragment()
            fragment.borderChanged = borderChanged
            fragment.borderCanceled = borderCanceled
            return fragment
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, AppStyles.MnCm2CustomBottomSheet)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSelectBorderDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps this fragment from holding the destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        // Each change shows the value truncated toward zero, so 12.7 reads "12", while the caller
        // gets the raw float 12.7.
        binding.sliderBorderSize.addOnChangeListener { _, value, _ ->
            binding.tvBorderSize.text = value.toInt().toString()
            borderChanged?.invoke(value)
        }
        binding.ivBtnClose.clicks {
            borderCanceled?.invoke()
            dismiss()
        }

        binding.ivBtnDone.clicks {
            dismiss()
        }

        // The label starts at "0" whatever the slider's initial value, since this assignment does
        // not go through the change listener.
        binding.tvBorderSize.text = 0.toString()
        // Taps outside the sheet do not dismiss it, so the close and done buttons decide whether a
        // cancel is reported.
        dialog?.setCanceledOnTouchOutside(false)
    }
}
