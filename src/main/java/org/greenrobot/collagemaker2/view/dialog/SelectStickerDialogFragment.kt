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

    private var binding: StickerSelectDialogBinding? = null
    /**
     * Assigned in setupViews, which must run before observeStickers because the observer submits
     * into this adapter.
     */
    private lateinit var stickerListAdapter: StickerListAdapter
    private val viewModel by activityViewModels<ShareViewModel>()
    private var stickerDoneListener: (() -> Unit)? = null
    private var stickerChangedListener: ((stickerIndex: Int) -> Unit)? = null
    private var stickerCanceledListener: (() -> Unit)? = null


    companion object {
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
        // Order matters: the adapter and the initial category click must be set before stickers
        // are observed.
        setupViews()
        observeStickers()
    }


    private fun observeStickers() {
        // Tied to the view lifecycle, so updates stop after onDestroyView nulls the binding.
        viewModel.stickers().observe(viewLifecycleOwner) { stickers ->
            stickerListAdapter.submitList(stickers)
        }
    }

    private fun setupViews() {
        stickerListAdapter = StickerListAdapter { index ->
            selectSticker(index)
        }
        binding!!.also { binding ->
            binding.ivBtnClose.clicks {
                stickerCanceledListener?.invoke()
                dismiss()
            }

            binding.ivBtnDone.clicks {
                stickerDoneListener?.invoke()
                dismiss()
            }

            binding.flStickerEars.clicks {

                // Tapping the category already shown does nothing, so the same category is not
                // requested again. Only the selected tile's indicator is visible.
                if (binding.viewSelectedStickerEars.isVisible) {
                    return@clicks
                }
                showSelectedIndicator(binding.viewSelectedStickerEars)
                // Each tile passes its own fixed category number, which does not depend on the
                // tile's position on screen.
                viewModel.selectStickerCategory(9)
            }

            binding.flStickerLove.clicks {

                if (binding.viewSelectedStickerLove.isVisible) {
                    return@clicks
                }
                showSelectedIndicator(binding.viewSelectedStickerLove)
                viewModel.selectStickerCategory(2)
            }

            binding.flStickerHeart.clicks {

                if (binding.viewSelectedStickerHeart.isVisible) {
                    return@clicks
                }
                showSelectedIndicator(binding.viewSelectedStickerHeart)
                viewModel.selectStickerCategory(1)
            }

            binding.flStickerFlowers.clicks {

                if (binding.viewSelectedStickerFlowers.isVisible) {
                    return@clicks
                }
                showSelectedIndicator(binding.viewSelectedStickerFlowers)
                viewModel.selectStickerCategory(6)
            }

            binding.flStickerUnicorn.clicks {

                if (binding.viewSelectedStickerUnicorn.isVisible) {
                    return@clicks
                }
                showSelectedIndicator(binding.viewSelectedStickerUnicorn)
                viewModel.selectStickerCategory(8)
            }

            binding.flStickerRibbon.clicks {

                if (binding.viewSelectedStickerRibbon.isVisible) {
                    return@clicks
                }
                showSelectedIndicator(binding.viewSelectedStickerRibbon)
                viewModel.selectStickerCategory(7)
            }

            binding.flStickerAnimeEyes.clicks {

                if (binding.viewSelectedStickerAnimeEyes.isVisible) {
                    return@clicks
                }
                showSelectedIndicator(binding.viewSelectedStickerAnimeEyes)
                viewModel.selectStickerCategory(3)
            }

            binding.flStickerCatsWhisker.clicks {

                if (binding.viewSelectedStickerCatsWhisker.isVisible) {
                    return@clicks
                }
                showSelectedIndicator(binding.viewSelectedStickerCatsWhisker)
                viewModel.selectStickerCategory(4)
            }

            binding.flStickerEyeGlasses.clicks {

                if (binding.viewSelectedStickerEyeGlasses.isVisible) {
                    return@clicks
                }
                showSelectedIndicator(binding.viewSelectedStickerEyeGlasses)
                viewModel.selectStickerCategory(5)
            }

            binding.stickerList.adapter = stickerListAdapter
            dialog?.setCanceledOnTouchOutside(false)
            // Runs after the adapter is attached and all listeners are set, so the initial heart
            // category loads into a live list.
            binding.flStickerHeart.performClick()
        }
    }

    private fun selectSticker(stickerIndex: Int) {
        // Clears the previous selection in place on the list items; -1 means none is selected yet.
        // Re-tapping the same sticker clears it, then sets it again and still calls the listener.
        val curSelectedPos = stickerListAdapter.currentList.indexOfFirst { it.isSelected() }
        if (curSelectedPos != -1) {
            stickerListAdapter.currentList[curSelectedPos].setSelected(false)
            stickerListAdapter.notifyItemChanged(curSelectedPos)
        }
        // stickerIndex must be a valid position in currentList, or this throws.
        val sticker = stickerListAdapter.currentList[stickerIndex]
        sticker.setSelected(true)
        // The listener receives the sticker's resId, not its position.
        stickerChangedListener?.invoke(sticker.resId)
        stickerListAdapter.notifyItemChanged(stickerIndex)
    }

    /**
     * Hides every indicator, then shows only the given one, so exactly one stays visible.
     * isInvisible keeps each indicator's space so the tiles do not move.
     */
    private fun showSelectedIndicator(view: View) {
        binding!!.let {
            it.viewSelectedStickerEars.isInvisible = true
            it.viewSelectedStickerLove.isInvisible = true
            it.viewSelectedStickerHeart.isInvisible = true
            it.viewSelectedStickerFlowers.isInvisible = true
            it.viewSelectedStickerUnicorn.isInvisible = true
            it.viewSelectedStickerRibbon.isInvisible = true
            it.viewSelectedStickerAnimeEyes.isInvisible = true
            it.viewSelectedStickerCatsWhisker.isInvisible = true
            it.viewSelectedStickerEyeGlasses.isInvisible = true
        }
        view.isInvisible = false
    }

}
