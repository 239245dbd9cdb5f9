/*
 * A bottom sheet that lists stickers for one category and hands the tapped sticker back to whoever
 * created it. newInstance stores the category and two flags in the arguments and sets the callback
 * directly on the instance. onCreate reads the arguments, and onViewCreated copies them into the
 * fragment-scoped view model before observing its sticker list. Each list emission rebuilds the
 * adapter, and a pick invokes the callback and then dismisses the sheet.
 */
package org.greenrobot.body_editor

import adapter.StickerAdapter
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.binding.SelectStickerBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.greenrobot.body_editor.api.StickerModel
import app.resources2.StickerViewModel

class SelectStickerFragment : BottomSheetDialogFragment() {

    private var clickedCategory: String? = null
    private var isTattoo = false
    private var isForMan = false
    /**
     * Scoped to this fragment, so each sheet instance gets its own filter state.
     */
    val viewModel: StickerViewModel by viewModels()
    /**
     * The listener is set directly, not through arguments, so a recreated fragment falls back to
     * this no-op; onCreate then closes it.
     */
    var onStickerSelected: ((StickerModel) -> Unit) = this::doNothing
    lateinit var binding: SelectStickerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            clickedCategory = it.getString(ARG_CLICKED_CATEGORY_STR)
            // A boolean missing from the arguments reads as false.
            isForMan = it.getBoolean(ARG_IS_FOR_MAN_BOOLEAN)
            isTattoo = it.getBoolean(ARG_IS_TATTOO_BOOLEAN)
        }
        // A sheet the system recreates (after a rotation, say) would drop the pick.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SelectStickerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // isTattoo is handed on as the view model's isMuscle flag. All four fields are set before
        // the observer is attached.
        viewModel.context = requireContext()
        viewModel.isMale = isForMan
        viewModel.isMuscle = isTattoo
        viewModel.query.value = clickedCategory
        // If stickersLiveData is null, nothing is observed and the sheet stays empty. Observing
        // with viewLifecycleOwner stops updates once the view is destroyed.
        viewModel.stickersLiveData?.observe(viewLifecycleOwner) {
            showStickers(it)
        }
    }

    fun showStickers(stickerList: List<StickerModel>) {
        Log.e("XXXXX", "initListWith")
        // Each emission swaps in a new adapter built from the full list rather than updating the
        // old one.
        binding.stickerList.adapter = StickerAdapter(stickerList, this::onStickerPicked)
    }

    private fun onStickerPicked(s: StickerModel) {
        // The callback runs before dismiss, so the caller receives the sticker while this sheet is
        // still attached.
        onStickerSelected.invoke(s)
        dismiss()
    }

    private fun doNothing(s: StickerModel) {
    }

    companion object {
        private const val ARG_CLICKED_CATEGORY_STR = "clickedCategoryStr"
        private const val ARG_IS_TATTOO_BOOLEAN = "isTattoo"
        private const val ARG_IS_FOR_MAN_BOOLEAN = "isForMan"


        fun newInstance(
            clickedCategoryStr: String,
            onStickerSelected: (StickerModel) -> Unit,
            isTattoo: Boolean,
            isForMan: Boolean
        ): SelectStickerFragment {
            return SelectStickerFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_CLICKED_CATEGORY_STR, clickedCategoryStr)
                    putBoolean(ARG_IS_TATTOO_BOOLEAN, isTattoo)
                    putBoolean(ARG_IS_FOR_MAN_BOOLEAN, isForMan)
                }
                // A lambda cannot be stored in the Bundle, so it is set on the instance after the
                // arguments.
                this.onStickerSelected = onStickerSelected
            }
        }
    }
}
