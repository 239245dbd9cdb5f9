/*
 * Shows a bottom sheet that lists backgrounds from the activity-scoped ShareViewModel and lets the
 * user pick one. The selection is kept as isSelected flags on the items of the adapter's current
 * list. Each pick calls onBackgroundChanged at once, Done only closes the sheet, and Close calls
 * onBackgroundCanceled first and then closes. Both callbacks come only from newInstance.
 */
package org.greenrobot.collagemaker2.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import adapters.BackgroundAdapter
import app.ids.AppStyles
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.ui.binding.FragmentSelectBackgroundDialogBinding
import extensions.setOnClickListenerEx
import models.BackgroundItem
import viewmodels.ShareViewModel

class SelectBackgroundDialogFragment : BottomSheetDialogFragment() {
    private var binding: FragmentSelectBackgroundDialogBinding? = null

    private val viewModel: ShareViewModel by activityViewModels()
    private lateinit var adapter: BackgroundAdapter
    private var selectedItem: BackgroundItem? = null

    private var onBackgroundChanged: ((BackgroundItem) -> Unit)? = null
    private var onBackgroundCanceled: (() -> Unit)? = null

    /**
     * Non-null accessor; it is valid only between onCreateView and onDestroyView and throws
     * outside that window.
     */
    private val getBinding: FragmentSelectBackgroundDialogBinding
        get() = binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is applied in onCreate, before the dialog is built, so that it takes effect.
        setStyle(DialogFragment.STYLE_NORMAL, AppStyles.MnCm2CustomBottomSheet)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSelectBackgroundDialogBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeBackgrounds()
    }

    private fun setupViews() {
        // A new adapter is made for each view, and it reports the tapped item's position to
        // onItemSelected.
        adapter = BackgroundAdapter(::onItemSelected)

        getBinding.rvBackgroundList.adapter = adapter
        getBinding.ivBtnDone.setOnClickListenerEx { dismiss() }
        getBinding.ivBtnClose.setOnClickListenerEx {
            onBackgroundCanceled?.invoke()
            dismiss()
        }

        // Touching outside does not dismiss the sheet, so closing goes through Done or Close.
        dialog?.setCanceledOnTouchOutside(false)

        // Starts the load; the results arrive through the backgrounds LiveData that
        // observeBackgrounds watches.
        viewModel.loadBackgrounds()
    }

    private fun observeBackgrounds() {
        // Tied to viewLifecycleOwner so the observer is removed along with the view that the
        // adapter belongs to.
        viewModel.backgrounds.observe(viewLifecycleOwner) { backgrounds ->
            adapter.submitList(backgrounds)
        }
    }

    private fun onItemSelected(position: Int) {
        // Positions outside the current list, such as -1, are ignored.
        if (position < 0) return
        if (position >= adapter.currentList.size) return

        // Clear previous selection
        val previousSelectedIndex = adapter.currentList.indexOfFirst { it.isSelected }
        // The flags are changed in place rather than through submitList, so each changed row must
        // be notified explicitly. For example, with item 2 selected and a tap on 5, row 2 is
        // cleared and redrawn, then row 5 is flagged, reported and redrawn.
        if (previousSelectedIndex != -1) {
            adapter.currentList[previousSelectedIndex].isSelected = false
            adapter.notifyItemChanged(previousSelectedIndex)
        }

        // Set new selection
        adapter.currentList[position].isSelected = true
        selectedItem = adapter.currentList[position]
        // Fires on every tap before Done, so the caller sees each pick as it happens, and Close
        // lets it revert through onBackgroundCanceled.
        onBackgroundChanged?.invoke(adapter.currentList[position])
        adapter.notifyItemChanged(position)
    }

    companion object {
        /**
         * The callbacks live only in fields, so an instance the system recreates has none, and the
         * null-safe calls then skip them.
         */
        fun newInstance(
            backgroundChanged: (BackgroundItem) -> Unit,
            backgroundCanceled: () -> Unit
        ): SelectBackgroundDialogFragment {
            val fragment = SelectBackgroundDialogFragment()
            fragment.onBackgroundChanged = backgroundChanged
            fragment.onBackgroundCanceled = backgroundCanceled
            return fragment
        }
    }
}
