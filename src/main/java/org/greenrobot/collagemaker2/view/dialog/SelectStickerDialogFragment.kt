/*
 * Shows a bottom sheet where the user browses sticker categories and picks stickers, working
 * through the ShareViewModel shared with the host activity. A category button hides every
 * indicator except its own and asks the view model for that category. The stickers LiveData is
 * observed and pushed into the list adapter. Tapping a sticker moves the selection flag to that
 * item and reports its resource id through the changed callback. The close button fires the cancel
 * callback and the done button fires the done callback, and both then dismiss. setupViews must run
 * before observeStickers, because the observer uses the lateinit adapter that setupViews creates.
 */
package org.greenrobot.collagemaker2.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import app.ids.AppStyles
import app.ui.binding.StickerSelectDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import viewmodel.ShareViewModel
import adapter.StickerListAdapter
import util.clicks

class SelectStickerDialogFragment : BottomSheetDialogFragment() {

    /**
     * Nullable and read with !!, so any access after onDestroyView throws.
     */
    private var binding: StickerSelectDialogBinding? = null
    private lateinit var stickerListAdapter: StickerListAdapter
    /**
     * Scoped to the host activity, so the selected category and sticker data outlive this dialog
     * and are shared with the activity's other fragments.
     */
    private val viewModel by activityViewModels<ShareViewModel>()
    private var stickerDoneListener: (() -> Unit)? = null
    private var stickerChangedListener: ((stickerIndex: Int) -> Unit)? = null
    private var stickerCanceledListener: (() -> Unit)? = null


    companion object {
        /**
         * The only place the three listeners are set; any that stays null is skipped through ?.
         * calls.
         */
        fun create(
            stickerChanged: (stickerIndex: Int) -> Unit,
            stickerCanceled: () -> Unit,
            stickerDone: () -> Unit
        ): SelectStickerDialogFragment {
            val fragment = SelectStickerDialogFragment()
            fragment.stickerChangedListener = stickerChanged
            fragment.stickerCanceledListener = stickerCanceled
            fragment.stickerDoneListener = stickerDone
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
        binding = StickerSelectDialogBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The call order matters: observeStickers touches stickerListAdapter, which is lateinit
        // and assigned only in setupViews.
        setupViews()
        observeStickers()
    }


    private fun observeStickers() {
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed and do not reach
        // the cleared binding.
        viewModel.stickers().observe(viewLifecycleOwner) { stickers ->
            stickerListAdapter.submitList(stickers)
        }
    }

    private fun setupViews() {
        // The adapter reports the tapped position, which selectSticker uses as an index into
        // currentList.
        stickerListAdapter = StickerListAdapter { index ->
            selectSticker(index)
        }
        binding!!.also { binding ->
            binding.btnClose.clicks {
                stickerCanceledListener?.invoke()
                dismiss()
            }

            binding.btnDone.clicks {
                stickerDoneListener?.invoke()
                dismiss()
            }

            binding.stickerEars.clicks {

                // A category whose indicator is already showing is ignored, so tapping the active
                // category again does not request it a second time; each category handler below
                // follows the same pattern.
                if (binding.selectedStickerEars.isVisible) {
                    return@clicks
                }
                showSelectedIndicator(binding.selectedStickerEars)
                // The number is the category id the view model is asked to load; each button
                // passes its own fixed id.
                viewModel.selectStickerCategory(9)
            }

            binding.stickerLove.clicks {

                if (binding.selectedStickerLove.isVisible) {
                    return@clicks
                }
                showSelectedIndicator(binding.selectedStickerLove)
                viewModel.selectStickerCategory(2)
            }

            binding.stickerHeart.clicks {

                if (binding.selectedStickerHeart.isVisible) {
                    return@clicks
                }
                showSelectedIndicator(binding.selectedStickerHeart)
                viewModel.selectStickerCategory(1)
            }

            binding.stickerFlowers.clicks {

                if (binding.selectedStickerFlowers.isVisible) {
                    return@clicks
                }
                showSelectedIndicator(binding.selectedStickerFlowers)
                viewModel.selectStickerCategory(6)
            }

            binding.stickerUnicorn.clicks {

                if (binding.selectedStickerUnicorn.isVisible) {
                    return@clicks
                }
                showSelectedIndicator(binding.selectedStickerUnicorn)
                viewModel.selectStickerCategory(8)
            }

            binding.stickerRibbon.clicks {

                if (binding.selectedStickerRibbon.isVisible) {
                    return@clicks
                }
                showSelectedIndicator(binding.selectedStickerRibbon)
                viewModel.selectStickerCategory(7)
            }

            binding.stickerAnimeEyes.clicks {

                if (binding.selectedStickerAnimeEyes.isVisible) {
                    return@clicks
                }
                showSelectedIndicator(binding.selectedStickerAnimeEyes)
                viewModel.selectStickerCategory(3)
            }

            binding.stickerCatsWhisker.clicks {

                if (binding.selectedStickerCatsWhisker.isVisible) {
                    return@clicks
                }
                showSelectedIndicator(binding.selectedStickerCatsWhisker)
                viewModel.selectStickerCategory(4)
            }

            binding.stickerEyeGlasses.clicks {

                if (binding.selectedStickerEyeGlasses.isVisible) {
                    return@clicks
                }
                showSelectedIndicator(binding.selectedStickerEyeGlasses)
                viewModel.selectStickerCategory(5)
            }

            binding.stickerList.adapter = stickerListAdapter
            dialog?.setCanceledOnTouchOutside(false)
            // Requests the initial category through the heart handler; this relies on the heart
            // indicator starting hidden, since otherwise the guard returns early and nothing is
            // requested.
            binding.stickerHeart.performClick()
        }
    }

    private fun selectSticker(stickerIndex: Int) {
        // Selection is a flag changed in place on the list items, so submitList would not see it
        // and each change needs notifyItemChanged. A result of -1 means no item is flagged yet, as
        // on the first tap.
        val curSelectedPos = stickerListAdapter.currentList.indexOfFirst { it.isSelected() }
        if (curSelectedPos != -1) {
            // For example, if item 3 is selected and item 5 is tapped, item 3 is cleared and
            // redrawn, then item 5 is set, reported and redrawn. Tapping item 5 again clears it,
            // sets it and reports it again.
            stickerListAdapter.currentList[curSelectedPos].setSelected(false)
            stickerListAdapter.notifyItemChanged(curSelectedPos)
        }
        // stickerIndex must be a valid position in currentList, or this lookup throws.
        val sticker = stickerListAdapter.currentList[stickerIndex]
        sticker.setSelected(true)
        // The listener receives the sticker's resId, not the position the parameter name suggests.
        stickerChangedListener?.invoke(sticker.resId)
        stickerListAdapter.notifyItemChanged(stickerIndex)
    }

    /**
     * Hides all nine category indicators and then shows only the given view, so at most one
     * indicator is visible afterwards, provided view is one of the nine.
     */
    private fun showSelectedIndicator(view: View) {
        binding!!.let {
            it.selectedStickerEars.isInvisible = true
            it.selectedStickerLove.isInvisible = true
            it.selectedStickerHeart.isInvisible = true
            it.selectedStickerFlowers.isInvisible = true
            it.selectedStickerUnicorn.isInvisible = true
            it.selectedStickerRibbon.isInvisible = true
            it.selectedStickerAnimeEyes.isInvisible = true
            it.selectedStickerCatsWhisker.isInvisible = true
            it.selectedStickerEyeGlasses.isInvisible = true
        }
        // Setting isInvisible to false makes the view VISIBLE, which the per-category guards later
        // check.
        view.isInvisible = false
    }

}
