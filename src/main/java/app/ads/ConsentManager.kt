/*
 * Runs the consent flow through Google's User Messaging Platform, and every entry point starts by
 * refreshing the consent information asynchronously. requestConsent loads and shows the consent
 * form when consent is required, or when showError is set and consent was already obtained, which
 * lets a user reopen it. showConsentEntry uses checkConsent to decide whether a settings view that
 * offers this reopening is visible. A shared LiveData flag is true while the form is on screen.
 * Every path through requestConsent logs the same analytics event before calling its listener.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import analytics.AnalyticsTracker
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import platform.AnalyticsHolder

object ConsentManager {
    /**
     * Exposed read-only through getLoadingState. The writes below cast it back to MutableLiveData.
     */
    private val loadingState: LiveData<Boolean> = MutableLiveData(false)

    private fun showErrorToast(activity: Activity, showError: Boolean) {
        if (showError) {
            Toast.makeText(activity, R.string.qw_cmn_error_show_consent, Toast.LENGTH_LONG).show()
        }
    }

    @JvmStatic
    fun requestConsent(activity: Activity, showError: Boolean = false, initListener: BooleanCallback = BooleanCallback { value: Boolean -> }) {
        val params = buildRequestParameters(activity)
        val consentInformation = UserMessagingPlatform.getConsentInformation(activity)
        consentInformation.requestConsentInfoUpdate(activity, params, {
            // REQUIRED always shows the form. OBTAINED shows it only when showError is true. Any
            // other status skips straight to a true result.
            if (consentInformation.consentStatus == ConsentInformation.ConsentStatus.REQUIRED || (showError && consentInformation.consentStatus == ConsentInformation.ConsentStatus.OBTAINED)) {
                UserMessagingPlatform.loadConsentForm(
                    activity,
                    { consentForm: ConsentForm ->
                        (loadingState as MutableLiveData<Boolean>).value = true
                        consentForm.show(activity) { formError: FormError? ->
                            (loadingState as MutableLiveData<Boolean>).value = false
                            AnalyticsTracker.create(AnalyticsHolder.instance).logEvent("consent_done", null)
                            if (formError != null) {
                                showErrorToast(activity, showError)
                            }

                            // Passes the refreshed consent information to the ad SDK initializer,
                            // if an instance exists, before the listener is told.
                            AdSdkInitializer.getInstance()?.consentConsumer?.accept(consentInformation)

                            // The result is true even when the form reported an error; the toast
                            // is the only sign of that error.
                            initListener.onResult(true)
                        }
                    }
                ) { formError: FormError? ->
                    AnalyticsTracker.create(AnalyticsHolder.instance).logEvent("consent_done", null)
                    showErrorToast(activity, showError)

                    // Reached when the form could not be loaded, so nothing was shown.
                    initListener.onResult(false)
                }
            } else {
                AnalyticsTracker.create(AnalyticsHolder.instance).logEvent("consent_done", null)
                initListener.onResult(true)
            }
        }) { formError: FormError? ->
            AnalyticsTracker.create(AnalyticsHolder.instance).logEvent("consent_done", null)
            showErrorToast(activity, showError)

            // Reached when the consent info update itself failed.
            initListener.onResult(false)
        }
    }

    @JvmStatic
    fun checkConsent(activity: Activity, listener: ConsentStatusListener) {
        val params = buildRequestParameters(activity)
        val consentInformation = UserMessagingPlatform.getConsentInformation(activity)
        consentInformation.requestConsentInfoUpdate(activity, params, {
            val needCheckConsent =
                (consentInformation.consentStatus == ConsentInformation.ConsentStatus.REQUIRED
                        || consentInformation.consentStatus == ConsentInformation.ConsentStatus.OBTAINED
                        )

            // True only when AppUtils.isReady() is false and the status is REQUIRED or OBTAINED.
            // An update error always reports false.
            listener.onResult(!AppUtils.isReady() && needCheckConsent)
        }) { formError: FormError? -> listener.onResult(false) }
    }

    private fun buildRequestParameters(context: Context): ConsentRequestParameters {

        // Every request carries debug settings with the EEA debug geography.
        val debugSettings = ConsentDebugSettings.Builder(context)
            .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
            .build()

        val params = ConsentRequestParameters.Builder()
            .setConsentDebugSettings(debugSettings)
            .build()
        return params
    }

    fun interface ConsentStatusListener {
        fun onResult(needShowConsentEntry: Boolean)
    }

    @JvmStatic
    fun showConsentEntry(activity: FragmentActivity, v: View) {
        // Hidden first, so the view stays gone unless the asynchronous check later reports true.
        v.visibility = View.GONE

        ConsentManager.checkConsent(activity) { needShowConsentEntry: Boolean ->
            if (needShowConsentEntry) {
                v.visibility = View.VISIBLE
                // A click passes showError = true, so an OBTAINED status reopens the form and any
                // failure shows a toast.
                v.setOnClickListener { view: View? -> ConsentManager.requestConsent(activity, true) }
            }
        }
    }

    /**
     * Observers see true from the moment the form is shown until it is dismissed.
     */
    fun getLoadingState(): LiveData<Boolean> {
        return loadingState
    }
}
