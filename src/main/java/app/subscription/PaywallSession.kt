package app.subscription

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.ui.AdaptyUI
import com.adapty.utils.AdaptyResult

/**
 * Loads the placement's paywall, its products and its view configuration, and publishes the
 * outcome. One session is shared by the splash hook, the per-activity preload and the paywall
 * screen, so a paywall loaded once is handed to every later observer.
 */
class PaywallSession {
    private val _paywallData = MutableLiveData<PaywallResult?>()
    private val _loadFailed = MutableLiveData<Boolean?>()
    private var loading = false

    /** The loaded paywall; stays null until a load succeeds. */
    val paywallData: LiveData<PaywallResult?> get() = _paywallData

    /** True when the last load failed. */
    val loadFailed: LiveData<Boolean?> get() = _loadFailed

    /**
     * Starts a load unless one is running or a paywall is already loaded. isSandbox is the
     * module's sandbox flag; the paywall request is the same either way.
     */
    fun load(activity: Activity, isSandbox: Boolean) {
        if (loading || _paywallData.value != null) return
        loading = true
        _loadFailed.value = false
        val context = activity.applicationContext
        SubscriptionModule.getPaywall(context) { paywall ->
            if (paywall == null) {
                fail()
                return@getPaywall
            }
            SubscriptionModule.getPaywallProducts(paywall) { products ->
                // getPaywallProducts answers an error with an empty list.
                if (products.isEmpty()) {
                    fail()
                    return@getPaywallProducts
                }
                if (!paywall.hasViewConfiguration) {
                    publish(PaywallResult(null, ArrayList<AdaptyPaywallProduct?>(products)))
                    return@getPaywallProducts
                }
                AdaptyUI.getViewConfiguration(paywall) { result ->
                    val configuration = when (result) {
                        is AdaptyResult.Success -> result.value
                        is AdaptyResult.Error -> {
                            SubscriptionModule.logError("getViewConfiguration", result.error)
                            null
                        }
                    }
                    publish(PaywallResult(configuration, ArrayList<AdaptyPaywallProduct?>(products)))
                }
            }
        }
    }

    /** The same load, under the name the paywall screen uses. */
    fun start(activity: Activity, isSandbox: Boolean) = load(activity, isSandbox)

    /** The same load-failure flag, under the name the paywall screen uses. */
    fun getEntitled(): LiveData<Boolean?> = loadFailed

    /** The same paywall, under the name the paywall screen uses. */
    fun getResult(): LiveData<PaywallResult?> = paywallData

    private fun publish(result: PaywallResult) {
        loading = false
        _paywallData.value = result
    }

    private fun fail() {
        loading = false
        _loadFailed.value = true
    }
}
