/*
 * Decides whether to show the rating dialog, and tells the listener "not shown" when it does not.
 * Factory builds a launcher from an activity. Callers then use maybeShowRateDialog, which counts
 * calls per tag and applies a period and an initial delay, or showRateDialog for a direct request.
 * Unless forced, both paths require the saved previous rate to be below a redirect threshold, read
 * from remote config with 4 as the fallback. showDialog creates the fragment, hands it the
 * listener and threshold, and shows it under the tag rate_dialog.
 */
package org.greenrobot.rate

import android.content.Context
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.ads.RemoteConfigHelper

class RateDialogLauncher
    private constructor(
        private val context: Context?,
        private val fragmentManager: FragmentManager,
        private val listener: RateListener,
        private val storeRedirectEnabled: Boolean
    ) {
        // Computed once at construction. With no context, remote config is not read and the
        // threshold is 4.
        private val minRateForStoreRedirect =
            if (context != null) getMinRateForStoreRedirect() else 4

        private fun showDialog() {
            try {
                // Typed as Any so that the runtime type check below chooses how the listener and
                // threshold are passed in.
                val rateDialog: Any =
                    RateDialogFragment::class.java.newInstance()
                if (rateDialog is BaseRateBottomSheetDialogFragment) {
                    rateDialog.setListener(listener)
                    rateDialog.setMinRateForStoreRedirect(minRateForStoreRedirect)
                    // showDialog always passes false here.
                    rateDialog.setUseLightTheme(storeRedirectEnabled)
                    rateDialog.show(fragmentManager, "rate_dialog")
                } else {
                    val dialogFragment = rateDialog as BaseRateDialogFragment
                    dialogFragment.listener = listener
                    dialogFragment.minRateForStoreRedirect = minRateForStoreRedirect
                    dialogFragment.show(fragmentManager, "rate_dialog")
                }
            } catch (e: ClassNotFoundException) {
                Log.e("QW_RateDialog", "Account module is missing in dependencies", e)
                // Each failure is reported as not shown and not cancelled with rate 0, the same
                // result as a refused prompt.
                listener.onRateDialogResult(false, false, 0)
            } catch (e: ClassCastException) {
                Log.e(
                    "QW_RateDialog",
                    "RateDialogFragment not inheriting BaseRateDialogFragment",
                    e
                )
                listener.onRateDialogResult(false, false, 0)
            }
        }

        private fun getMinRateForStoreRedirect(): Int {
            val remoteConfigRate =
                RemoteConfigHelper.getLong2(context, "rate_min_for_store_redirect").toInt()
            // A zero or negative remote value counts as unset, so 4 is used.
            return if (remoteConfigRate > 0) remoteConfigRate else 4
        }

        private fun showIfAllowed(isAllowed: Boolean) {
            if (isAllowed) {
                showDialog()
            } else {
                listener.onRateDialogResult(false, false, 0)
            }
        }

        // Returns false when there is no context. Once a rate at or above the threshold has been
        // saved, it stays false.
        private fun isBelowRateLimit(): Boolean {
            return context != null &&
                RatePreferences.getPreviousRate(context) < minRateForStoreRedirect
        }

        // The period must be positive, since it is used as a modulus. Example: with initialDelay 3
        // and period 5, counts 3, 8 and 13 pass; counts 1, 2, 4 and 9 do not.
        private fun isPromptDue(
            tagCount: Int,
            period: Int,
            initialDelay: Int
        ): Boolean {
            return isBelowRateLimit() &&
                tagCount >= initialDelay &&
                ((tagCount - initialDelay) % period) == 0
        }

        fun maybeShowRateDialog(tag: String, defaultPeriod: Int, defaultDelay: Int) {
            context?.let {
                // The count rises on every call, including calls that show nothing, so the period
                // is measured in calls per tag.
                val tagCount = TagCounter.increment(tag)
                val remotePeriod = RemoteConfigHelper.getLong2(it, "rate_period").toInt()
                val period = if (remotePeriod > 0) remotePeriod else defaultPeriod
                val remoteDelay = RemoteConfigHelper.getLong2(it, "rate_initial_delay").toInt()
                val initialDelay = if (remoteDelay > 0) remoteDelay else defaultDelay
                val allowed = isPromptDue(tagCount, period, initialDelay)
                showIfAllowed(allowed)
            }
        }

        fun showRateDialog(showForce: Boolean) {
            // showForce skips the previous-rate check. Without it, the same check as the automatic
            // path applies, but no tag count is taken.
            showIfAllowed(showForce || isBelowRateLimit())
        }

        companion object Factory {
            fun showDialog(
                fragmentActivity: FragmentActivity,
                listener: RateListener
            ): RateDialogLauncher {
                // The activity also serves as the context, and store redirect is passed as false.
                return RateDialogLauncher(
                    fragmentActivity,
                    fragmentActivity.supportFragmentManager,
                    listener,
                    false
                )
            }
        }
    }
