package transformers

import androidx.viewpager2.widget.ViewPager2

/**
 * Base of the onboarding page transformers. A transformer whose [isTransformEnabled] is false is
 * not installed on the pager (see intro.BaseOnboardingActivity).
 */
abstract class BasePageTransformer : ViewPager2.PageTransformer {
    open val isTransformEnabled: Boolean get() = true
}
