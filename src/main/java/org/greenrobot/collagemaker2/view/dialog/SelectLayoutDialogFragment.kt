/*
 * Shows a bottom sheet where the user picks a puzzle layout from a three-page pager, with one page
 * per layout category. The user changes pages only through three custom tab rows, and each tab's
 * handler sets the indicators, the text selection and the page together. A layout chosen inside
 * the pager adapter goes through dispatchLayoutSelected to the caller's callback, and the sheet
 * then closes. Closing with the X button dismisses without any callback, so the caller hears
 * nothing on cancel.
 */
package org.greenrobot.collagemaker2.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.ids.AppStyles
import app.ui.binding.FragmentSelectLayoutDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import model.LayoutCategory
import org.greenrobot.collagemaker2.view.layout.SelectLayoutPagerAdapter
import org.greenrobot.puzzle.PuzzleLayout
import util.clicks

class SelectLayoutDialogFragment : BottomSheetDialogFragment() {

    private var _binding: FragmentSelectLayoutDialogBinding? = null
    private val binding get() = _binding!!
    /**
     * Set only through create; if it is null, a pick still dismisses the sheet.
     */
    private var layoutSelectedListener: ((puzzleLayout: PuzzleLayout) -> Unit)? = null


    companion object {
        fun create(onLayoutSelected: (puzzleLayout: PuzzleLayout) -> Unit): SelectLayoutDialogFragment {
            val fragment = SelectLayoutDialogFragment()
            fragment.layoutSelectedListener = onLayoutSelected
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
        // Inflate the layout for this fragment
        _binding = FragmentSelectLayoutDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    /**
     * Invokes the listener before dismiss, so the caller receives the layout while this fragment
     * is still attached.
     */
    private fun dispatchLayoutSelected(layout: PuzzleLayout) {
        layoutSelectedListener?.invoke(layout)
        dismiss()
    }

    private fun setupViews() {
        // Ordinals are listed in tab order Dynamic, Shapes, Classic, which matches the currentItem
        // values 0, 1 and 2 set by the tab handlers below; changing the order means changing those
        // indices as well.
        val layoutCategories = listOf(
            LayoutCategory.DYNAMIC.ordinal,
            LayoutCategory.SHAPES.ordinal,
            LayoutCategory.CLASSIC.ordinal
        )
        val pagerAdapter = SelectLayoutPagerAdapter(this, layoutCategories) {
            dispatchLayoutSelected(it)
        }

        binding.viewPagerLayouts.adapter = pagerAdapter
        // With swiping off, the visible page can change only through the tab handlers, so the
        // indicator and page cannot drift apart; setting currentItem from code still works.
        binding.viewPagerLayouts.isUserInputEnabled = false

        binding.llTabDynamic.clicks {
            // Hidden indicators are set INVISIBLE rather than GONE, so they keep their space and
            // the tab row does not shift when the selection moves.
            binding.ivTabDynamicIndicator.isVisible = true
            binding.ivTabShapesIndicator.isInvisible = true
            binding.ivTabClassicIndicator.isInvisible = true

            // isSelected lets each tab label's selector state show which tab is active.
            binding.tvTabDynamic.isSelected = true
            binding.tvTabShapes.isSelected = false
            binding.tvTabClassic.isSelected = false

            binding.viewPagerLayouts.currentItem = 0
        }

        binding.llTabShapes.clicks {
            binding.ivTabDynamicIndicator.isInvisible = true
            binding.ivTabShapesIndicator.isVisible = true
            binding.ivTabClassicIndicator.isInvisible = true

            binding.tvTabDynamic.isSelected = false
            binding.tvTabShapes.isSelected = true
            binding.tvTabClassic.isSelected = false

            binding.viewPagerLayouts.currentItem = 1
        }


        binding.llTabClassic.clicks {
            binding.ivTabDynamicIndicator.isInvisible = true
            binding.ivTabShapesIndicator.isInvisible = true
            binding.ivTabClassicIndicator.isVisible = true

            binding.tvTabDynamic.isSelected = false
            binding.tvTabShapes.isSelected = false
            binding.tvTabClassic.isSelected = true

            binding.viewPagerLayouts.currentItem = 2
        }

        // Dismisses without calling layoutSelectedListener.
        binding.ivBtnClose.clicks {
            dismiss()
        }
        // Runs the Dynamic tab's handler once, so the first page, its indicator and its label
        // state are set from the start instead of being left to the layout XML defaults.
        binding.llTabDynamic.performClick()

        dialog?.setCanceledOnTouchOutside(false)

    }

}
