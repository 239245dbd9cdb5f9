/*
 * Runs a three-page onboarding flow on top of BaseOnboardingActivity, pairing the pager with a
 * StoryView progress strip. When the segment for currentPage completes, or the touch area is
 * tapped, the pager advances; a long press pauses the story until the finger lifts. On the last
 * page the next button follows loading state: with the app in the foreground a 15-second countdown
 * bar disables the button, and when that ends, or loading finishes in the background, the bar is
 * filled and the button re-enabled. getNextIntent picks the paywall or MainActivity as the
 * destination.
 */
package com.pj.changebackground.collagemaker.onboarding

import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.activity.enableEdgeToEdge
import androidx.fragment.app.Fragment
import app.ads.AppUtils
import app.ads.RemoteConfigDialogHandler
import com.pj.changebackground.collagemaker.AllAdsHelper
import com.pj.changebackground.collagemaker.MainActivity
import com.pj.changebackground.collagemaker.R
import com.pj.changebackground.collagemaker.SubscriptionActivity
import com.pj.changebackground.collagemaker.custom.StoryView
import databinding.ActivityOnboardingBinding
import intro.BaseOnboardingActivity
import intro.OnboardingConfig
import ui.pager.VerticalPageTransformer
import app.paywall.PaywallLauncher
import app.subscription.PremiumStatusHelper
import app.subscription.SubscriptionModule
import ui.InsetsUtils
import ui.SystemBarsHelper

class OnboardingActivity : BaseOnboardingActivity() {

    private lateinit var binding: ActivityOnboardingBinding
    /**
     * Index of the page whose story segment is running; onPageChanged keeps it in step with the
     * pager.
     */
    private var currentPage = 0
    private var progressAnimator: android.animation.ValueAnimator? = null
    /**
     * Set by a long press so that the next ACTION_UP or ACTION_CANCEL resumes the story instead of
     * counting as a tap.
     */
    private var longPressed = false
    private var countdownTimer: CountDownTimer? = null
    /**
     * Scale of the progress bar: the countdown animates from 0 to this value, so 500 means half
     * done.
     */
    private val progressMax = 1000

    /**
     * Each page is a factory lambda, and the getter builds a new list on every access.
     */
    override val pages: List<() -> Fragment>
        get() = listOf(
            { createFirstPage() },
            { createSecondPage() },
            { createThirdPage() }
        )

    override fun createConfig(): OnboardingConfig =
        OnboardingConfig.Builder()
            .setLayout(R.layout.activity_splash)
            .setPageTransformer(VerticalPageTransformer())
            .build()

    override fun getInterstitialHandler(): RemoteConfigDialogHandler =
        AllAdsHelper.createInterstitialGate("inters_tut_enabled")

    override fun getNextIntent(): Intent {
        // The paywall is considered only when the module is not configured, the paywall is enabled
        // and it should show after onboarding. If any of the three fails, MainActivity opens
        // directly.
        if (!SubscriptionModule.isConfigured() && PremiumStatusHelper.isPaywallEnabled(this)) {
            if (PremiumStatusHelper.shouldShowAfterOnboarding(this)) {
                return PaywallLauncher.createNextActivityIntent(
                    this,
                    SubscriptionActivity::class.java,
                    MainActivity::class.java
                )
            }
        }
        return Intent(this, MainActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        // Wraps the contentView supplied by the base class, so it is bound only after
        // super.onCreate.
        binding = ActivityOnboardingBinding.bind(contentView)

        binding.nextButton.setOnClickListener { onNextClicked(it) }
        setDotsIndicator(binding.dotsIndicator)

        binding.storyView.setStoryProgressListener(object : StoryView.StoryProgressListener {
            override fun onComplete() {
                // On the last page a finished story does nothing; the user must press the next
                // button.
                if (isLastPage()) {
                    return
                }
                goNext()
            }
        })

        val detector = GestureDetector(this, gestureListener)
        // Every event reaches the detector first so a long press can set longPressed before the
        // ACTION_UP check. Returning true consumes the whole gesture.
        binding.touchArea.setOnTouchListener { _, event ->
            detector.onTouchEvent(event)
            if (event.action == MotionEvent.ACTION_UP) {
                if (longPressed) {
                    binding.storyView.resume()
                    longPressed = false
                } else {
                    // A plain tap advances the pager, except on the last page.
                    if (!isLastPage()) goNext()
                }
            }
            // A cancelled gesture never delivers ACTION_UP, so a paused story is resumed here too.
            if (event.action == MotionEvent.ACTION_CANCEL && longPressed) {
                binding.storyView.resume()
                longPressed = false
            }
            true
        }

        binding.storyView.startSegment(currentPage)

        setupInsets()
    }

    /**
     * Declared below onCreate, but property initializers run during construction, so this exists
     * when onCreate builds the detector.
     */
    private val gestureListener = object : GestureDetector.SimpleOnGestureListener() {
        override fun onLongPress(e: MotionEvent) {
            longPressed = true
            binding.storyView.pause()
        }
    }

    private fun setupInsets() {
        SystemBarsHelper.setLightStatusBars(this, false)
        SystemBarsHelper.setLightNavigationBars(this, false)
        InsetsUtils.setPaddingHorizontal(rootView, AppUtils.dpToPx(this, 16))
        InsetsUtils.doOnApplyInsets(rootView) { v, windowInsets ->
            val top = InsetsUtils.topInset(windowInsets)
            // Adds the story strip's height to the top inset. The height is read when insets are
            // applied, so it is 0 if the strip has not been laid out yet.
            InsetsUtils.setPaddingTop(v, top + binding.storyView.height)
        }
        InsetsUtils.doOnApplyInsets(binding.storyLL) { v, windowInsets ->
            InsetsUtils.setMarginTop(v, InsetsUtils.topInset(windowInsets))
        }
        InsetsUtils.doOnApplyInsets(binding.bottomLL) { v, windowInsets ->
            InsetsUtils.setMarginBottom(v, InsetsUtils.bottomInset(windowInsets))
        }
    }

    private fun createFirstPage(): Fragment {
        // A non-zero lottie id makes OnboardingFragment show the animation and ignore the image
        // ids; 0 selects the two images instead.
        return OnboardingFragment.newInstance(
            title = R.string.title_custom_backgrounds,
            message = R.string.subtitle_custom_backgrounds,
            imageLeft = 0,
            imageRight = 0,
            lottie = R.raw.lottie_image_slider
        )
    }

    private fun createSecondPage(): Fragment {
        return OnboardingFragment.newInstance(
            title = R.string.title_precise_cutouts,
            message = R.string.subtitle_precise_cutouts,
            imageLeft = R.drawable.obv2,
            imageRight = R.drawable.img_4,
            lottie = 0
        )
    }

    private fun createThirdPage(): Fragment {
        return OnboardingFragment.newInstance(
            title = R.string.title_effortless_editing,
            message = R.string.subtitle_effortless_editing,
            imageLeft = 0,
            imageRight = 0,
            lottie = R.raw.lottie_img_3
        )
    }

    private fun onNextClicked(view: View) = goNext()

    private fun animateProgressToEnd() {
        val start = binding.startButtonProgressBar.progress
        // A running animator is cancelled, and the bar then fills from its current value, for
        // example from 400 to 1000 over 500 ms.
        progressAnimator?.cancel()
        progressAnimator = ValueAnimator.ofInt(start, progressMax).apply {
            addUpdateListener { animation -> updateProgressFromAnimator(animation) }
            duration = 500L
        }
        progressAnimator?.start()
        binding.nextButton.isEnabled = true
        binding.startButtonProgressBar.visibility = View.INVISIBLE
    }

    private fun updateProgressFromAnimator(animation: ValueAnimator) {
        binding.startButtonProgressBar.progress = animation.animatedValue as Int
    }

    private fun startProgressCountdown() {
        binding.nextButton.isEnabled = false
        binding.startButtonProgressBar.visibility = View.VISIBLE
        binding.startButtonProgressBar.progress = 0
        binding.startButtonProgressBar.max = progressMax

        val duration = 15000L // 15 seconds
        progressAnimator =
            ValueAnimator.ofInt(0, progressMax).apply {
                this.duration = duration
                // The interpolator moves the bar quickly at first and slowly near the end, but it
                // still reaches progressMax at 15 s.
                interpolator = DecelerateInterpolator(3.0f)
                addUpdateListener { animation -> updateCountdownProgress(animation) }
            }
        progressAnimator?.start()

        countdownTimer?.cancel()
        // The timer only signals the end, since onTick is empty and the animator draws the
        // progress. Both use the same duration, so they finish together.
        countdownTimer = object : CountDownTimer(duration, 1000L) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() = onCountdownFinished()
        }.start()
    }

    private fun updateCountdownProgress(animation: ValueAnimator) {
        binding.startButtonProgressBar.progress = animation.animatedValue as Int
    }

    private fun onCountdownFinished() = animateProgressToEnd()

    override fun onDestroy() {
        // Cancelling the timer and the animator keeps their callbacks from touching the binding
        // after destruction.
        countdownTimer?.cancel()
        countdownTimer = null
        progressAnimator?.cancel()
        super.onDestroy()
    }

    override fun onLoadingChanged(isAppInForeground: Boolean) {
        updateNextButton(isAppInForeground, binding.nextButton, binding.startButtonProgressBar)
        // On earlier pages only the base class's button update runs.
        if (isLastPage()) {
            if (isAppInForeground) {
                startProgressCountdown()
            } else {
                animateProgressToEnd()
            }
        }
    }

    override fun onPageChanged(position: Int) {
        // The last page shows the finishing label from the base class; the other pages show Next.
        val labelRes = if (isLastPage()) getNextLabelRes() else R.string.text_next
        binding.nextButton.setText(labelRes)
        // The segment restarts only when the position really changes, so repeated callbacks for
        // the same page do not reset the story.
        if (position != currentPage) {
            currentPage = position
            binding.storyView.startSegment(currentPage)
        }

    }

}
