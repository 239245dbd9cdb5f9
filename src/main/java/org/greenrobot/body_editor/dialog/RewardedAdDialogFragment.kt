/*
 * Shows a dialog that offers a rewarded ad or a subscription screen as ways past a gated action,
 * plus a close button. The factory stores a layout id and two callbacks in fields. onCreateView
 * inflates the default layout through view binding, or any other layout by plain inflation, and
 * onViewCreated then runs setupViews to wire whichever of the two views exists. The module
 * singleton decides the buttons: a null callback hides the ad button and a null intent hides the
 * subscribe button. onStart sizes the window, full height for the default layout and wrapped with
 * side insets otherwise.
 */
package org.greenrobot.body_editor.dialog

import app.ads.AppUtils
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
import androidx.lifecycle.lifecycleScope
import app.resources2.DrawableIds
import app.resources2.LayoutIds
import app.resources2.ModuleType
import app.resources2.RewardedAdViewModel
import app.ids.ViewIds
import app.binding.RewardedAdDialogBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.body_editor.BodyEditorBaseActivity
import org.greenrobot.body_editor.BodyEditorModule
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import viewutils.onClick

/**
 * Build it through Factory.newInstance; a fragment made with the bare constructor has no
 * onWatchClicked and closes itself in onCreate.
 */
class RewardedAdDialogFragment : DialogFragment() {
    /**
     * Non-null only from onCreateView to onDestroyView, and only for the default layout, so the
     * binding block in setupViews is skipped for custom layouts.
     */
    private var binding: RewardedAdDialogBinding? = null
    private var onWatchClicked: (() -> Unit)? = null
    private var onPremiumGranted: (() -> Unit)? = null
    /**
     * Set only when layoutResId is not the default layout, so at most one of binding and
     * customView is filled for a given view.
     */
    private var customView: View? = null
    /**
     * Every layout branch in onCreateView, onStart and setupViews compares against this default
     * value.
     */
    private var layoutResId: Int = LayoutIds.be_fragment_rewarded_ad_dialog

    /**
     * Scoped to the host activity, so the subscribed flag set here is shared with other screens of
     * that activity using the same model.
     */
    private val viewModel: RewardedAdViewModel by activityViewModels()

    // ActivityResultLauncher для запуска экрана покупки
    private val subscribeLauncher =
            registerForActivityResult(
                    ActivityResultContracts.StartActivityForResult()
            ) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // Only RESULT_OK counts; a cancelled purchase leaves the flag and the dialog
                    // untouched. Success sets the shared flag and calls onPremiumGranted before
                    // closing.
                    viewModel.setSubscribed(true)
                    onPremiumGranted?.invoke()
                    dismiss()
                }
            }

    /**
     * Runs once per view creation: the binding block, then the custom view block, then the
     * transparent background and the bounce loop.
     */
    private fun setupViews() {
        binding?.apply {
            // Read once here, so the handlers reflect the ad state at setup time; an ad that loads
            // later does not enable the button until the view is set up again.
            val rewardedAdCallback = BodyEditorModule.requireInstance().callback

            // No callback hides the ad button and, when asked, gives the subscribe button the big
            // background. A loaded ad makes a click show it. An ad that is not loaded keeps the
            // button visible, optionally greyed, and a click shows a toast.
            fun updateWatchButton(needChangeBackground: Boolean) {
                if (rewardedAdCallback == null) {
                    watchRewardedAdButton.visibility = View.GONE
                    if (needChangeBackground) {
                        getProButton.setBackgroundResource(DrawableIds.be_bg_btn_get_pro_big)
                    }
                } else {
                    if (rewardedAdCallback.isLoaded) {
                        // Nothing happens on click if the host is not a BodyEditorBaseActivity.
                        // Otherwise onWatchClicked runs, and the dialog closes, only from inside
                        // the lambda given to showRewardedAd.
                        watchRewardedAdButton.onClick {
                            (activity as? BodyEditorBaseActivity)?.showRewardedAd {
                                onWatchClicked?.invoke()
                                dismiss()
                            }
                        }
                    } else {
                        if (needChangeBackground) {
                            watchRewardedAdButton.setBackgroundResource(
                                    DrawableIds.be_bg_btn_watch_ad_disabled
                            )
                        }
                        watchRewardedAdButton.onClick {
                            Toast.makeText(
                                            requireContext(),
                                            ModuleType.be_watch_failed,
                                            Toast.LENGTH_SHORT
                                    )
                                    .show()
                        }
                    }
                }
            }
            // Passes true, so the default layout swaps backgrounds; the custom path passes false
            // and keeps the layout's own drawables.
            updateWatchButton(true)

            fun updateSubscribeButton() {
                val subscribeIntent = BodyEditorModule.requireInstance().intent
                if (subscribeIntent == null) {
                    getProButton.visibility = View.GONE
                } else {
                    getProButton.visibility = View.VISIBLE
                    // The click hands the module intent to subscribeLauncher; the result comes
                    // back to the handler registered above.
                    getProButton.onClick { subscribeLauncher.launch(subscribeIntent) }
                }
            }
            updateSubscribeButton()

            closeButton.onClick { this@RewardedAdDialogFragment.dismiss() }

            // The intent is checked first, so with no intent the no-subscription text wins even
            // when the callback is also null. With an intent but no callback the no-ads text is
            // used, and with both present the standard text.
            val rewardedAdDesc =
                    if (BodyEditorModule.requireInstance().intent == null) {
                        ModuleType.be_rewarded_save_desc_without_subs
                    } else if (BodyEditorModule.requireInstance().callback == null) {
                        ModuleType.be_rewarded_save_desc_without_ads
                    } else {
                        ModuleType.be_rewarded_save_desc
                    }

            // The local val shadows the bound view of the same name, so the view is reached
            // through this.
            this.rewardedAdDesc.setText(rewardedAdDesc)
        }

        // Убираем фон у DialogFragment
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Добавляем обработчики событий для кастомного View
        customView?.let { view ->
            val watchRewardedAdButton = view.findViewById<LinearLayout>(ViewIds.flBtnWatchRewardedAd)
            // The subscribe and close buttons are used with safe calls, so a custom layout may
            // leave them out.
            val getProButton = view.findViewById<LinearLayout>(ViewIds.flBtnGetPro)
            val closeButton = view.findViewById<ImageView>(ViewIds.ivCloseDialog)

            // Same three cases as the binding version, but the callback is read inside the
            // function.
            fun updateWatchButton(needChangeBackground: Boolean) {
                val rewardedAdCallback = BodyEditorModule.requireInstance().callback
                if (rewardedAdCallback == null) {
                    watchRewardedAdButton.visibility = View.GONE
                    if (needChangeBackground) {
                        getProButton?.setBackgroundResource(DrawableIds.be_bg_btn_get_pro_big)
                    }
                } else {
                    if (rewardedAdCallback.isLoaded) {
                        watchRewardedAdButton.onClick {
                            (activity as? BodyEditorBaseActivity)?.showRewardedAd {
                                onWatchClicked?.invoke()
                                dismiss()
                            }
                        }
                    } else {
                        if (needChangeBackground) {
                            watchRewardedAdButton.setBackgroundResource(
                                    DrawableIds.be_bg_btn_watch_ad_disabled
                            )
                        }
                        watchRewardedAdButton.onClick {
                            Toast.makeText(
                                            requireContext(),
                                            ModuleType.be_watch_failed,
                                            Toast.LENGTH_SHORT
                                    )
                                    .show()
                        }
                    }
                }
            }
            updateWatchButton(false)

            fun updateSubscribeButton() {
                val subscribeIntent = BodyEditorModule.requireInstance().intent
                if (subscribeIntent == null) {
                    getProButton?.visibility = View.GONE
                } else {
                    getProButton?.visibility = View.VISIBLE
                    getProButton?.onClick { subscribeLauncher.launch(subscribeIntent) }
                }
            }
            updateSubscribeButton()

            // Добавляем обработчик для кнопки закрытия
            closeButton?.onClick { dismiss() }
        }

        // After one second, the subscribe button bounces for 700 ms, and a new bounce starts about
        // every two seconds. The loop lives as long as the fragment, not its view. It animates
        // only while binding exists, so custom layouts never bounce.
        lifecycleScope.launch(Dispatchers.Main) {
            delay(1000)
            while (true) {
                binding?.let { YoYo.with(Techniques.Bounce).duration(700).playOn(it.getProButton) }
                delay(2000)
            }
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
    ): View {
        // The same comparison drives onStart and decides whether binding or customView is filled.
        return if (layoutResId == LayoutIds.be_fragment_rewarded_ad_dialog) {
            // Используем ViewBinding только для стандартного макета
            binding = RewardedAdDialogBinding.inflate(inflater, container, false)
            // Safe to assert because binding was assigned on the line above.
            binding!!.root
        } else {
            // Стандартный inflate для кастомного макета
            val view = inflater.inflate(layoutResId, container, false)
            customView = view
            view
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // For example, if dpToPx gives 66 px for 24 dp, a 1080 px wide screen gets a 948 px wide
        // dialog. Custom layouts get a wrapped height, and their width is narrowed below.
        val height =
                if (layoutResId == LayoutIds.be_fragment_rewarded_ad_dialog) {
                    ViewGroup.LayoutParams.MATCH_PARENT
                } else {
                    ViewGroup.LayoutParams.WRAP_CONTENT
                }
        // Runs in onStart because the dialog window exists by then; for custom layouts the width
        // set here is overwritten by the attributes below.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height)
        if (layoutResId != LayoutIds.be_fragment_rewarded_ad_dialog) {
            val window = dialog?.window
            val params = window?.attributes
            // Уменьшаем ширину на отступы с обеих сторон
            val horizontalMargin = AppUtils.dpToPx(requireContext(), 24) // 24dp с каждой стороны
            params?.width = requireContext().resources.displayMetrics.widthPixels - 2 * horizontalMargin
            window?.attributes = params
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViews needs the view from onCreateView, so it cannot run earlier.
        setupViews()
    }

    companion object Factory {
        fun newInstance(
                layoutResId: Int,
                onWatchClicked: () -> Unit,
                onPremiumGranted: () -> Unit
        ): RewardedAdDialogFragment {
            // The callbacks are kept in fields rather than in the arguments bundle, which is why
            // onCreate must check for them.
            return RewardedAdDialogFragment().apply {
                this.layoutResId = layoutResId
                this.onWatchClicked = onWatchClicked
                this.onPremiumGranted = onPremiumGranted
            }
        }
    }
}
