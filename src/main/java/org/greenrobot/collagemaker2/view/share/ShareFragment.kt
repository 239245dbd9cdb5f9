/*
 * Shows the finished result image held by the shared ShareViewModel and offers buttons to share
 * it. Once the view exists, it loads the result URI into a preview with rounded corners and wires
 * five buttons. Each button logs its own analytics event and then passes the URI to ShareUtils,
 * either without a target or aimed at one fixed package name. On resume it sets the host's title
 * bar state through the same view model. It pops itself off the navigation stack when the view
 * model's close event fires.
 */
package org.greenrobot.collagemaker2.view.share

import analytics.AnalyticsTracker
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import app.ui.binding.ShareBinding
import org.greenrobot.collagemaker2.view.CollageMakerActivity
import platform.AnalyticsHolder
import app.ids.StringResources
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import app.ads.AppUtils
import app.ads.ShareUtils
import viewmodel.ShareViewModel
import views.ClickUtils

class ShareFragment : Fragment() {
    private var _binding: ShareBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span hits the
     * null check and throws.
     */
    private val binding: ShareBinding
        get() = _binding!!

    /**
     * Scoped to the activity, so the result URI, the close event and the title bar settings are
     * shared with the host and its other fragments.
     */
    private val viewModel: ShareViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = ShareBinding.inflate(inflater, container, false)
        return binding.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps the fragment from holding views that have already been
        // destroyed.
        _binding = null
    }

    override fun onResume() {
        super.onResume()

        val viewModel = this.viewModel
        // Applied on every resume, not once, so coming back to this screen restores its own title
        // bar state after another screen has changed it.
        viewModel.setPrimaryActionVisible(false)
        viewModel.setNavigationVisible(true)
        viewModel.setTitleRes(StringResources.mn_cm2_txt_share)
        viewModel.setTitleColorRes(android.R.color.black)
        viewModel.setSecondaryActionVisible(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupShareViews()
        observeResults()
    }

    private fun setupShareViews() {
        val binding: ShareBinding = this.binding
        Glide
            .with(this)
            .load(viewModel.getResultUri())
            .transform(RoundedCorners(AppUtils.dpToPx(requireContext(), 8)))
            .into(binding.resultCollage)

        val isCollage = (getActivity() is CollageMakerActivity)

        // Share buttons
        ClickUtils.setOnSingleClickListener(binding.shareOther) {
            AnalyticsTracker
                .from(AnalyticsHolder.INSTANCE)
                .logEvent("collage_maker_share_other", null)

            // The event is logged before these checks, so a tap is counted even when there is no
            // context or no result URI, in which case nothing is shared.
            val context = context ?: return@setOnSingleClickListener
            val uri = viewModel.getResultUri() ?: return@setOnSingleClickListener

            // Rebuilds a Uri from the string form of whatever getResultUri returns.
            ShareUtils.shareUri(context, Uri.parse(uri.toString()))
        }

        ClickUtils.setOnSingleClickListener(binding.shareFacebook) {
            AnalyticsTracker
                .from(AnalyticsHolder.INSTANCE)
                .logEvent("collage_maker_share_facebook", null)

            val context = context ?: return@setOnSingleClickListener
            val uri = viewModel.getResultUri() ?: return@setOnSingleClickListener
            // This button and the ones below repeat the same steps and differ only in the event
            // name and the target package string.
            ShareUtils.shareUriTo(context, Uri.parse(uri.toString()), "com.facebook.katana")
        }

        ClickUtils.setOnSingleClickListener(binding.shareInstagram) {
            AnalyticsTracker
                .from(AnalyticsHolder.INSTANCE)
                .logEvent("collage_maker_share_instagram", null)

            val context = context ?: return@setOnSingleClickListener
            val uri = viewModel.getResultUri() ?: return@setOnSingleClickListener
            ShareUtils.shareUriTo(context, Uri.parse(uri.toString()), "com.instagram.android")
        }

        ClickUtils.setOnSingleClickListener(binding.shareWhatsapp) {
            AnalyticsTracker
                .from(AnalyticsHolder.INSTANCE)
                .logEvent("collage_maker_share_whatsapp", null)

            val context = context ?: return@setOnSingleClickListener
            val uri = viewModel.getResultUri() ?: return@setOnSingleClickListener
            ShareUtils.shareUriTo(context, Uri.parse(uri.toString()), "com.whatsapp")
        }

        ClickUtils.setOnSingleClickListener(binding.shareX) {
            AnalyticsTracker
                .from(AnalyticsHolder.INSTANCE)
                .logEvent("collage_maker_share_x", null)

            val context = context ?: return@setOnSingleClickListener
            val uri = viewModel.getResultUri() ?: return@setOnSingleClickListener
            ShareUtils.shareUriTo(context, Uri.parse(uri.toString()), "com.twitter.android")
        }

    }

    private fun observeResults() {
        // Tied to the view's lifecycle, so the observer is removed with the view and added again
        // on the next onViewCreated; the emitted value is not used.
        viewModel.getCloseEvent().observe(getViewLifecycleOwner()) { result ->
            val activity = getActivity()
            if (activity != null) {
                (activity as CollageMakerActivity).runAction {
                    // Usability is checked inside the action at the moment it runs, not when the
                    // event arrives, and the pop is skipped if AppUtils reports the fragment
                    // unusable.
                    if (AppUtils.isFragmentUnusable(this@ShareFragment)) return@runAction
                    this@ShareFragment.findNavController().popBackStack()
                }
            }
        }
    }

    companion object
}
