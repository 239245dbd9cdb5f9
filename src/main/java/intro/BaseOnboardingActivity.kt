package intro

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.ads.RemoteConfigDialogHandler
import app.onboarding.OnboardingPrefs
import com.pj.changebackground.collagemaker.R
import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator
import transformers.BasePageTransformer

/**
 * Pager-based onboarding. The subclass gives the pages, the layout ([createConfig]), the
 * interstitial shown when the user leaves the last page, and the screen that follows.
 *
 * The interstitial is prepared in onCreate. When the last page is reached, [onLoadingChanged]
 * reports true while the interstitial is still loading and false once it has loaded.
 */
abstract class BaseOnboardingActivity : AppCompatActivity() {

    /** One factory per page; read once in onCreate. */
    abstract val pages: List<() -> Fragment>

    abstract fun createConfig(): OnboardingConfig

    abstract fun getInterstitialHandler(): RemoteConfigDialogHandler

    abstract fun getNextIntent(): Intent

    open fun onLoadingChanged(isLoading: Boolean) {}

    open fun onPageChanged(position: Int) {}

    private lateinit var inflatedContent: View
    private lateinit var viewPager: ViewPager2
    private lateinit var pageFactories: List<() -> Fragment>
    private lateinit var interstitialHandler: RemoteConfigDialogHandler
    private var interstitialLoaded = false
    private var leaving = false

    /** The inflated [OnboardingConfig.layout], set as the content view. */
    val contentView: View get() = inflatedContent

    /** The pager holding the pages. */
    val rootView: View get() = viewPager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val config = createConfig()
        inflatedContent = layoutInflater.inflate(config.layout, null)
        setContentView(inflatedContent)

        pageFactories = pages
        viewPager = ViewCompat.requireViewById(inflatedContent, R.id.onboardingViewPager)
        viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = pageFactories.size
            override fun createFragment(position: Int): Fragment = pageFactories[position]()
        }
        val transformer = config.pageTransformer
        if (transformer != null && (transformer !is BasePageTransformer || transformer.isTransformEnabled)) {
            viewPager.setPageTransformer(transformer)
        }
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                onPageChanged(position)
                if (isLastPage()) onLoadingChanged(!interstitialLoaded)
            }
        })

        interstitialHandler = getInterstitialHandler()
        val interstitial = interstitialHandler.buildDialog(this)
        interstitialLoaded = interstitial.isLoaded
        interstitial.setOnLoaded {
            if (!interstitialLoaded) {
                interstitialLoaded = true
                if (isLastPage()) onLoadingChanged(false)
            }
        }
    }

    fun setDotsIndicator(indicator: BaseDotsIndicator) {
        indicator.attachTo(viewPager)
    }

    fun isLastPage(): Boolean = viewPager.currentItem == pageFactories.size - 1

    /**
     * Next page; on the last page the interstitial, then onboarding is marked seen, [getNextIntent]
     * starts and this screen closes.
     */
    fun goNext() {
        if (!isLastPage()) {
            viewPager.currentItem = viewPager.currentItem + 1
            return
        }
        if (leaving) return
        leaving = true
        interstitialHandler.showDialog(ONBOARDING_INTERSTITIAL_TAG, this) {
            OnboardingPrefs.markSeen(this)
            startActivity(getNextIntent())
            finish()
        }
    }

    /** Locks the button and shows the progress bar while loading; the reverse otherwise. */
    fun updateNextButton(isLoading: Boolean, button: TextView, progressBar: ProgressBar) {
        button.isEnabled = !isLoading
        progressBar.visibility = if (isLoading) View.VISIBLE else View.INVISIBLE
    }

    /** Label of the next button on the last page. */
    open fun getNextLabelRes(): Int = R.string.text_get_started

    companion object {
        private const val ONBOARDING_INTERSTITIAL_TAG = "inters_tut"
    }
}
