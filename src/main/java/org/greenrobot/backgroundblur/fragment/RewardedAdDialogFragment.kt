/*
 * Shows a dialog that offers a rewarded ad or a premium purchase. The factory stores a layout and
 * two callbacks in fields, the view hooks up the buttons, and the activity's ad or purchase flow
 * completes the offer. When the purchase activity returns RESULT_OK, premium is set in the
 * activity-scoped view model and onPremiumGranted runs. When the host activity reports a reward,
 * onWatchClicked runs. Either path then dismisses the dialog.
 */
package org.greenrobot.backgroundblur.fragment

import android.app.Activity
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
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import app.ads.AppUtils
import app.ads.StringRes
import viewmodel.PremiumViewModel
import org.greenrobot.backgroundblur.AdController
import org.greenrobot.backgroundblur.BackgroundBlurActivity
import resources.Id
import util.setClick

class RewardedAdDialogFragment : DialogFragment() {

    private val viewModel: PremiumViewModel by activityViewModels()

    /**
     * When this is null, onCreateView returns no view, rootView stays null, and setupViews wires
     * nothing.
     */
    private var layoutResId: Int? = null
    private var onWatchClicked: (() -> Unit)? = null
    private var onPremiumGranted: (() -> Unit)? = null
    private var rootView: View? = null

    /**
     * Registered as a property initializer so it exists before the fragment is created, as
     * registerForActivityResult requires. Any result other than RESULT_OK leaves the dialog open
     * and premium unchanged.
     */
    private val watchAdLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.setPremium(true)
            onPremiumGranted?.invoke()
            dismiss()
        }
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
        rootView = layoutResId?.let { inflater.inflate(it, container, false) }
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        rootView = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )

        // This overrides the MATCH_PARENT width set above, leaving a 24 dp gap on each side. For
        // example, if dpToPx gives 63 px, a 1080 px wide screen yields 1080 - 126 = 954 px.
        val window = dialog?.window
        val params = window?.attributes
        val margin = AppUtils.dpToPx(requireContext(), 24) // dp -> px
        params?.width = requireContext().resources.displayMetrics.widthPixels - margin * 2
        window?.attributes = params
    }

    private fun setupViews() {
        // Makes the window background transparent, so only the inflated layout's own background is
        // visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        rootView?.let { root ->
            val btnWatch = root.findViewById<LinearLayout>(Id.flBtnWatchRewardedAd)
            val btnPro = root.findViewById<LinearLayout>(Id.flBtnGetPro)
            val btnClose = root.findViewById<ImageView?>(Id.ivCloseDialog)
            val getProIntent = AdController.instance.getProIntent()

            // With no purchase intent, the pro button is hidden. Otherwise, a click starts that
            // intent through watchAdLauncher.
            if (getProIntent == null) {
                btnPro?.visibility = View.GONE
            } else {
                btnPro?.visibility = View.VISIBLE
                btnPro?.setClick {
                    watchAdLauncher.launch(getProIntent)
                }
            }

            btnWatch?.let {
                setupWatchButton(btnWatch)
            }

            btnClose?.setClick {
                dismiss()
            }
        }
    }

    private fun setupWatchButton(watchBtn: LinearLayout) {
        val rewarded = AdController.instance.rewardedLoader

        if (rewarded == null) {
            watchBtn.visibility = View.GONE
        } else {
            // isLoaded is read once, when the view is set up. An ad that finishes loading while
            // the dialog is open still gets the failure toast until the view is created again.
            if (rewarded.isLoaded) {
                watchBtn.setClick {
                    showRewardedAd(it)
                }
            } else {
                watchBtn.setClick {
                    showWatchFailedToast(it)
                }
            }
        }
    }

    private fun showRewardedAd(view: View) {
        // If the host is not a BackgroundBlurActivity, the click does nothing.
        val activity = activity as? BackgroundBlurActivity
        activity?.runWhenRewarded {
            onAdRewarded()
        }
    }

    private fun onAdRewarded() {
        // Runs after the reward is reported, not at the moment the button is tapped.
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

    companion object {
        /**
         * This is the only place the callbacks and layout are set. An instance created any other
         * way has a null onWatchClicked and is dismissed in onCreate.
         */
        fun newInstance(
            layoutResId : Int,
            onWatchClicked: () -> Unit,
            onPremiumGranted: () -> Unit
        ): RewardedAdDialogFragment {
            return RewardedAdDialogFragment().apply {
                this.layoutResId = layoutResId
                this.onWatchClicked = onWatchClicked
                this.onPremiumGranted = onPremiumGranted
            }
        }
    }
}
