/*
 * Pushes the two views inside each page's first child along Y by three times their height times
 * the page's distance from centre. At position ±0.5 with height 100, each view moves 150.
 */
package ui.pager

import android.view.View
import android.view.ViewGroup
import databinding.PageViews
import transformers.BasePageTransformer

class VerticalPageTransformer : BasePageTransformer() {
    private var pageHolder: PageViews? = null

    override val isTransformEnabled: Boolean get() = true

    override fun transformPage(page: View, position: Float) {
        // Pages more than one position away keep whatever translation they were last given.
        if (position !in -1f..1f) return
        if (page !is ViewGroup) return
        if (page.childCount <= 0) return
        val child0 = page.getChildAt(0) ?: return
        pageHolder = PageViews.bind(child0)
        pageHolder?.firstView?.let {
            // abs makes the offset positive on both sides of centre.
            it.translationY = Math.abs(it.height * position*3)
        }
        pageHolder?.secondView?.let {
            it.translationY = Math.abs(it.height * position*3)
        }
    }
}
