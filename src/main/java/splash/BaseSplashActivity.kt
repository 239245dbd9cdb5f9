/*
 * Runs the splash start-up. onCreate resets counters, starts settings loading and the optional
 * AdMost consumer. It then launches one coroutine that runs consent, remote config and ad-provider
 * loading, logging started, success and failure timings for each. With ads disabled, onSplashReady
 * runs at once. Otherwise consent is awaited first, then remote config and ads, and SplashReporter
 * runs before onSplashReady. Subclasses supply onSplashInit, getNextIntent and onSplashReady.
 * startActivity also logs tutorial events whenever the target is not an onboarding activity.
 */
package splash

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import app.ads.ActivityInitializer
import app.ads.AdSdkInitializer
import app.ads.AppUtils
import app.ads.BooleanCallback
import app.ads.ConsentManager
import app.ads.RemoteConfigHelper
import analytics.AnalyticsTracker
import platform.AnalyticsHolder
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.greenrobot.rate.RateCounterHelper
import report.SplashReporter
import intro.BaseOnboardingActivity as TutorialActivity

abstract class BaseSplashActivity : AppCompatActivity() {

    companion object {
        /**
         * Shared by every splash instance; it is only invoked here in the ads-disabled branch.
         */
        var adsInitializer: ActivityInitializer = ActivityInitializer { }
        var isAdsEnabled = true
    }

    /**
     * The empty default makes logSplashStarted send splash_started. A non-empty value is sent as
     * the whole event name, not as a prefix.
     */
    open val eventPrefix: String
        get() = ""

    protected open fun onSplashInit() {}

    abstract fun getNextIntent(): Intent

    abstract fun onSplashReady()

    override fun onCreate(savedInstanceState: Bundle?) {
        val startTime = System.currentTimeMillis()
        // Time spent while the consent form was loading; shifts the start time of later events
        var consentTime = 0L
        // Set by the consent loading-state observer. While it stays null, the consent callback
        // adds nothing to consentTime.
        var consentStartTime: Long? = null
        window?.decorView
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        // Only on first creation, so a recreated activity does not log the start again.
        if (savedInstanceState == null) logSplashStarted()
        onSplashInit()

        AppUtils.resetCounters()
        resetRateCounters()
        prepareSettings()

        AdSdkInitializer.getInstance()?.admostConsumer?.let { consumer ->
            logStarted("admost_init", startTime)
            consumer.accept(BooleanCallback { result -> logResult("admost_init", result, startTime) })
        }

        lifecycleScope.launch {

            // Consent and remote config start at once. suspendCoroutine bridges each callback API
            // and always resumes with true, so a failure shows only in the logged result.
            val consentJob = async {
                suspendCoroutine<Boolean> { cont ->
                    if (hasAdsLoader()) {
                        logStarted("consent_init", startTime)
                        ConsentManager.requestConsent(this@BaseSplashActivity) {
                            // Example: loading seen at 1000 ms and the callback at 3500 ms add
                            // 2500 to consentTime, so later events are timed from startTime +
                            // 2500.
                            consentStartTime?.let { consentTime += System.currentTimeMillis() - it }
                            logResult("consent_init", it, startTime + consentTime)
                            cont.resume(true)
                        }
                    } else {
                        Log.d("QW_BaseSplash", "Ads don't exist. Skipping ads consent request")
                        cont.resume(true)
                    }
                }
            }

            val remoteConfigJob = async {
                suspendCoroutine<Boolean> { cont ->
                    logStarted("remote_config_init", startTime)
                    RemoteConfigHelper.whenFetched(BooleanCallback {
                        logResult("remote_config_init", it, startTime)
                        cont.resume(true)
                    })
                }
            }

            // LAZY, so ad loading begins only when awaited after consent or started in the ads-off
            // branch. Its timings use the consentTime gathered by then.
            val adsJob = async(start = CoroutineStart.LAZY) {
                suspendCoroutine<Boolean> { cont ->
                    val provider = AdSdkInitializer.getInstance()?.adProvider
                    if (provider != null) {
                        Log.d("QW_BaseSplash", "Ads initializing: ${provider.name}")
                        val initName = "${provider.name}_init"
                        logStarted(initName, startTime + consentTime)
                        provider.load(this@BaseSplashActivity, BooleanCallback {
                            logResult(initName, it, startTime + consentTime)
                            cont.resume(true)
                        })
                    } else {
                        cont.resume(true)
                    }
                }
            }

            // Here the splash does not wait for consent, remote config or ads; those jobs keep
            // running in lifecycleScope.
            if (!isAdsEnabled) {
                adsJob.start()
                adsInitializer.initialize(this@BaseSplashActivity)
                onSplashReady()
                return@launch
            }

            // Awaited on its own so the lazy ad job starts only after consent finishes, while
            // remote config has been running alongside.
            awaitAll(consentJob)
            awaitAll(remoteConfigJob, adsJob)

            AppUtils.logElapsedTime(this@BaseSplashActivity, "sdk_init_complete", startTime + consentTime)
            SplashReporter.run(this@BaseSplashActivity, "splash") { onSplashReady() }
        }

        // Only true values record a start; a later true overwrites it before the consent callback
        // folds it into consentTime.
        ConsentManager.getLoadingState().observe(this) {
            if (it == true) consentStartTime = System.currentTimeMillis()
        }

        // The enabled callback consumes back presses, so the splash only logs an event and cannot
        // be left this way.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                AnalyticsTracker.get(AnalyticsHolder).logEvent("splash_back_pressed", null)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        hideSystemBars()
    }

    override fun startActivity(intent: Intent?, options: Bundle?) {
        // The copied intent is launched, while the checks below use the caller's original intent.
        super.startActivity(AppUtils.copyActivityExtras(this, intent), options)
        if (intent == null) return
        val componentName = intent.component ?: return
        // Only targets in this app's package or under org.greenrobot. are checked. Those without
        // an explicit component are skipped too.
        if (!componentName.className.startsWith(packageName) && !componentName.className.startsWith("org.greenrobot.")) return

        try {
            val modeClass = Class.forName(componentName.className)
            // Any target that is not a BaseOnboardingActivity subclass counts as skipping the
            // tutorial, so all three tutorial events are sent here.
            if (!TutorialActivity::class.java.isAssignableFrom(modeClass)) {
                Log.d("QW_BaseSplash", "Tutorial skipped. Sending tutorial firebase events.")
                AnalyticsTracker.get(AnalyticsHolder).logEvent("tutorial_started", null)
                AnalyticsTracker.get(AnalyticsHolder).logEvent("tutorial_finished", null)
                AnalyticsTracker.get(AnalyticsHolder).logEvent("user_at_home", null)
            }
        } catch (ignored: ClassNotFoundException) {}
    }

    fun navigateNext() {
        // When AppUtils reports the activity unusable, nothing starts and the splash is not
        // finished.
        if (AppUtils.isUnusable(this)) return
        startActivity(getNextIntent())
        finish()
    }

    private fun hideSystemBars() {
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        // Swiping shows the bars briefly; onResume calls this again to restore the hidden state.
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        controller.hide(WindowInsetsCompat.Type.systemBars())
    }

    private fun prepareSettings() {
        val helper = SplashLoader.create(this)
        // Tied to lifecycleScope, so loading is cancelled if the activity is destroyed first.
        lifecycleScope.launch(Dispatchers.Main) { helper.load() }
    }

    /**
     * True when a provider exists or the AdMost inters loader class is present. It is false
     * without an SDK instance, which skips the consent request.
     */
    private fun hasAdsLoader(): Boolean = AdSdkInitializer.getInstance()?.let { sdk ->
        sdk.adProvider != null
                || try { Class.forName("org.greenrobot.qwerty.admost.AdMostIntersLoader"); true }
                catch (e: ClassNotFoundException) { false }
    } ?: false

    private fun logSplashStarted() {
        val eventName = eventPrefix.ifEmpty { "splash_started" }
        AnalyticsTracker.get(AnalyticsHolder).logEvent(eventName, null)
    }

    // Called by reflection so the rate module stays optional
    private fun resetRateCounters() {
        // Invoked with a null receiver as a static method. Any failure is logged and start-up
        // continues.
        try { RateCounterHelper::class.java.getMethod("resetCounters").invoke(null) }
        catch (e: Exception) { Log.e("QW_BaseSplash", "RateCounterHelper.resetCounters call failed", e) }
    }

    /**
     * Example: logResult("consent_init", false, t) logs consent_init_failure with the time elapsed
     * since t.
     */
    private fun logResult(baseName: String, result: Boolean, time: Long) =
        AppUtils.logElapsedTime(this, "${baseName}_${if (result) "success" else "failure"}", time)

    private fun logStarted(baseName: String, time: Long) =
        AppUtils.logElapsedTime(this, "${baseName}_started", time)
}
