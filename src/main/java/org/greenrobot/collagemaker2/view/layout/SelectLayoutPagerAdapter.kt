/*
 * Pages through groups of layouts. Each page is a SelectLayoutPagerFragment built from the integer
 * at that position in layoutList, and every page is handed the same onLayoutSelected callback.
 */
package org.greenrobot.collagemaker2.view.layout

import androidx.fragment.app.Fragment
import org.greenrobot.puzzle.PuzzleLayout
import pager.FragmentPageAdapter

class SelectLayoutPagerAdapter(
    fragment: Fragment,
    private val layoutList: List<Int>,
    val onLayoutSelected: (PuzzleLayout) -> Unit
) : FragmentPageAdapter(fragment) {

    override fun getItemCount(): Int {
        return layoutList.size
    }

    override fun createFragment(position: Int): Fragment {
        // The page count equals the list size, so position always indexes an existing entry.
        val numPuzzle = layoutList[position]
        return SelectLayoutPagerFragment.newInstance(numPuzzle, onLayoutSelected)
    }
}
