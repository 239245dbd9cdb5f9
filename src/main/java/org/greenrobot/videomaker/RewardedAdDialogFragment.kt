/*
 * Shows a dialog that offers either watching a rewarded ad or opening a subscription screen, using
 * a layout and two callbacks that newInstance stores in fields. onCreateView inflates the stored
 * layout, onViewCreated wires the buttons through setupViews, and onStart sizes the window. The
 * watch path runs onWatchClicked from the callback given to the host activity's showRewardedAd.
 * The subscription path runs onPremiumGranted when the launched screen returns RESULT_OK. Both
 * paths then dismiss the dialog, as does the close icon.
 */
package org.greenrobot.videomaker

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
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import common.dpToPx
import core.R
import common.StringCompanion
import util.ClickUtils
import common.R as CommonR

class RewardedAdDialogFragment : DialogFragment() {

    /**
     * Runs from the showRewardedAd callback; onCreate also treats it as the marker for whether the
     * callbacks are still present.
     */
    private var onWatchClicked: (() -> Unit)? = null
    private var onPremiumGranted: (() -> Unit)? = null
    /**
     * When null, onCreateView returns no view, so setupViews finds no root and binds nothing.
     */
    private var layoutResId: Int? = null
    /**
     * Kept only between onCreateView and onDestroyView, so setupViews can look up the buttons
     * without holding a stale view.
     */
    private var rootView: View? = null

    private val viewModel: StringCompanion by activityViewModels()

    // Result of the subscription screen; RESULT_OK grants premium and closes the dialog
    private val adResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.markWatched(true)
            onPremiumGranted?.invoke()
            dismiss()
        }
    }

    /**
     * Chooses the click behaviour once, when the view is set up. A missing provider hides the row,
     * a loaded one starts the ad on click, and an unloaded one only shows a toast. isLoaded is not
     * read again when the button is clicked.
     */
    private fun bindRewardButton(layout: LinearLayout) {
        val provider = VideoMakerModule.requireInstance().rewardedProvider
        if (provider == null) {
            layout.visibility = View.GONE
            return
        }
        if (provider.isLoaded) {
            ClickUtils.click(layout) {
                // If the host is not a VideoMakerActivity, the click does nothing and the dialog
                // stays open.
                val host = activity as? VideoMakerActivity
                host?.showRewardedAd {
                    onWatchClicked?.invoke()
                    dismiss()
                }
            }
        } else {
            ClickUtils.click(layout) {
                Toast.makeText(requireContext(), CommonR.string.qw_cmn_ag_watch_failed, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun setupViews() {
        // A transparent window background lets the inflated layout draw its own shape in place of
        // the default dialog frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val root = rootView ?: return

        val btnWatch = root.findViewById<LinearLayout>(R.id.flBtnWatchRewardedAd)
        val btnGetPro = root.findViewById<LinearLayout>(R.id.flBtnGetPro)
        val ivClose = root.findViewById<ImageView>(R.id.ivCloseDialog)

        // The Get Pro button is shown only when the module supplies a subscription intent, and
        // every click launches that same intent.
        val subscriptionIntent = VideoMakerModule.requireInstance().subscriptionIntent
        if (subscriptionIntent == null) {
            btnGetPro?.visibility = View.GONE
        } else {
            btnGetPro?.visibility = View.VISIBLE
            btnGetPro?.let { button ->
                ClickUtils.click(button) {
                    adResultLauncher.launch(subscriptionIntent)
                }
            }
        }

        // Each view is optional: a layout without that id just leaves the view unbound.
        if (btnWatch != null) {
            bindRewardButton(btnWatch)
        }

        if (ivClose != null) {
            ClickUtils.click(ivClose) { dismiss() }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callbacks live only in fields, so a dialog the system recreates (after a rotation,
        // say) has none; it is closed rather than shown without them.
        if (onWatchClicked == null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val id = layoutResId ?: return null
        val view = inflater.inflate(id, container, false)
        rootView = view
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        rootView = null
    }

    override fun onStart() {
        super.onStart()
        // MATCH_PARENT is set first, and then the width is overwritten with the screen width minus
        // a 24 dp margin on each side. For example, on a 1080 px screen, a 72 px margin gives a
        // width of 936 px.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val window = dialog?.window
        val params = window?.attributes
        val margin = dpToPx(requireContext(), 24)
        params?.width = requireContext().resources.displayMetrics.widthPixels - (2 * margin)
        window?.attributes = params
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    companion object {
        /**
         * This is the only way to supply the layout and callbacks. A fragment built by the
         * no-argument constructor has none of them.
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
