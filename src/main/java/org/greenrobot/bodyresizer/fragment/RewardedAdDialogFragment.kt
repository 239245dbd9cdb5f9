/*
 * Shows a dialog that offers two ways to unlock an action: watching a rewarded ad through the host
 * activity, or opening a subscription screen for a result. The layout id and both callbacks are
 * set only through newInstance. onCreateView inflates that layout, onViewCreated wires its
 * buttons, and onStart sizes the window. A RESULT_OK from the subscription screen sets the
 * activity-scoped flag and calls the premium callback, while a finished ad calls only the watch
 * callback. Either path then dismisses the dialog.
 */
package org.greenrobot.bodyresizer.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import app.ads.AppUtils
import common.StringRes
import app.res.IdRes
import app.viewmodel.FlagViewModel
import org.greenrobot.bodyresizer.BodyResizerActivity
import org.greenrobot.bodyresizer.BodyResizerModule
import views.setOnClick

class RewardedAdDialogFragment : DialogFragment() {

    private var layoutResId: Int? = null
    private var onWatchClicked: (() -> Unit)? = null
    private var onPremiumGranted: (() -> Unit)? = null

    private var rootView: View? = null

    /**
     * Scoped to the activity, so the flag set here is the same FlagViewModel instance that
     * ShareFragment reads when both live in the same activity.
     */
    private val viewModel: FlagViewModel by activityViewModels()

    /**
     * Registered as a property initializer, so it runs while the fragment is constructed, before
     * it is created, as the Activity Result API requires.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        onAdResult(result)
    }

    /**
     * Any other code, such as RESULT_CANCELED when the user backs out, leaves the flag unchanged
     * and the dialog open.
     */
    private fun onAdResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.isEnabled = true
            onPremiumGranted?.invoke()
            dismiss()
        }
    }

    /**
     * The ad state is read once, when the buttons are bound. An ad that finishes loading
     * afterwards still shows the failure toast until the button is bound again.
     */
    private fun bindWatchButton(layout: LinearLayout) {
        val ad = BodyResizerModule.requireInstance().rewarded
        if (ad == null) {
            layout.visibility = View.GONE
        } else {
            if (ad.isLoaded) {
                layout.setOnClick { onWatchClick(it) }
            } else {
                layout.setOnClick { showWatchFailed(it) }
            }
        }
    }

    private fun onWatchClick(view: View) {
        // If the host is some other activity, the click does nothing. onRewardedWatched runs only
        // when showRewardedAd calls the lambda.
        if (activity is BodyResizerActivity) {
            (activity as BodyResizerActivity).showRewardedAd {
                onRewardedWatched()
            }
        }
    }

    /**
     * Unlike onAdResult, this does not set viewModel.isEnabled, so a watched ad unlocks only the
     * one pending action.
     */
    private fun onRewardedWatched() {
        onWatchClicked?.invoke()
        dismiss()
    }

    private fun showWatchFailed(view: View) {
        Toast.makeText(requireContext(), StringRes.qw_cmn_ag_watch_failed, Toast.LENGTH_SHORT).show()
    }

    private fun setupButtons() {
        // Replaces the window's default background, so only the inflated layout is drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // rootView is null when no layout id was given, and then no button is wired.
        val root = rootView ?: return

        // The nullable lookups let a layout leave out any of these three views. Each missing view
        // is skipped by the safe calls below.
        val btnWatch = root.findViewById<LinearLayout?>(IdRes.flBtnWatchRewardedAd)
        val btnGetPro = root.findViewById<LinearLayout?>(IdRes.flBtnGetPro)
        val ivClose = root.findViewById<ImageView?>(IdRes.ivCloseDialog)

        // The Get Pro button is shown only when the module supplies an intent to launch.
        val subscriptionIntent = BodyResizerModule.requireInstance().subscriptionIntent
        if (subscriptionIntent == null) {
            btnGetPro?.visibility = View.GONE
        } else {
            btnGetPro?.visibility = View.VISIBLE
            btnGetPro?.setOnClick { onPurchaseClick(subscriptionIntent, it) }
        }

        ivClose?.setOnClick { onCloseClick(it) }
        btnWatch?.let { bindWatchButton(it) }
    }

    private fun onPurchaseClick(subscriptionIntent: Intent, it: View) {
        resultLauncher.launch(subscriptionIntent)
    }

    private fun onCloseClick(it: View) {
        dismiss()
    }

    private fun onWatchButtonClick(btnWatch: LinearLayout, it: View) {
        bindWatchButton(btnWatch)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callbacks live only in fields, so a dialog the system recreates (after a rotation,
        // say) has none; it is closed rather than shown without them.
        if (onWatchClicked == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A null layoutResId yields a dialog with no content view.
        rootView = layoutResId?.let { inflater.inflate(it, container, false) }
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the fragment does not hold a destroyed view.
        rootView = null
    }

    override fun onStart() {
        super.onStart()

        // Height stays WRAP_CONTENT. The width set here is replaced just below.
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )

        val params = dialog?.window?.attributes

        // This leaves a 24 dp margin on each side. For example, if 24 dp converts to 72 px, a 1080
        // px wide display gives a width of 1080 - 144 = 936 px.
        val doublePadding = 2 * AppUtils.dpToPx(requireContext(), 24)
        params?.width = requireContext().resources.displayMetrics.widthPixels - doublePadding

        dialog?.window?.attributes = params
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupButtons()
    }

    companion object {
        /**
         * Creating the dialog any other way leaves onWatchClicked null, and onCreate then
         * dismisses it.
         */
        fun newInstance(
            layoutResId: Int,
            onWatchClicked: () -> Unit,
            onPremiumGranted: () -> Unit,
        ): RewardedAdDialogFragment {
            val fragment = RewardedAdDialogFragment()
            fragment.layoutResId = layoutResId
            fragment.onWatchClicked = onWatchClicked
            fragment.onPremiumGranted = onPremiumGranted
            return fragment
        }
    }
}
