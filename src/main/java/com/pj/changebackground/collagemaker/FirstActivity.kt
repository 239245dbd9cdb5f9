/*
 * Runs a splash screen that fills a progress bar while an ad loads, then moves on through that ad.
 * onCreate starts a slow 30-second fill. When the base class calls onSplashReady, it builds an ad
 * object. That ad's load callback finishes the bar and, one second later, asks the ad to show. The
 * show call gets the placement and key fields and the intent chosen by getNextIntent.
 * onSplashReady changes those fields only when consent is required.
 */
package com.pj.changebackground.collagemaker

import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.animation.DecelerateInterpolator
import app.ads.ConsentDialog
import app.consent.ConsentHelper
import app.onboarding.OnboardingPrefs
import app.paywall.PaywallLauncher
import app.startup.StartupHelper
import app.subscription.PremiumStatusHelper
import app.subscription.SubscriptionModule
import ads.errors.AdBuilder
import com.bumptech.glide.Glide
import com.pj.changebackground.collagemaker.onboarding.OnboardingActivity
import databinding.ActivityFirstBinding
import splash.BaseSplashActivity

class FirstActivity : BaseSplashActivity() {
    private lateinit var binding: ActivityFirstBinding
    private var splashAd: ConsentDialog? = null
    private var progressAnimator: ValueAnimator? = null
    private var splashPlacement = "splash_inters"
    private var appOpenEnabledKey = "admost_start_appopen_enabled"

    private fun startSplashProgress() {
        // A max of 10000 matches the animator's range, so each animated value is used directly as
        // the progress.
        binding.progressBar.apply { progress = 0; max = 10000 }
        progressAnimator = ValueAnimator.ofInt(0, 10000)
            .apply {
                duration = 30000
                // A factor of 3 makes the bar move quickly at first and then crawl, so it is still
                // short of full when the ad loads early.
                interpolator = DecelerateInterpolator(3f)
                addUpdateListener { an ->
                    val p = an.animatedValue as Int
                    binding.progressBar.progress = p
                }
                start()
            }
    }

    private fun animateToComplete() {
        // The current value is read before the cancel so the quick fill starts where the slow one
        // stopped. For example, it runs from 7200 to 10000 in 500 ms.
        val from = binding.progressBar.progress
        progressAnimator?.cancel()
        progressAnimator = ValueAnimator.ofInt(from, 10000).apply {
            duration = 500
            addUpdateListener { an -> binding.progressBar.progress = an.animatedValue as Int }
            start()
        }
        launchAfterDelay()
    }

    private fun launchAfterDelay() {
        val intent = getNextIntent()
        // The 1000 ms wait outlasts the 500 ms fill, so the bar shows as full before the ad is
        // shown.
        Handler(Looper.getMainLooper()).postDelayed({
            splashAd?.show(splashPlacement, this, appOpenEnabledKey, intent)
        }, 1000)
    }

    override fun getNextIntent(): Intent {
        val subscriptionModule = SubscriptionModule.isPremium()

        // The order of cases sets priority. Premium users skip both onboarding and the paywall,
        // and onboarding comes before the paywall.
        return when {
            subscriptionModule -> Intent(this, MainActivity::class.java)
            OnboardingPrefs.shouldShowOnboarding(this) -> Intent(this, OnboardingActivity::class.java)
            PremiumStatusHelper.canShowPaywall(this) && PremiumStatusHelper.isPaywallEnabled(this) -> PaywallLauncher.createNextActivityIntent(this, SubscriptionActivity::class.java, MainActivity::class.java)
            else -> Intent(this, MainActivity::class.java)
        }
    }

    override fun onSplashReady() {
        StartupHelper.initialize(this)
        // Both branches call animateToComplete when the ad loads. In the consent branch, consent
        // is marked done first.
        splashAd = if (ConsentHelper.isRequired(this)) {
            // The ad returned by the helper is kept; the callback is only registered on it.
            AllAdsHelper.getInterstitialManager(this).also {
                it.setOnLoaded {
                    ConsentHelper.markDone(this)
                    animateToComplete()
                }
            }
        } else {
            AdBuilder("admost_start_appopen_enabled", "applovin_appopen_id")
                .setRevenueListener { value -> MyApplication.reportRevenue(value) }
                .load(this)
                .setOnLoaded { animateToComplete() }
        }

        if (ConsentHelper.isRequired(this)) {
            // This turns "splash_inters" into "splash_inters_once" for the later show call.
            splashPlacement += "_once"
            appOpenEnabledKey = "splash_inters_enabled"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFirstBinding.inflate(layoutInflater)
        setContentView(binding.root)

        Glide.with(this).load(R.drawable.new_background).into(binding.backgroundImage)
        Glide.with(this).load(R.drawable.new_login).into(binding.loginImage)
        startSplashProgress()
    }

    override fun onDestroy() {
        // Cancelling stops the update listener from writing to the progress bar after the activity
        // is gone.
        progressAnimator?.cancel()
        progressAnimator = null
        super.onDestroy()
    }

    companion object
}
