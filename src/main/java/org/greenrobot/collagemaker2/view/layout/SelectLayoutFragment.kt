/*
 * Hosts the layout choice screen: three tabs, Dynamic, Shapes and Classic, each tied to one page
 * of a ViewPager2 whose adapter receives the category ordinals in that order. Tapping a tab shows
 * its indicator, marks its text as selected and moves the pager to the matching index. Swiping is
 * turned off, so the page changes only through the tabs. A picked layout comes back through the
 * adapter callback, is stored in the shared view model after the activity's runAfterInterstitial
 * step, and leads to the edit screen.
 */
package org.greenrobot.collagemaker2.view.layout

import app.ads.AppUtils
import app.ids.StringResources
import app.ids.ViewIds
import app.ui.binding.FragmentSelectLayoutBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import layoutdata.LayoutCategory
import viewmodel.ShareViewModel
import org.greenrobot.collagemaker2.view.CollageMakerActivity
import org.greenrobot.puzzle.PuzzleLayout
import extensions.navigateSafely
import extensions.setSafeClickListener

class SelectLayoutFragment : Fragment() {

    private var _binding: FragmentSelectLayoutBinding? = null
    private val binding get() = _binding!!

    private val viewModel: ShareViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSelectLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        viewModel.setShowBack(false)
        viewModel.setShowNext(false)
        viewModel.setTitleRes(StringResources.mn_cm2_txt_collage)
        viewModel.setTitleColorRes(android.R.color.white)
        // Simulates a tap on the Dynamic tab, so each return to this screen resets to the first
        // page; the safe call skips this when the view is gone.
        _binding?.llTabDynamic?.performClick()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTabs()
    }

    private fun setupTabs() {
        // Order matters: position 0 is Dynamic, 1 is Shapes and 2 is Classic, matching the indices
        // used in the show*Tab methods.
        val categories = listOf(
            LayoutCategory.DYNAMIC.ordinal,
            LayoutCategory.SHAPES.ordinal,
            LayoutCategory.CLASSIC.ordinal
        )
        
        val adapter = SelectLayoutPagerAdapter(this, categories) { layout ->
            onLayoutPicked(layout)
        }

        binding.viewPagerLayouts.adapter = adapter
        // With swiping off, the tab indicators cannot drift out of step with the visible page.
        binding.viewPagerLayouts.isUserInputEnabled = false

        binding.llTabDynamic.setSafeClickListener {
            showDynamicTab()
        }
        
        binding.llTabShapes.setSafeClickListener {
            showShapesTab()
        }

        binding.llTabClassic.setSafeClickListener {
            showClassicTab()
        }
    }

    private fun showDynamicTab() {
        binding.ivTabDynamicIndicator.visibility = View.VISIBLE
        binding.ivTabShapesIndicator.visibility = View.INVISIBLE
        binding.ivTabClassicIndicator.visibility = View.INVISIBLE

        binding.tvTabDynamic.isSelected = true
        binding.tvTabShapes.isSelected = false
        binding.tvTabClassic.isSelected = false
        
        binding.viewPagerLayouts.setCurrentItem(0)
    }

    private fun showShapesTab() {
        binding.ivTabDynamicIndicator.visibility = View.INVISIBLE
        binding.ivTabShapesIndicator.visibility = View.VISIBLE
        binding.ivTabClassicIndicator.visibility = View.INVISIBLE

        binding.tvTabDynamic.isSelected = false
        binding.tvTabShapes.isSelected = true
        binding.tvTabClassic.isSelected = false
        
        binding.viewPagerLayouts.setCurrentItem(1)
    }

    private fun showClassicTab() {
        binding.ivTabDynamicIndicator.visibility = View.INVISIBLE
        binding.ivTabShapesIndicator.visibility = View.INVISIBLE
        binding.ivTabClassicIndicator.visibility = View.VISIBLE

        binding.tvTabDynamic.isSelected = false
        binding.tvTabShapes.isSelected = false
        binding.tvTabClassic.isSelected = true
        
        binding.viewPagerLayouts.setCurrentItem(2)
    }

    /**
     * The pager page has already stored the layout in the view model before calling this. It is
     * stored again inside the runAfterInterstitial callback, and the usability check is repeated
     * there because that callback can run later.
     */
    private fun onLayoutPicked(layout: PuzzleLayout) {
        if (AppUtils.isFragmentUnusable(this)) return
        (activity as CollageMakerActivity?)?.runAfterInterstitial {
            viewModel.setSelectedLayout(layout)
            if (AppUtils.isFragmentUnusable(this)) return@runAfterInterstitial
            findNavController().navigateSafely(
                ViewIds.navMnCm2SelectLayoutFragment,
                ViewIds.action_navMnCm2SelectLayoutFragment_to_navMnCm2EditFragment
            )
        }
    }
}
