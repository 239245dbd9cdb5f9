/*
 * A base rating dialog that keeps the chosen rate and the store-redirect threshold across
 * recreation via the companion keys, which the bottom-sheet variant shares. `canRedirectToStore`
 * compares the two values. `goToMarket` opens the app's store listing through the result launcher,
 * and when that activity returns, `playStoreResultLaunch` dismisses the dialog and notifies the
 * listener.
 */
package org.greenrobot.rate

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.net.toUri
import androidx.fragment.app.DialogFragment

/**
 * DialogFragment that centralizes common rate operations.
 */
open class BaseRateDialogFragment : DialogFragment() {

    protected var currentRate = DEFAULT_RATE

    var listener: RateListener? = null

    /**
     * Is redirecting to Google Play available if currentRate >= minRateForStoreRedirect
     */
    var minRateForStoreRedirect: Int = 4

    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> onPlayStoreResult(result) }

    private fun onPlayStoreResult(result: ActivityResult) {
        playStoreResultLaunch()
    }

    protected fun canRedirectToStore(): Boolean {
        // For example, rate 4 with threshold 4 gives true, and rate 3 gives false; the default
        // rate of 0 passes only when the threshold is 0 or less.
        return currentRate >= minRateForStoreRedirect
    }

    override fun getTheme(): Int {
        return R.style.Theme_RateDialog_Custom
    }

    protected fun goToMarket(context: Context) {
        val uri = "market://details?id=${context.packageName}".toUri()
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        // `NO_HISTORY` keeps the store screen out of the back stack once the user leaves it, and
        // `NEW_DOCUMENT` with `MULTIPLE_TASK` opens it in a task of its own.
        val flags =
            Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_DOCUMENT
        goToMarket.addFlags(flags)

        // `resolveActivity` returns null when no installed app handles `market:` URIs; the web
        // listing URL is then launched instead, without the extra flags.
        if (goToMarket.resolveActivity(context.packageManager) != null) {
            resultLauncher.launch(goToMarket)
        } else {
            resultLauncher.launch(
                Intent(
                    Intent.ACTION_VIEW,
                    "http://play.google.com/store/apps/details?id=${context.packageName}".toUri()
                )
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        if (savedInstanceState != null) {
            // A restored bundle overrides any values set on the fields before recreation.
            currentRate = savedInstanceState.getInt(CURRENT_RATE_KEY, DEFAULT_RATE)
            minRateForStoreRedirect = savedInstanceState.getInt(MIN_RATE_FOR_STORE_REDIRECT_KEY, 4)
        }

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putInt(CURRENT_RATE_KEY, currentRate)
        outState.putInt(MIN_RATE_FOR_STORE_REDIRECT_KEY, minRateForStoreRedirect)
    }

    protected open fun playStoreResultLaunch() {
        // Any return from the launched store activity leads here, whatever its result code.
        dismiss()
        listener?.onRateDialogResult(true, false, currentRate)
    }

    companion object {
        const val DEFAULT_RATE = 0
        /**
         * These keys are shared with `BaseRateBottomSheetDialogFragment`, so both dialogs save and
         * restore under the same names.
         */
        const val CURRENT_RATE_KEY = "current_rate"
        const val MIN_RATE_FOR_STORE_REDIRECT_KEY = "min_rate_for_store_redirect"
    }

}
