/*
 * A dialog that offers two routes: watching a rewarded ad, or launching a purchase intent.
 * `newInstance` puts the layout id and both callbacks into plain fields. `onCreateView` inflates
 * the layout, and `onViewCreated` wires the buttons through `setupViews`. A purchase that returns
 * `RESULT_OK` marks premium in the activity-scoped view model, calls `onPremiumGranted` and
 * dismisses. An earned ad reward instead calls `onWatchClicked` and dismisses. `onStart` sizes the
 * window to the screen width less a side margin.
 */
package org.greenrobot.photosketch.view.dialog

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
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import app.ads.StringRes
import common.dpToPx
import org.greenrobot.photosketch.PhotoSketchActivity
import org.greenrobot.photosketch.PhotoSketchModule
import app.color.Ids
import util.clickWithDebounce
import viewmodel.PhotoSketchViewModel

class RewardedAdDialogFragment : DialogFragment() {

    companion object {
        fun newInstance(
            layoutResId: Int,
            onWatchClicked: () -> Unit,
            onPremiumGranted: () -> Unit
        ): RewardedAdDialogFragment =
            RewardedAdDialogFragment().apply {
                this.layoutResId = layoutResId
                this.onWatchClicked = onWatchClicked
                this.onPremiumGranted = onPremiumGranted
            }
    }

    /**
     * When this is null, `onCreateView` returns no view and `setupViews` stops at its `rootView`
     * check, leaving every button unbound.
     */
    private var layoutResId: Int? = null

    private var onWatchClicked: (() -> Unit)? = null
    private var onPremiumGranted: (() -> Unit)? = null

    private var rootView: View? = null

    private val viewModel: PhotoSketchViewModel by activityViewModels()

    /**
     * The launcher is a field initializer because `registerForActivityResult` must be called
     * before the fragment is created.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> onRewardedResult(result) }

    private fun onRewardedResult(result: ActivityResult) {
        // Only `RESULT_OK` grants premium; a cancel or any other code leaves the dialog open and
        // the premium state unchanged.
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.setPremium(true)
            onPremiumGranted?.invoke()
            dismiss()
        }
    }


    private fun bindAdButton(btn: LinearLayout) {
        // With no rewarded module the ad button is hidden instead of bound.
        val module = PhotoSketchModule.getInstance().rewardedModule
        if (module == null) {
            btn.isVisible = false
            return
        }

        // The load state is read once, at bind time, so an ad that finishes loading while the
        // dialog is open still shows the failure toast until the button is bound again.
        if (module.isLoaded) {
            btn.clickWithDebounce { showRewardedAd(btn) }
        } else {
            btn.clickWithDebounce { showWatchFailedToast(btn) }
        }
    }

    private fun showRewardedAd(forView: View) {
        // If the host is not a `PhotoSketchActivity`, the click does nothing.
        val activity = activity as? PhotoSketchActivity ?: return
        activity.showRewarded {
            onRewardEarned()
        }
    }

    private fun onRewardEarned() {
        // The ad path calls `onWatchClicked` only; unlike the purchase path, it does not touch the
        // view model's premium flag.
        onWatchClicked?.invoke()
        dismiss()
    }

    private fun showWatchFailedToast(view: View) {
        Toast.makeText(
            requireContext(),
            StringRes.qw_cmn_ag_watch_failed,
            Toast.LENGTH_SHORT
        ).show()
    }

    private fun setupViews() {
        // Transparent so that only the inflated layout's own background is drawn, without the
        // default dialog frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val root = rootView ?: return

        val adBtn = root.findViewById<LinearLayout>(Ids.flBtnWatchRewardedAd)
        val getProBtn = root.findViewById<LinearLayout>(Ids.flBtnGetPro)
        val closeBtn = root.findViewById<ImageView>(Ids.ivCloseDialog)

        // The purchase button is shown only when the module supplies an intent, and its result
        // comes back through `onRewardedResult`.
        val intent = PhotoSketchModule.getInstance().intent
        if (intent == null) {
            getProBtn?.isVisible = false
        } else {
            getProBtn?.isVisible = true
            getProBtn?.clickWithDebounce { launchPurchaseIntent(intent, getProBtn) }
        }

        adBtn?.let { bindAdButton(it) }
        closeBtn?.clickWithDebounce { onCloseClick(closeBtn) }
    }

    private fun launchPurchaseIntent(intent: Intent, forView: View?) {
        resultLauncher.launch(intent)
    }

    private fun onAdButtonClick(adBtn: LinearLayout, forView: View?) {
        bindAdButton(adBtn)
    }

    private fun onCloseClick(forView: View?) {
        dismiss()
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
        val layoutId = layoutResId
        rootView = if (layoutId != null) {
            inflater.inflate(layoutId, container, false)
        } else null
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the destroyed view hierarchy is not retained.
        rootView = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        val window = dialog?.window
        val params = window?.attributes
        // For example, if 24dp converts to 66px on a 1080px-wide screen, the dialog width becomes
        // 1080 − 2 × 66 = 948px.
        val margin = dpToPx(requireContext(), 24)

        params?.width = requireContext().resources.displayMetrics.widthPixels - margin * 2
        window?.attributes = params
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after `onCreateView` has set `rootView`, which `setupViews` depends on.
        setupViews()
    }
}
