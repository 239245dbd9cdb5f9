/*
 * Shows a bottom sheet of stickers for one category and hands the tapped sticker back through
 * onStickerSelected. newInstance packs the category and the tattoo and male flags into arguments
 * and sets the callback, and onCreate reads the values back. onViewCreated copies them into a
 * StickerViewModel scoped to this sheet and sets its query. It then observes stickersLiveData and
 * builds a fresh list adapter on each emission. A tap calls the callback and then dismisses the
 * sheet.
 */
package org.greenrobot.body_editor.purple

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import adapter.StickerAdapter
import app.resources2.StickerViewModel
import bodyeditor.Styles
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.binding.StickerBottomSheetBinding
import org.greenrobot.body_editor.api.StickerModel

class StickerBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * Stays null when the argument is missing.
     */
    private var clickedCategory :String? = null

    /**
     * Defaults to a no-op and is kept outside arguments, so only newInstance sets it.
     */
    var onStickerSelected: (StickerModel) -> Unit = {}
    private var isMale = false;
    private var isTattoo = false;
    private var binding: StickerBottomSheetBinding? = null
    private val requireBinding get() = binding!!
    /**
     * Scoped to this sheet, so its data is discarded together with the sheet.
     */
    val viewModel: StickerViewModel by viewModels()

    private fun initListWith(list: List<StickerModel>) {
        
        Log.e("XXXXX", "initListWith")
        // Each emission builds a new adapter that replaces the previous one.
        val adapter = StickerAdapter(
            stickers = list,
            onClick = { model ->
                onStickerSelected(model)
                dismiss()
            }
        )

        requireBinding.stickerList.adapter = adapter

    }

    companion object {
        /**
         * isMale is stored under the key "isForMan", and onCreate must read it back with that same
         * key.
         */
        fun newInstance(clickedCategoryStr: String,onStickerSelected: (StickerModel) -> Unit, isTattoo:Boolean, isMale: Boolean) = StickerBottomSheetDialogFragment().apply {
            arguments = Bundle().apply {
                putString("clickedCategoryStr", clickedCategoryStr)
                putBoolean("isTattoo", isTattoo)
                putBoolean("isForMan", isMale)
            }
            this.onStickerSelected = onStickerSelected
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            clickedCategory = it.getString("clickedCategoryStr")
            // getBoolean returns false when the key is missing.
            isMale = it.getBoolean("isForMan")
            isTattoo = it.getBoolean("isTattoo")
        }

        // Called in onCreate, before the dialog is built, so the style takes effect.
        setStyle(STYLE_NORMAL, Styles.BeCustomBottomSheet)
        // The callback lives only in its field, so a sheet the system recreates (after a
        // rotation, say) would drop the pick; it is closed instead.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = StickerBottomSheetBinding.inflate(inflater, container, false);
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The transparent window lets only the inflated layout's own background show.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // The flags are set before query changes, so any load the new query starts sees them.
        viewModel.context = requireContext()
        viewModel.isMale = isMale
        // The tattoo flag is passed on as isMuscle.
        viewModel.isMuscle = isTattoo
        viewModel.query.value = clickedCategory

        // If stickersLiveData is null, nothing is observed and the list stays empty. A null
        // emission makes list!! throw. Observing with viewLifecycleOwner ends the observation when
        // the view is destroyed.
        viewModel.stickersLiveData?.observe(viewLifecycleOwner) { list ->
            initListWith(list!!)
        }
    }
}
