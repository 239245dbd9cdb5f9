/*
 * Shows one page of layout thumbnails for a single category, whose ordinal arrives in the
 * arguments. It fills a LayoutAdapter with the category's layouts from
 * ConsentListeners.layoutsFor, narrowed to match the number of photos picked in the shared view
 * model. A tap stores the layout in that view model and forwards non-null layouts to the
 * onLayoutSelected callback, which the parent SelectLayoutFragment uses to move on to editing.
 */
package org.greenrobot.collagemaker2.view.layout

import app.ui.binding.FragmentSelectLayoutPagerBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2
import app.ids.ViewIds
import layoutdata.ConsentListeners
import layoutdata.LayoutCategory
import viewmodel.ShareViewModel
import org.greenrobot.puzzle.PuzzleLayout

class SelectLayoutPagerFragment : Fragment() {

    private var _binding: FragmentSelectLayoutPagerBinding? = null
    private val binding get() = _binding!!

    private val viewModel: ShareViewModel by activityViewModels()

    /**
     * Stays at the Dynamic ordinal when no arguments are set.
     */
    private var layoutType: Int = LayoutCategory.DYNAMIC.ordinal
    /**
     * Held only in this field, not in arguments. A fragment the system recreates has it null, and
     * then reports picks to the pager adapter that its parent made again.
     */
    private var onLayoutSelected: ((PuzzleLayout) -> Unit)? = null
        get() = field ?: (parentFragment?.view?.findViewById<ViewPager2>(ViewIds.viewPagerLayouts)?.adapter as? SelectLayoutPagerAdapter)?.onLayoutSelected

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            layoutType = it.getInt(ARG_LAYOUT_TYPE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSelectLayoutPagerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAdapter()
    }

    private fun setupAdapter() {
        // Set dynamic mode flag
        viewModel.isDynamicMode = (layoutType == LayoutCategory.DYNAMIC.ordinal)

        val adapter = LayoutAdapter()
        adapter.setListener(object : LayoutAdapter.OnLayoutSelectedListener {
            // A null layout is still written to the view model, clearing any earlier choice, but
            // it is not passed on to the callback.
            override fun onLayoutSelected(layout: PuzzleLayout?) {
                viewModel.setSelectedLayout(layout)
                layout?.let { this@SelectLayoutPagerFragment.onLayoutSelected?.invoke(it) }
            }
        })
        binding.rvLayoutList.adapter = adapter
        
        // With several photos picked, only layouts with exactly that many areas are offered
        val imageCount = viewModel.selectedUris.size
        // Zero or one photo shows every layout of the category. With three photos, only layouts
        // whose areaCount is 3 remain, which can leave the list empty.
        val filteredLayouts = if (imageCount <= 1) {
            ConsentListeners.layoutsFor(layoutType)
        } else {
            ConsentListeners.layoutsFor(layoutType).filter { it.areaCount == imageCount }
        }
        adapter.setLayouts(filteredLayouts)
    }

    companion object {
        private const val ARG_LAYOUT_TYPE = "param_layout"

        /**
         * The category survives recreation through the arguments bundle, while the callback is set
         * only on this instance.
         */
        fun newInstance(layoutType: Int, onLayoutSelected: (PuzzleLayout) -> Unit): SelectLayoutPagerFragment {
            return SelectLayoutPagerFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_LAYOUT_TYPE, layoutType)
                }
                this.onLayoutSelected = onLayoutSelected
            }
        }
    }
}
