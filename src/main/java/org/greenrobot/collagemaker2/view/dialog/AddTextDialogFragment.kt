/*
 * Shows a full-width dialog with a text field. Pressing done hands the typed text to the callback
 * given to newInstance and then closes the dialog, while cancel only closes it. The binding exists
 * from onCreateView to onDestroyView, and setupViews, called from onViewCreated, wires both
 * buttons and makes the window background transparent.
 */
package org.greenrobot.collagemaker2.view.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.ui.binding.FragmentAddTextDialogBinding
import utils.setClickListener

class AddTextDialogFragment : DialogFragment() {

    private var binding: FragmentAddTextDialogBinding? = null
    /**
     * Non-null accessor for the binding; it throws if used before onCreateView or after
     * onDestroyView.
     */
    private val _binding get() = binding!!
    private var onDoneClicked: ((text: String) -> Unit)? = null

    companion object {

        fun newInstance(
            onDoneClicked: (text: String) -> Unit,
        ): AddTextDialogFragment {
            val fragment = AddTextDialogFragment()
            fragment.onDoneClicked = onDoneClicked

            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAddTextDialogBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the destroyed view hierarchy from being held by the fragment.
        binding = null
    }

    override fun onStart() {
        super.onStart()

        // The width fills the screen and the height wraps the content; this is applied in onStart,
        // when the dialog window is available.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        _binding.apply {
            doneButton.setClickListener {
                val inputText = textInput.text.toString()
                // An empty field is passed on as an empty string, and nothing is sent if no
                // callback was set.
                onDoneClicked?.invoke(inputText)
                dismiss()
            }

            cancelButton.setClickListener {
                dismiss()
            }
        }

        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Taps outside the dialog do not close it.
        dialog?.setCanceledOnTouchOutside(false)
    }
}
