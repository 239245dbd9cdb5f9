package intro

import androidx.annotation.LayoutRes
import androidx.viewpager2.widget.ViewPager2

/**
 * What [BaseOnboardingActivity] needs from a subclass: the layout to inflate (it must hold a
 * ViewPager2 with the id onboardingViewPager) and an optional page transformer.
 */
class OnboardingConfig private constructor(
    @LayoutRes val layout: Int,
    val pageTransformer: ViewPager2.PageTransformer?
) {
    class Builder {
        private var layout: Int = 0
        private var pageTransformer: ViewPager2.PageTransformer? = null

        fun setLayout(@LayoutRes layout: Int) = apply { this.layout = layout }

        fun setPageTransformer(transformer: ViewPager2.PageTransformer?) = apply { this.pageTransformer = transformer }

        fun build() = OnboardingConfig(layout, pageTransformer)
    }
}
