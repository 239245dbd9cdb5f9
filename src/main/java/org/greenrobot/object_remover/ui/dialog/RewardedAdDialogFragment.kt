/*
 * Shows a dialog that offers either to watch a rewarded ad or to start an upgrade intent.
 * newInstance puts the layout and two callbacks into fields, onCreateView inflates that layout,
 * and setupViews wires each button from what GalnoRioModule provides. Watching goes through the
 * host activity's showRewardedAd, which leads to the onWatchClicked callback and a dismiss. The
 * upgrade runs through an activity-result launcher, and only RESULT_OK marks the view model as
 * saved, runs onPremiumGranted and closes the dialog.
 */
package org.greenrobot.object_remover.ui.dialog

import android.app.Activity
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
import ads.dpToPx
import org.greenrobot.object_remover.ui.ObjectRemoverActivity
import app.resources.Id
import app.resources.GalnoRioModule
import utils.onClick
import app.galnorio.ui.GalnoRioViewModel

class RewardedAdDialogFragment : DialogFragment() {


    /**
     * Null unless set by newInstance; in that case onCreateView returns no view and no buttons get
     * wired.
     */
    private var layoutRes: Int? = null
    private var onWatchClicked: (() -> Unit)? = null
    private var onPremiumGranted: (() -> Unit)? = null
    private var contentView: View? = null

    private val viewModel: GalnoRioViewModel by activityViewModels()
    /**
     * Registered as a field initializer because the activity result API needs registration before
     * the fragment is created.
     */
    private val adLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result -> onAdResult(result) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callbacks live only in fields, so a dialog the system recreates (after a rotation,
        // say) has none; it is closed rather than shown without them.
        if (onWatchClicked == null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        contentView = layoutRes?.let { inflater.inflate(it, container, false) }
        return contentView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        contentView = null
    }

    override fun onStart() {
        super.onStart()
        // The window first gets full width, then the width is replaced by screen width minus both
        // margins; for example, if dpToPx(24) returns 66 on a 1080-pixel screen, the width is 1080
        // - 132 = 948.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val window = dialog?.window
        val params = window?.attributes
        // Leave a 24dp margin on each side of the dialog
        val outerMargin = requireContext().dpToPx(24)
        params?.width = requireContext().resources.displayMetrics.widthPixels - 2 * outerMargin
        window?.attributes = params
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        // A transparent window background lets only the inflated layout's own background show.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        contentView?.let {
            val btnWatch = it.findViewById<LinearLayout>(Id.flBtnWatchRewardedAd)
            val btnGetPro = it.findViewById<LinearLayout>(Id.flBtnGetPro)
            val btnClose = it.findViewById<ImageView>(Id.ivCloseDialog)

            val proUpgradeIntent = GalnoRioModule.requireModule().intent
            // The upgrade button is visible only when the module supplies an intent, and its
            // result comes back in onAdResult.
            if (proUpgradeIntent == null) {
                btnGetPro?.isVisible = false
            } else {
                btnGetPro?.isVisible = true
                btnGetPro?.onClick { adLauncher.launch(proUpgradeIntent) }
            }

            setupWatchButton(btnWatch!!)

            btnClose?.onClick { onCloseClicked() }
        }
    }

    private fun setupWatchButton(btnWatch: LinearLayout) {
        // There are three cases: no callback hides the watch button, a loaded ad wires it to the
        // ad, and otherwise the click shows a failure toast. isLoaded is read once here, so an ad
        // that loads later does not rewire the button.
        val callback = GalnoRioModule.requireModule().callback
        if (callback == null) {
            btnWatch.isVisible = false
        } else {
            when {
                callback.isLoaded -> {
                    btnWatch.onClick { onWatchClicked() }
                }
                else -> {
                    btnWatch.onClick { showAdFailedToast() }
                }
            }
        }
    }

    /**
     * When the host is not an ObjectRemoverActivity, the click does nothing; otherwise
     * notifyWatchClicked is passed as the activity's callback.
     */
    private fun onWatchClicked() {
        (activity as? ObjectRemoverActivity)?.showRewardedAd { notifyWatchClicked() }
    }

    private fun showAdFailedToast() {
        Toast.makeText(requireContext(), StringRes.qw_cmn_ag_watch_failed, Toast.LENGTH_SHORT).show()
    }

    /**
     * The caller's callback runs first, and the dialog closes after it.
     */
    private fun notifyWatchClicked() {
        onWatchClicked?.invoke()
        dismiss()
    }

    private fun onCloseClicked() {
        dismiss()
    }

    private fun onAdResult(result: ActivityResult) {
        // Any other result code, such as a cancel, leaves the dialog open and the view model
        // unchanged.
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.setIsSaved(true)
            onPremiumGranted?.invoke()
            dismiss()
        }
    }


    companion object {
        /**
         * This is the only path that sets the callbacks, and an instance without them is dismissed
         * in onCreate.
         */
        fun newInstance(layoutRes: Int, onWatchClicked: () -> Unit, onPremiumGranted: () -> Unit): RewardedAdDialogFragment {
            return RewardedAdDialogFragment().apply {
                this.layoutRes = layoutRes
                this.onWatchClicked = onWatchClicked
                this.onPremiumGranted = onPremiumGranted
            }
        }
    }
}
