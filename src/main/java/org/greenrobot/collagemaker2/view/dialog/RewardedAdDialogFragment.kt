/*
 * Offers a reward in two ways, by watching a rewarded ad or by buying pro through an intent, both
 * read from the shared AdHolder instance when the views are bound. The layout and both callbacks
 * are set only through newInstance and kept in fields. The watch callback runs inside the lambda
 * handed to CollageMakerActivity.showRewardedAd. The premium callback runs after the pro activity
 * returns RESULT_OK, which also marks the reward as granted in the activity-scoped ShareViewModel.
 * onStart sizes the window to the screen width minus 24dp on each side.
 */
package org.greenrobot.collagemaker2.view.dialog

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import collage.AdHolder
import app.ids.ViewIds
import app.ads.AppUtils
import app.ads.StringRes
import extensions.setOnClickListenerEx
import org.greenrobot.collagemaker2.view.CollageMakerActivity
import viewmodels.ShareViewModel

class RewardedAdDialogFragment : DialogFragment() {

    /**
     * Inflated in onCreateView; when it is null no view is created, so rootView stays null and
     * setupViews binds nothing.
     */
    @LayoutRes
    private var layoutRes: Int? = null
    private var onWatchClicked: (() -> Unit)? = null
    private var onPremiumGranted: (() -> Unit)? = null

    private val viewModel: ShareViewModel by activityViewModels()
    private var rootView: View? = null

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
        // The inflated view is kept in rootView so setupViews can look up the buttons, and it is
        // cleared again in onDestroyView.
        return layoutRes?.let { inflater.inflate(it, container, false) }.also {
            rootView = it
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the destroyed view hierarchy is not held beyond the view
        // lifecycle.
        rootView = null
    }

    override fun onStart() {
        super.onStart()
        // This sets the width to MATCH_PARENT, but the lines below then replace the width in the
        // window attributes with an exact pixel value.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        val dialog = dialog
        val window = dialog?.window
        val windowParams = window?.attributes
        val padding = AppUtils.dpToPx(requireContext(), 24)    // left and right margin, converted from 24dp
        // For example, on a screen 1080px wide where dpToPx returns 72, the width is 1080 - 144 =
        // 936px.
        windowParams?.width = requireContext().resources.displayMetrics.widthPixels - padding * 2
        window?.attributes = windowParams
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
    }

    private fun setupViews() {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        rootView?.apply {
            val flBtnWatchRewardedAd = findViewById<LinearLayout>(ViewIds.flBtnWatchRewardedAd)
            val flBtnGetPro = findViewById<LinearLayout>(ViewIds.flBtnGetPro)
            val ivCloseDialog = findViewById<ImageView>(ViewIds.ivCloseDialog)

            // Check pro intent
            val proIntent = AdHolder.instance.get().proIntent
            // The pro button is shown and bound only when AdHolder supplies an intent.
            if (proIntent == null) {
                flBtnGetPro?.visibility = View.GONE
            } else {
                flBtnGetPro?.visibility = View.VISIBLE
                flBtnGetPro?.setOnClickListenerEx {
                    startProIntent(proIntent)
                }
            }

            // Check reward ad loader
            flBtnWatchRewardedAd?.let { checkRewardedAd(it) }

            ivCloseDialog?.setOnClickListenerEx {
                dismiss()
            }
        }
    }

    // Hides the button without a loader, otherwise binds it to show the ad or the failure toast
    private fun checkRewardedAd(layout: LinearLayout) {
        // The loaded state is read once, at setup. If the ad finishes loading while the dialog is
        // open, the button keeps showing the failure toast.
        val rewardedAdLoader = AdHolder.instance.get().rewardedAdLoader
        if (rewardedAdLoader == null) {
            layout.visibility = View.GONE
        } else if (rewardedAdLoader.isLoaded) {
            layout.setOnClickListenerEx {
                showRewardedAd()
            }
        } else {
            layout.setOnClickListenerEx {
                showWatchFailedToast()
            }
        }
    }

    private fun showRewardedAd() {
        // The ad is shown only when the host is CollageMakerActivity; in any other host the click
        // does nothing.
        val activity = activity as? CollageMakerActivity ?: return
        activity.showRewardedAd {
            onWatchClicked?.invoke()
            dismiss()
        }
    }

    private fun showWatchFailedToast() {
        Toast.makeText(
            requireContext(),
            StringRes.qw_cmn_ag_watch_failed,
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Registered as a property initializer so registration happens while the fragment is being
     * created, which the Activity Result API requires.
     */
    private val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.setRewardGranted(true)
            onPremiumGranted?.invoke()
            dismiss()
        }
    }

    private fun startProIntent(proIntent: Intent) {
        activityResultLauncher.launch(proIntent)
    }

    companion object {
        /**
         * This is the only path that sets the layout and callbacks; an instance built any other
         * way dismisses itself in onCreate.
         */
        fun newInstance(
            @LayoutRes layoutRes: Int,
            onWatchClicked: () -> Unit,
            onPremiumGranted: () -> Unit
        ): RewardedAdDialogFragment {
            val fragment = RewardedAdDialogFragment()
            fragment.layoutRes = layoutRes
            fragment.onWatchClicked = onWatchClicked
            fragment.onPremiumGranted = onPremiumGranted
            return fragment
        }
    }
}
