/*
 * A bottom-sheet base for rating dialogs that keeps the chosen rate and the store-redirect
 * threshold across recreation, using `BaseRateDialogFragment`'s bundle keys. It opens the sheet
 * fully expanded and picks its theme from a flag. Any result delivered to its launcher dismisses
 * the sheet and reports to the listener through `playStoreResultLaunch`.
 */
package org.greenrobot.rate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * BottomSheetDialogFragment that centralizes common rate operations.
 */
open class BaseRateBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * Within this class it changes only by restoring from saved state.
     */
    private var currentRate: Int = 0

    /**
     * The listener is not written to the bundle, so a recreated sheet has none until one is set
     * again.
     */
    private var listener: RateListener? = null

    // Whether the light theme is used
    private var useLightTheme = false

    /**
     * Is redirecting to Google Play available if currentRate >= minRateForStoreRedirect
     */
    private var minRateForStoreRedirect: Int = 4

    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> onPlayStoreResult(result) }

    private fun onPlayStoreResult(result: ActivityResult) {
        playStoreResultLaunch()
    }

    override fun getTheme(): Int {
        // The dialog reads this when it creates its window, so `setUseLightTheme` takes effect
        // only if called before then; the flag is not saved, so a recreated sheet falls back to
        // the default theme.
        return if (useLightTheme) R.style.Theme_RateBottomSheetDialog_Light_Custom else R.style.Theme_RateBottomSheetDialog_Custom
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        if (savedInstanceState != null) {
            currentRate = savedInstanceState.getInt(BaseRateDialogFragment.CURRENT_RATE_KEY,
                BaseRateDialogFragment.DEFAULT_RATE
            )
            minRateForStoreRedirect =
                savedInstanceState.getInt(BaseRateDialogFragment.MIN_RATE_FOR_STORE_REDIRECT_KEY, 4)
        }

        val bottomSheetDialog = dialog as? BottomSheetDialog
        // The dialog already exists by the time `onCreateView` runs, so its behavior can be set
        // here; expanding it keeps the sheet from opening in its collapsed peek state.
        val sheetBehaviour = bottomSheetDialog?.behavior
        sheetBehaviour?.state = BottomSheetBehavior.STATE_EXPANDED
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putInt(BaseRateDialogFragment.CURRENT_RATE_KEY, currentRate)
        outState.putInt(BaseRateDialogFragment.MIN_RATE_FOR_STORE_REDIRECT_KEY, minRateForStoreRedirect)
    }

    protected open fun playStoreResultLaunch() {
        // Dismisses before notifying; the result code is ignored, so any return from the launched
        // activity counts. Subclasses may override this.
        dismiss()
        listener?.onRateDialogResult(true, false, currentRate)
    }

    fun setUseLightTheme(enabled: Boolean) {
        useLightTheme = enabled
    }

    fun setListener(listener: RateListener?) {
        this.listener = listener
    }

    fun setMinRateForStoreRedirect(minRateForStoreRedirect: Int) {
        this.minRateForStoreRedirect = minRateForStoreRedirect
    }
}
