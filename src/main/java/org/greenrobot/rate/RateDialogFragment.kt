/*
 * Shows a five-star rating dialog and reports the outcome through the inherited listener.
 * onCreateView inflates the binding, fills the opening emoji and app name, builds the star, header
 * and emoji lists and wires every button. The star listener reads those lists, so they must exist
 * before any tap. Tapping a star sets currentRate and restyles the dialog. The rate button then
 * either switches to the store-redirect layout or dismisses, depending on canRedirectToStore, and
 * the store button saves the rate before calling goToMarket.
 */
package org.greenrobot.rate

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.ads.AppInfo
import app.ads.AppUtils
import va.RateDrawables
import va.RateStrings
import wa.RateDialogBinding

class RateDialogFragment : BaseRateDialogFragment() {
    /**
     * _binding is set in onCreateView, and reading binding before that throws a
     * NullPointerException.
     */
    private var _binding: RateDialogBinding? = null
    private val binding: RateDialogBinding
        get() = _binding!!

    /**
     * Horizontal padding in pixels, converted from 24 dp in onCreateView and applied to the
     * message only after the first star tap.
     */
    private var mainMessagePadding: Int = 0
    /**
     * The three lists are index-aligned: position i holds star i+1, its header text and its emoji.
     */
    private lateinit var rateIconList: List<ImageView>
    private lateinit var topHeaderEmotionList: List<Int>
    private lateinit var topEmojiList: List<Int>

    /**
     * Turns the tapped view's list position into a rating. Tapping ivStar3 gives indexOf 2, so
     * rate is 3; header and emoji come from index 2, stars 0 to 2 show as selected and stars 3 to
     * 4 as unselected.
     */
    private val rateIconListener =
        View.OnClickListener { ivRateThisApp ->
            val rate = rateIconList.indexOf(ivRateThisApp) + 1
            currentRate = rate
            binding.ivTopEmoji.setImageResource(topEmojiList[rate - 1])
            binding.tvHeader.setText(topHeaderEmotionList[rate - 1])
            binding.tvAppName.visibility = View.GONE
            binding.tvMainMessage.setText(RateStrings.mn_rate_mobcraze_please_give_5_stars)
            binding.tvMainMessage.setPadding(mainMessagePadding, 0, mainMessagePadding, 0)
            for (i in 0..rate - 1) {
                rateIconList[i].setImageResource(RateDrawables.mn_rate_mobcraze_star_selected)
            }
            // When rate is 5 this range is empty, so no star is cleared.
            for (i in rate..rateIconList.size - 1) {
                rateIconList[i].setImageResource(RateDrawables.mn_rate_mobcraze_star_unselected)
            }
            // Re-evaluated on every star tap, after currentRate is set, so the label follows the
            // latest choice.
            if (canRedirectToStore()) {
                binding.btnRate.setText(RateStrings.mn_rate_mobcraze_rate_now)
            } else {
                binding.btnRate.setText(RateStrings.mn_rate_mobcraze_thanks)
            }
        }

    /**
     * Must run after the binding is inflated, since rateIconList takes its star views from it.
     */
    private fun initLists() {
        topHeaderEmotionList =
            listOf(
                RateStrings.mn_rate_mobcraze_1_star_header,
                RateStrings.mn_rate_mobcraze_2_star_header,
                RateStrings.mn_rate_mobcraze_3_star_header,
                RateStrings.mn_rate_mobcraze_4_star_header,
                RateStrings.mn_rate_mobcraze_5_star_header
            )
        topEmojiList =
            listOf(
                RateDrawables.mn_rate_mobcraze_img_popup2,
                RateDrawables.mn_rate_mobcraze_img_popup3,
                RateDrawables.mn_rate_mobcraze_img_popup4,
                RateDrawables.mn_rate_mobcraze_img_popup5,
                RateDrawables.mn_rate_mobcraze_img_popup6
            )

        rateIconList =
            listOf(binding.ivStar1, binding.ivStar2, binding.ivStar3, binding.ivStar4, binding.ivStar5)
        for (rateIcon in rateIconList) {
            rateIcon.setOnClickListener(rateIconListener)
        }
    }

    private fun initTopEmoji() {
        // Before any tap the dialog shows this emoji, which is not in topEmojiList, and shows the
        // app name in both text views; the primary name is hidden on the first star tap.
        binding.ivTopEmoji.setImageResource(RateDrawables.mn_rate_mobcraze_img_popup1)

        val appName = AppInfo.getAppName(context)
        binding.tvAppName.text = appName
        binding.tvAppNameSecondary.text = appName
    }

    /**
     * A back press or outside touch is reported like the Later button: shown and cancelled, with
     * the current rate.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.onRateDialogResult(true, true, currentRate)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base result is ignored; the view returned is this binding's root.
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = RateDialogBinding.inflate(inflater, container, false)

        // initTopEmoji and initLists both read binding, so they run only after the inflate above.
        initTopEmoji()
        initLists()
        mainMessagePadding = AppUtils.dpToPx(context, 24)
        // If the current rate allows a redirect, the dialog stays open and shows the store prompt.
        // Otherwise it closes and reports shown but not cancelled.
        binding.btnRate.setOnClickListener {
            if (canRedirectToStore()) {
                binding.layoutRate.visibility = View.GONE
                binding.layoutStoreRedirect.visibility = View.VISIBLE
            } else {
                dismiss()
                listener?.onRateDialogResult(true, false, currentRate)
            }
        }

        // Later and both close buttons, on the rating and redirect layouts, share this handler,
        // which dismisses and reports a cancel.
        val cancelClickListener =
            View.OnClickListener {
                dismiss()
                listener?.onRateDialogResult(true, true, currentRate)
            }
        binding.btnLater.setOnClickListener(cancelClickListener)
        binding.btnClose.setOnClickListener(cancelClickListener)
        binding.btnCloseRedirect.setOnClickListener(cancelClickListener)
        // Saving the rate here is what lets the launcher's previous-rate check stop later prompts
        // once it reaches the threshold. Nothing happens if the fragment has no context.
        binding.btnGoToStore.setOnClickListener {
            context?.let {
                RatePreferences.setPreviousRate(it, currentRate)
                goToMarket(it)
            }
        }
        // Every newly created view starts on the rating layout, with the redirect layout hidden.
        binding.layoutRate.visibility = View.VISIBLE
        binding.layoutStoreRedirect.visibility = View.GONE

        // A transparent window background lets only the inflated layout's own background show.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return binding.root
    }

    companion object {
        const val initialRate: Int = 0
    }
}
