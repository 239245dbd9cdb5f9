/*
 * Connects the app to Adapty subscriptions. configure activates the SDK, builds the module
 * instance, forwards Adjust, Facebook and Firebase identifiers to Adapty, and hooks the paywall
 * into ad placements and the splash screen. Callers then register entitlement ids with
 * registerCallback. Each refresh fetches the Adapty profile, stores every id's active flag in
 * EntitlementStore and notifies its callback, while debug builds skip the fetch and report
 * registered product ids as active. isEntitled decides whether paywalls open and needs configure
 * and at least one registerCallback first; state sits in companion fields shared by all callers.
 */
package app.subscription

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.adapty.Adapty
import com.adapty.errors.AdaptyError
import com.adapty.models.AdaptyConfig
import com.adapty.models.AdaptyPaywall
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.models.AdaptyProfile
import com.adapty.models.AdaptyPurchaseResult
import com.adapty.utils.AdaptyLogLevel
import com.adapty.utils.AdaptyResult
import com.adapty.utils.seconds
import com.adjust.sdk.AdjustAttribution
import com.facebook.appevents.AppEventsLogger
import admost.sdk.base.AdMost
import app.admost.AdMostUtils
import app.adjust.AdjustModule
import app.ads.AppUtils
import app.ads.RemoteConfigHelper
import app.ads.ActivityInitializer
import app.ads.BaseAdManager
import app.analytics.AnalyticsProvider
import app.firebase.FirebaseEntry
import app.hooks.ActivityHooks
import app.paywall.PaywallActivity
import app.paywall.PaywallLauncher
import app.ads.RemoteConfigDialogHandler
import app.util.ResultListener
import splash.AppSettings
import splash.BaseSplashActivity
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

/**
 * Built only by configure, which stores it in instance; holds the registered entitlement ids with
 * their callbacks.
 */
class SubscriptionModule private constructor(
    private val application: Application,
    private val isSandbox: Boolean
) {
    private val entitlementStore = EntitlementStore.getInstance(application)
    /**
     * Keys are access-level ids resolved from string resources in registerCallback and looked up
     * in the profile's accessLevels.
     */
    private val entitlementCallbacks = mutableMapOf<String, EntitlementCallback>()

    private fun addCallback(id: String, callback: EntitlementCallback) {
        // Registering the same id again replaces the earlier callback, so each id has at most one
        // listener.
        entitlementCallbacks[id] = callback
    }

    private fun hasAnyEntitlement(): Boolean {
        // Reads stored flags, not the profile, so the answer reflects the last completed
        // applyProfile rather than a fetch still in flight.
        return entitlementCallbacks.keys.any { entitlementStore.isActive(it) }
    }

    fun isSandbox(): Boolean = isSandbox

    private fun refreshEntitlements() {
        // Debug builds grant every entitlement registered through registerProductId
        if (AppUtils.isDebuggable(application)) {
            // Only callbacks whose id also appears in registeredProducts are called, with true;
            // the rest get no call and the store is left untouched.
            entitlementCallbacks.forEach { (key, callback) ->
                if (registeredProducts.contains(key)) {
                    callback.onEntitlementChanged(true)
                }
            }
            return
        }

        // Asynchronous: callbacks fire when Adapty answers, and a failed fetch arrives as null,
        // which applyProfile ignores.
        getProfile { profile -> applyProfile(profile) }
    }

    private fun applyProfile(profile: AdaptyProfile?) {
        if (profile == null) return
        // An id missing from accessLevels or inactive is stored and reported as false, so every
        // registered callback hears once per refresh.
        entitlementCallbacks.forEach { (key, callback) ->
            val isActive = profile.accessLevels[key]?.isActive == true
            Log.d("QW_Subscription", "refreshEntitlementStatus: $key status: $isActive")
            // The stored flag is what hasAnyEntitlement and therefore isEntitled read later.
            entitlementStore.setActive(key, isActive)
            callback.onEntitlementChanged(isActive)
        }
        ensureCustomerUserId(profile)
    }

    private fun ensureCustomerUserId(profile: AdaptyProfile) {
        // A profile with no customer user id is identified with the id from DeviceIdGenerator,
        // giving the profile a stable id across launches.
        if (profile.customerUserId.isNullOrBlank()) {
            val deviceId = DeviceIdGenerator.getDeviceId(application)
            // The completion logs only if an error came back, but logs the device id at debug
            // level every time.
            Adapty.identify(deviceId) { error ->
                logError("updateAdaptyCustomerUserId", error)
                Log.d("QW_Subscription", "updateAdaptyCustomerUserId:deviceId: $deviceId")
            }
        }
    }

    companion object {
        /**
         * One-shot gate for the splash paywall, reset only when configure runs with
         * showPaywallOnLaunch, so data, failure and timeout open it at most once.
         */
        private var paywallShown = false
        private val mainHandler = Handler(Looper.getMainLooper())
        /**
         * Null until configure runs; registerCallback, isEntitled and ensureInitialized throw
         * IllegalStateException on null, while refresh and getModule tolerate it.
         */
        var instance: SubscriptionModule? = null
            private set
        private var paywallActivityClass: Class<out AppCompatActivity>? = null
        /**
         * Created lazily by getOrCreatePaywallSession and reused by the splash and activity hooks.
         */
        private var paywallSession: PaywallSession? = null
        /**
         * Filled only in debuggable builds by registerProductId; a non-empty list makes isEntitled
         * true and drives the debug grants in refreshEntitlements.
         */
        private val registeredProducts = mutableListOf<String>()

        fun configure(
            application: Application,
            adaptyApiKeyResourceId: Int,
            paywallActivityClass: Class<out AppCompatActivity>,
            showPaywallOnLaunch: Boolean = false,
            isSandbox: Boolean = false
        ) {
            // Fails fast if AdjustModule is already configured; the Adjust device id and
            // attribution listeners are added just below.
            if (AdjustModule.isConfigured) {
                throw IllegalStateException(
                    "Module configuration failure. Configure SubscriptionModule before AdjustModule"
                )
            }

            RemoteConfigHelper.addOverrides(SubscriptionRemoteConfig.defaults())
            AdjustModule.addOnDeviceIdListener { deviceId ->
                updateAdjustDeviceId(deviceId)
            }

            AdjustModule.addOnAttributionListener { attribution ->
                updateAdjustAttribution(attribution)
            }

            Adapty.setLogLevel(if (AppUtils.isDebuggable(application)) AdaptyLogLevel.VERBOSE else AdaptyLogLevel.WARN)
            Adapty.activate(
                application.applicationContext,
                AdaptyConfig.Builder(application.getString(adaptyApiKeyResourceId)).build()
            )

            // instance exists from here on, and the identifier calls that follow run after
            // Adapty.activate, since each one calls into Adapty.
            instance = SubscriptionModule(application, isSandbox)

            setFacebookAnonymousId(application)
            // Despite its name, this sends the Firebase app instance id to Adapty once the task
            // succeeds.
            fetchAdvertisingId()
            registerPaywallActivity(paywallActivityClass)
            ActivityHooks.install(application)
            registerSplashHook(showPaywallOnLaunch, isSandbox)
        }

        private fun setFacebookAnonymousId(application: Application) {
            Adapty.setIntegrationIdentifier(
                "facebook_anonymous_id",
                AppEventsLogger.getAnonymousAppDeviceGUID(application)
            ) { error ->
                logError("Adapty.setIntegrationIdentifier", error)
            }
        }

        private fun fetchAdvertisingId() {
            AnalyticsProvider.analytics(FirebaseEntry.instance)
                .getAppInstanceId()
                .addOnSuccessListener { appInstanceId -> firebaseAnalyticsIntegration(appInstanceId) }
                .addOnFailureListener { error ->
                    Log.e("QW_Subscription", "firebaseAnalyticsIntegration failure", error)
                }
        }

        private fun registerPaywallActivity(paywallActivityClass: Class<out AppCompatActivity>) {
            this.paywallActivityClass = paywallActivityClass
            // Ad placements that want a paywall route here; the callback runs in place of a
            // paywall when one may not be shown or the user is entitled.
            BaseAdManager.setPaywallListener(BaseAdManager.PaywallListener { categoryId, activity, callback ->
                startPaywallActivity(paywallActivityClass, categoryId, activity, callback)
            })
        }

        private fun startPaywallActivity(paywallActivityClass: Class<out AppCompatActivity>, categoryId: String, activity: Activity, callback: Runnable?) {
            // Reading isEntitled throws unless AdMost is configured, configure has run and a
            // callback is registered; a null callback is simply skipped.
            if (!PremiumStatusHelper.canShowPaywall(activity) || isEntitled) {
                callback?.run()
            } else {
                // The callback is handed on to PaywallLauncher together with the category.
                PaywallLauncher.launchPaywall(activity, paywallActivityClass, categoryId, callback)
            }
        }

        private fun registerSplashHook(showPaywallOnLaunch: Boolean, isSandbox: Boolean) {
            // With showPaywallOnLaunch the splash's ads initializer is replaced by the paywall
            // flow and splash ads are switched off; otherwise an initializer registered with
            // ActivityHooks calls refreshSession for each activity it receives.
            if (showPaywallOnLaunch) {
                paywallShown = false
                BaseSplashActivity.adsInitializer = ActivityInitializer { activity ->
                    onSplashResumed(isSandbox, activity)
                }
                BaseSplashActivity.isAdsEnabled = false
            } else {
                ActivityHooks.registerInitializer(ActivityInitializer { activity ->
                    refreshSession(isSandbox, activity)
                })
            }
        }

        private fun onSplashResumed(isSandbox: Boolean, activity: AppCompatActivity) {
            // Entitled users, or activities that may not show a paywall, still pass through
            // showSplashPaywall, whose startPaywallActivity then only runs navigateNext.
            if (!PremiumStatusHelper.canShowPaywall(activity) || isEntitled) {
                showSplashPaywall(activity)
            } else {
                // Loading starts before observing, and whichever of data, a failure flagged true
                // or the delayed post arrives first opens the paywall, paywallShown dropping the
                // rest.
                val session = getOrCreatePaywallSession().also {
                    it.load(activity, isSandbox)
                }

                // Observers are tied to the activity's lifecycle and cast the raw value back to
                // the expected type.
                session.paywallData.observe(activity, FunctionObserver { result -> onPaywallLoaded(activity, result as PaywallResult?) })
                session.loadFailed.observe(activity, FunctionObserver { result -> onPaywallLoadFailed(activity, result as Boolean?) })

                // Leave the splash screen even if the paywall data never arrives
                val timeoutMillis = if (activity.isSplashComponent) 15000L else 2500L
                // 15000 ms when the splash's next intent targets a PaywallActivity subclass, else
                // 2500 ms; the post is never removed, and once paywallShown is set it does
                // nothing.
                mainHandler.postDelayed({
                    showPaywallAfterTimeout(activity)
                }, timeoutMillis)
            }
        }

        private fun onPaywallLoaded(activity: AppCompatActivity, result: PaywallResult?) {
            Log.d("QW_Subscription", "onPaywallDataLoaded")
            showSplashPaywall(activity)
        }

        private fun onPaywallLoadFailed(activity: AppCompatActivity, timeout: Boolean?) {
            // Only true counts as a failure to act on; false or null leaves the decision to data
            // arrival or the timeout.
            if (timeout == true) {
                Log.d("QW_Subscription", "onPaywallDataLoadFailed")
                showSplashPaywall(activity)
            }
        }

        private fun showPaywallAfterTimeout(activity: AppCompatActivity) {
            showSplashPaywall(activity)
        }

        private fun showSplashPaywall(activity: AppCompatActivity) {
            // The data, failure and timeout paths all reach here on the main thread, through
            // LiveData and mainHandler.
            if (paywallShown) return
            paywallShown = true

            // Throws if the hooked activity is not a BaseSplashActivity or configure never set
            // paywallActivityClass.
            val splashActivity = activity as BaseSplashActivity
            // Category "splash"; the callback handed on, run at once when no paywall is allowed,
            // moves the splash forward through navigateNext.
            startPaywallActivity(paywallActivityClass!!, "splash", activity) { splashActivity.navigateNext() }
        }

        private fun refreshSession(isSandbox: Boolean, activity: AppCompatActivity) {
            // Preloads the shared session only when a paywall could be shown.
            if (!PremiumStatusHelper.canShowPaywall(activity) || isEntitled) return
            getOrCreatePaywallSession().load(activity, isSandbox)
        }

        fun getOrCreatePaywallSession(): PaywallSession {
            // Returns the same session on every call after the first.
            return paywallSession ?: PaywallSession().also { paywallSession = it }
        }

        /**
         * Resolves the id from a string resource, registers it, then refreshes at once so the
         * callback hears the current state, asynchronously outside debug builds.
         */
        fun registerCallback(context: Application, entitlementResId: Int, callback: EntitlementCallback) {
            val module = instance ?: throw IllegalStateException("SubscriptionModule is not configured")
            module.addCallback(context.getString(entitlementResId), callback)
            module.refreshEntitlements()
        }

        fun refresh() {
            instance?.refreshEntitlements()
        }

        fun getModule(): SubscriptionModule? = instance

        /** The user's entitlement, under the names the screens use. */
        fun isPremium(): Boolean = isEntitled

        fun isConfigured(): Boolean = isEntitled

        fun ensureInitialized() {
            checkNotNull(instance) { "SubscriptionModule is not configured" }
        }

        /**
         * This and the extension below both compile to a JVM method taking one AdaptyProfile, so
         * this one is renamed to avoid the clash.
         */
        @JvmName("hasActiveAccessOf")
        fun hasActiveAccess(profile: AdaptyProfile): Boolean = profile.hasActiveAccess()

        val isEntitled: Boolean
            get() {
                // Each read can throw: AdMost must be configured, configure must have run and at
                // least one callback must be registered.
                check(!AdMostUtils.isNotConfigured()) { "AdMostUtils is not configured" }
                val module = instance ?: throw IllegalStateException("SubscriptionModule is not configured")
                check(module.entitlementCallbacks.isNotEmpty()) { "No entitlement is registered to SubscriptionModule" }
                // The refresh finishes later, so the result uses flags stored by the previous
                // refresh; in debug builds any registered product id makes it true.
                module.refreshEntitlements()
                return registeredProducts.isNotEmpty() || module.hasAnyEntitlement()
            }

        /**
         * Never fails toward the caller: errors are logged and passed on as null.
         */
        fun getProfile(callback: ResultListener<AdaptyProfile?>) {
            Adapty.getProfile { result ->
                when (result) {
                    is AdaptyResult.Success -> callback.accept(result.value)
                    is AdaptyResult.Error -> {
                        logError("getCustomerInfo", result.error)
                        callback.accept(null)
                    }
                }
            }
        }

        fun getPaywall(context: Context, callback: ResultListener<AdaptyPaywall?>) {
            // The placement id comes from remote config; the paywall is fetched for the device's
            // first locale, reusing cached data younger than six hours, with a 20-second timeout
            // argument.
            val placementId = RemoteConfigHelper.getString3(context, "adapty_placement_id")
            Adapty.getPaywall(
                placementId,
                getLocaleTag(context),
                AdaptyPaywall.FetchPolicy.ReturnCacheDataIfNotExpiredElseLoad(TimeUnit.HOURS.toMillis(6L)),
                20.seconds
            ) { result ->
                when (result) {
                    is AdaptyResult.Success -> callback.accept(result.value)
                    is AdaptyResult.Error -> {
                        logError("getPaywall", result.error)
                        callback.accept(null)
                    }
                }
            }
        }

        fun getPaywallProducts(paywall: AdaptyPaywall, callback: ResultListener<List<AdaptyPaywallProduct>>) {
            Adapty.getPaywallProducts(paywall) { productsResult ->
                when (productsResult) {
                    is AdaptyResult.Success -> callback.accept(productsResult.value)
                    is AdaptyResult.Error -> {
                        logError("getPackages", productsResult.error)
                        // On error the caller gets an empty list, so a failed fetch looks the same
                        // as a paywall with no products.
                        callback.accept(emptyList())
                    }
                }
            }
        }

        /**
         * Null is ignored, so SDK completions can pass their optional error straight in.
         */
        fun logError(method: String, error: AdaptyError?) {
            if (error == null) return
            Log.e("QW_Subscription", "$method: ${error.adaptyErrorCode}: ${error.message}", error.originalError)
        }

        fun trackPurchase(
            context: Context,
            product: AdaptyPaywallProduct,
            purchaseResult: AdaptyPurchaseResult.Success,
            tag: String
        ) {
            // The suffix from AppSettings is appended, e.g. tag "paywall" with suffix "a" gives
            // "paywall_a".
            val purchaseTag = tag + "_" + AppSettings.getInstance(context).getTagSuffix()
            val purchase = purchaseResult.purchase
            // The price sent is the amount times 1,000,000, e.g. 4.99 becomes 4990000.0; a null
            // purchase sends null receipt JSON and signature.
            AdMost.getInstance().trackIAP(
                purchase?.originalJson,
                purchase?.signature,
                product.price.amount.multiply(BigDecimal.valueOf(1_000_000L)).toDouble(),
                product.price.currencyCode,
                arrayOf(purchaseTag),
                false
            )
        }

        /**
         * No-op in release builds, so registered product ids grant access only in debuggable ones.
         */
        fun registerProductId(context: Context, stringResId: Int) {
            if (AppUtils.isDebuggable(context)) {
                val productId = context.getString(stringResId)
                registeredProducts.add(productId)
            }
        }

        /**
         * Uses the first configured locale's BCP 47 tag, e.g. en-US.
         */
        private fun getLocaleTag(context: Context): String =
            context.resources.configuration.locales.get(0).toLanguageTag()

        private fun updateAdjustAttribution(attribution: AdjustAttribution) {
            Adapty.updateAttribution(attribution, "adjust") { adaptyError ->
                logError("updateAdjustAttribution", adaptyError)
            }
        }

        private fun updateAdjustDeviceId(deviceId: String) {
            Adapty.setIntegrationIdentifier(
                "adjust_device_id",
                deviceId
            ) { adaptyError -> logError("updateAdjustInfo", adaptyError) }
        }

        /**
         * Checks the given profile directly, unlike isEntitled; true when any registered id is
         * active there, false with no instance or no match.
         */
        fun AdaptyProfile.hasActiveAccess(): Boolean =
            instance?.entitlementCallbacks?.any { (id, _) ->
                this.accessLevels[id]?.isActive ?: false
            } ?: false

        private val Activity.isSplashComponent: Boolean
            get() {
                // The splash's next intent decides; no component, or a class that cannot be
                // loaded, counts as not a paywall.
                val component = (this as BaseSplashActivity).getNextIntent().component ?: return false
                return try {
                    val activityClass = Class.forName(component.className)
                    PaywallActivity::class.java.isAssignableFrom(activityClass)
                } catch (throwable: ClassNotFoundException) {
                    false
                }
            }

        private fun firebaseAnalyticsIntegration(appInstanceId: String?) {
            // A null instance id is logged and never sent to Adapty.
            if (appInstanceId == null) {
                Log.e("QW_Subscription", "firebaseAnalyticsIntegration: appInstanceId is null")
                return
            }
            Adapty.setIntegrationIdentifier(
                "firebase_app_instance_id",
                appInstanceId
            ) { adaptyError ->
                logError("firebaseAnalyticsIntegration", adaptyError)
            }
        }
    }
}
