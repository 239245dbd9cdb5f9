/*
 * Base screen for showing a subscription paywall: onCreate shows a loading view, reads the tag and
 * layout type from the launch intent, arms a timeout that finishes with an error, and starts the
 * shared PaywallSession. When the session's result arrives the timeout is cancelled, and either an
 * AdaptyUI paywall view is laid over the content or the subclass's showProducts draws a fallback.
 * Purchase and restore callbacks arrive through the nested listener, which logs analytics under
 * the screen tag and ends the screen through finishWithSuccess or finishPaywall. Both exits first
 * launch the next activity named in the intent when the layout type is 1.
 */
package app.paywall

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.ads.AppUtils
import app.analytics.AnalyticsTracker
import app.core.AnalyticsHolder
import app.subscription.AttrIds
import app.subscription.LayoutDefaults
import app.subscription.PaywallResult
import app.subscription.PaywallSession
import app.subscription.StringIds
import app.subscription.StyleDefaults
import app.subscription.StyleableIds
import app.subscription.SubscriptionModule
import app.subscription.TimingConfig
import app.subscription.ViewIds
import app.ui.ClickUtils
import app.ui.InsetsUtils
import com.adapty.errors.AdaptyError
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.models.AdaptyProfile
import com.adapty.models.AdaptyPurchaseResult
import com.adapty.ui.AdaptyPaywallView
import com.adapty.ui.AdaptyUI
import com.adapty.ui.listeners.AdaptyUiDefaultEventListener
import androidx.core.view.WindowInsetsCompat as D0_2

/**
 * Abstract base class for paywall screens.
 *
 * Subclasses must implement [showProducts] to display products in their custom UI
 * when Adapty paywall configuration is not available.
 *
 * Subclasses must also implement [getCustomView] to provide the content view.
 */
abstract class PaywallActivity : AppCompatActivity() {
    /**
     * Read from the layout_type extra in onCreate. A value of 1 makes both exit paths start the
     * activity named by next_activity, as PaywallLauncher.createNextActivityIntent sets up; any
     * other value, including this default, just finishes.
     */
    private var layoutType: Int = 2
    /**
     * Prefix for every logEvent name, filled from the subs_tag extra in onCreate. It is still
     * empty while getCustomView runs, since that call comes first.
     */
    private var subsTag = ""

    // Timeout handler for error scenario only
    private val mainHandler = Handler(Looper.getMainLooper())

    // Listener for AdaptyUI paywall callbacks, created on first use
    private val eventListener: PaywallEventListener by lazy { PaywallEventListener(this) }

        /**
         * Creates the default loading view, used when [getCustomView] returns null.
         */
        private fun createLoadingView(): View {
            // The theme attribute may point at a style; a resourceId of 0 means it is unset, so
            // the built-in default style is used instead.
            val loadingValue = TypedValue()
            this.getTheme().resolveAttribute(
                AttrIds.mn_subs_paywall_loading_layout_style,
                loadingValue,
                true)
            val loadingStyle = if (loadingValue.resourceId > 0)
                loadingValue.resourceId
            else
                StyleDefaults.PaywallLoadingLayoutStyle

            // Attributes are read from the chosen style, not the theme, and the array must stay
            // open until the recycle call at the end of this method.
            val ta = obtainStyledAttributes(loadingStyle,
                StyleableIds.PaywallLoadingLayoutStyle)
            val layoutResId = ta.getResourceId(
                StyleableIds.PaywallLoadingLayoutStyle_mn_subs_paywall_layout,
                LayoutDefaults.mn_subs_paywall_loading_layout)

            // Inflated with no parent, so the root's own layout_ attributes are dropped;
            // setContentView(View) then sizes it to fill the window.
            val layout = layoutInflater.inflate(layoutResId, null)
            // Every loading layout, custom or default, must contain a view with btn_close, because
            // the insets and click setup after the if block use it unconditionally.
            val close = layout.findViewById<ImageView>(ViewIds.btn_close)

            // Colors, drawables, margins and padding are applied only to the default layout; a
            // custom layout named by the style keeps whatever its XML sets.
            if (layoutResId == LayoutDefaults.mn_subs_paywall_loading_layout) {
                val progress = layout.findViewById<ProgressBar>(ViewIds.progress_bar)
                val loadingText = layout.findViewById<TextView>(ViewIds.loading_text)

                val background = ta.getColor(
                    StyleableIds.PaywallLoadingLayoutStyle_mn_subs_paywall_background,
                    Color.BLACK
                )
                val progressColor = ta.getColor(
                    StyleableIds.PaywallLoadingLayoutStyle_mn_subs_paywall_progress_color,
                    Color.WHITE
                )
                val loadingTextColor = ta.getColor(
                    StyleableIds.PaywallLoadingLayoutStyle_mn_subs_paywall_loading_text_color,
                    Color.WHITE
                )
                val closeBtnDrawable = ta.getDrawable(
                    StyleableIds.PaywallLoadingLayoutStyle_mn_subs_paywall_close_btn_drawable
                )
                val closeBtnForeground = ta.getDrawable(
                    StyleableIds.PaywallLoadingLayoutStyle_mn_subs_paywall_close_btn_foreground
                )
                // Each close-button dimension falls back to 8dp converted to pixels when the style
                // leaves it unset.
                val hMargin = ta.getDimensionPixelSize(
                    StyleableIds.PaywallLoadingLayoutStyle_mn_subs_paywall_close_btn_horizontal_margin,
                    AppUtils.dpToPx(this, 8)
                )
                val vMargin = ta.getDimensionPixelSize(
                    StyleableIds.PaywallLoadingLayoutStyle_mn_subs_paywall_close_btn_vertical_margin,
                    AppUtils.dpToPx(this, 8)
                )
                val padding = ta.getDimensionPixelSize(
                    StyleableIds.PaywallLoadingLayoutStyle_mn_subs_paywall_close_btn_padding,
                    AppUtils.dpToPx(this, 8)
                )

                layout.setBackgroundColor(background)
                progress.setIndeterminateTintList(ColorStateList.valueOf(progressColor))
                loadingText.setTextColor(loadingTextColor)

                close.setImageDrawable(closeBtnDrawable)
                close.setForeground(closeBtnForeground)
                // The cast needs the close button's parent in the default layout to give it
                // margin-capable layout params.
                val closeParams = close.getLayoutParams() as ViewGroup.MarginLayoutParams
                closeParams.leftMargin = hMargin
                closeParams.rightMargin = hMargin
                closeParams.topMargin = vMargin
                closeParams.bottomMargin = vMargin
                close.setLayoutParams(closeParams)
                close.setPadding(padding, padding, padding, padding)
            }

            // Captured once, outside the listener, so every insets pass adds the bottom inset to
            // the same base instead of stacking on padding already applied.
            val initialPadding = InsetsUtils.getInitialPadding(close)
            InsetsUtils.setOnApplyInsets(close) { v: View, windowInsets: D0_2 ->
                applyWindowInsets(initialPadding, v, windowInsets)
            }
            ClickUtils.setOnSafeClick(close) { view: View? -> this.onCloseClicked(view) }

            // Recycled only after every attribute read above; ta must not be read after this
            // point.
            ta.recycle()
            return layout
        }

        /**
         * Applies window insets to position the close button correctly.
         */
        private fun applyWindowInsets(initialPadding: Int, button: View, windowInsets: D0_2) {
            // For example, an initial bottom padding of 24px and a 48px bottom inset give 72px,
            // and a later pass with a 0px inset returns it to 24px.
            val bottomInset = InsetsUtils.getBottomInset(windowInsets)
            InsetsUtils.setBottomPadding(button, initialPadding + bottomInset)
        }

        /**
         * Handles close button click.
         */
        private fun onCloseClicked(v: View?) {
            // Closing from the loading view counts as a user cancel, not an error, so it logs the
            // cancel events and shows no toast.
            this.finishPaywall(false)
        }

        /**
         * A null configuration routes the products to the subclass fallback; otherwise AdaptyUI
         * builds the paywall view with the lazily created listener. The paywall_seen event is
         * logged on both routes.
         */
        private fun showPaywall(result: PaywallResult) {
            val config = result.getConfiguration()
            if (config == null) {
                showProducts(result.products)
            } else {
                addPaywallView(AdaptyUI.getPaywallView(this, config, result.products, this.eventListener))
            }
            logEvent("paywall_seen")
        }

        private fun addPaywallView(paywallView: AdaptyPaywallView) {
            val contentView = findViewById<ViewGroup>(android.R.id.content)
            // Added as a full-size child of the window content on top of the loading view, which
            // stays underneath rather than being removed.
            contentView.addView(paywallView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

        /**
         * Shows a toast message.
         */
        private fun showToast(messageResId: Int) {
            Toast.makeText(this, messageResId, Toast.LENGTH_SHORT).show()
        }

        /**
         * Starts the next activity specified in the launch intent.
         */
        private fun startNextActivity() {
            val data = this.getIntent()
            if (data != null) {
                // The extra holds a fully qualified class name, as written by
                // PaywallLauncher.createNextActivityIntent; with no extra, nothing is started.
                val nextActivityClassName: String? = data.getStringExtra("next_activity")
                if (nextActivityClassName != null) {
                    val nextActivityClass =
                        Class.forName(nextActivityClassName)
                    this.startActivity(Intent(this, nextActivityClass))
                }
            }
        }

        /**
         * Finishes activity after successful action.
         * If launched ahead of a next activity, starts it before finishing.
         */
        protected fun finishWithSuccess() {
            // Unlike finishPaywall, this sets RESULT_OK, so a caller waiting on the result can
            // tell success from the Activity default result, RESULT_CANCELED, which finishPaywall
            // leaves in place.
            if (layoutType == 1) {
                startNextActivity()
            }
            setResult(RESULT_OK)
            finish()
        }

        /**
         * Finishes activity with error or cancellation.
         * If launched ahead of a next activity, starts it before finishing.
         */
        protected fun finishPaywall(isError: Boolean) {
            // The next activity is started on error and cancel too, so with layout type 1 the user
            // moves on to the next screen whether or not they subscribed.
            if (layoutType == 1) {
                startNextActivity()
            }
            // Errors get a toast only; the cancel analytics events are sent only for a close by
            // the user, such as back or the loading view's close button.
            if (isError) {
                showToast(StringIds.mn_subs_product_load_error)
            } else {
                AnalyticsTracker.get(AnalyticsHolder).track("subscription_screen_cancel", null)
                logEvent("close")
            }

            this.finish()
        }

        /**
         * Subclass contract: render a fallback UI when Adapty paywall config is unavailable.
         *
         * @param products Products that were fetched successfully and can be shown in the fallback UI.
         */
        abstract fun showProducts(products: MutableList<AdaptyPaywallProduct?>?)

        /**
         * Subclass contract: provide the content View shown immediately in onCreate().
         *
         * Return null to enable the base class automatic fallback loading view.
         * Return non-null to show a subclass-specific loading UI.
         *
         * Lifecycle / threading:
         * - Called on Main Thread during Activity.onCreate() before subscription initialization starts.
         *
         * @return Loading View for setContentView(), or null for automatic fallback.
         */
        abstract fun getCustomView(): View?

        /**
         * Returns the subscription tag used for analytics event naming.
         */
        protected fun getSubsTag(): String {
            // Passed to SubscriptionModule.trackPurchase by the listener; empty until onCreate
            // reads the intent.
            return subsTag
        }

        /**
         * Creates an analytics event name with the screen tag prefix.
         *
         * @param event The event name within this screen (for example, "display" or "close").
         */
        protected fun logEvent(event: String) {
            // The name is the tag, an underscore and the event: tag pre_main and event close give
            // pre_main_close.
            AnalyticsTracker.get(AnalyticsHolder).track(subsTag + "_" + event, null)
        }

        /**
         * Callback when products load result changes.
         */
        private fun onProductsLoadResult(hasError: Boolean?) {
            // Only a true value ends the screen, as an error; false or null keeps waiting for the
            // result or the timeout.
            if (hasError == true) {
                finishPaywall(true)
            }
        }

        /**
         * Callback when PaywallResult is received.
         */
        private fun onPaywallResult(result: PaywallResult?) {
            if (result != null) {
                // Clearing every pending message here stops the timeout from finishing a screen
                // that already has its paywall. A null result is ignored and leaves the timeout
                // armed.
                mainHandler.removeCallbacksAndMessages(null)
                showPaywall(result)
            }
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            enableEdgeToEdge()

            // getCustomView runs before the intent extras are read, so subsTag and layoutType
            // still hold their defaults during that call.
            val view = getCustomView()
            setContentView(view ?: this.createLoadingView())

            // A missing intent or extra leaves the tag empty and the layout type at 2, so the
            // exits just finish.
            subsTag = getIntent()?.getStringExtra("subs_tag") ?: ""

            layoutType = getIntent()?.getIntExtra("layout_type", 2) ?: 2

            // Display events are logged only on a first creation, not when the activity is
            // recreated from saved state.
            if (savedInstanceState == null) {
                AnalyticsTracker.get(AnalyticsHolder).track("subscription_screen_seen", null)
                logEvent("display")
            }

            // Enabled from the start, so back always ends the screen through finishPaywall as a
            // cancel instead of the default back handling.
            onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    finishPaywall(false)
                }
            })

            // The timeout is posted before the session starts. Each creation, including a
            // recreation, posts its own, and only onPaywallResult and onDestroy cancel it.
            val timeoutDelay: Long = TimingConfig.getDelay(this)
            val performError = Runnable { finishPaywall(true) }

            // Register error callback only - success callback is in observers
            mainHandler.postDelayed(performError, timeoutDelay)

            // The !! throws if no subscription module has been set up, so one must exist before
            // this screen is created.
            val enableSandbox = SubscriptionModule.getModule()!!.isSandbox()
            val paywallSession: PaywallSession = SubscriptionModule.getOrCreatePaywallSession()
            paywallSession.start(this, enableSandbox)

            // Observers are bound to this activity's lifecycle, so they fire only while it is
            // started and are removed on destroy. The cast requires this LiveData to carry Boolean
            // values.
            val entitledLiveData: LiveData<*> = paywallSession.getEntitled()
            entitledLiveData.observe(this, Observer { value: Any?
                -> this.onProductsLoadResult(value as Boolean?) })

            // The same cast rule applies here: values must be PaywallResult or null.
            val resultLiveData: LiveData<*> = paywallSession.getResult()
            resultLiveData.observe(this, Observer { value: Any?
                -> this.onPaywallResult(value as PaywallResult?) })
        }

        override fun onDestroy() {
            // Clears the pending timeout so it cannot call finishPaywall after the activity is
            // destroyed.
            mainHandler.removeCallbacksAndMessages(null)
            super.onDestroy()
        }

        /**
         * Event listener for AdaptyUI paywall callbacks.
         */
        class PaywallEventListener(private val activity: PaywallActivity) : AdaptyUiDefaultEventListener() {

            override fun onLoadingProductsFailure(error: AdaptyError, context: Context): Boolean {
                SubscriptionModule.logError("onLoadingProductsFailure", error)
                // Ends the screen with the load-error toast, then returns whatever the default
                // listener returns.
                activity.finishPaywall(true)
                return super.onLoadingProductsFailure(error, context)
            }

            override fun onProductSelected(product: AdaptyPaywallProduct, context: Context) {
                // Logs only when the product ID has a non-blank first dot-separated segment, as
                // productClickEvent decides.
                productClickEvent(product)?.let { activity.logEvent(it) }
            }

            override fun onActionPerformed(action: AdaptyUI.Action, context: Context) {
                // Only the Close action is logged here; every action, Close included, is then
                // passed on to the default handling.
                if (action is AdaptyUI.Action.Close) activity.logEvent("paywall_closed")
                super.onActionPerformed(action, context)
            }

            override fun onPurchaseStarted(product: AdaptyPaywallProduct, context: Context) {
                // Both events are logged for each purchase start.
                activity.logEvent("cta")
                activity.logEvent("paywall_continue")
            }

            override fun onPurchaseFailure(error: AdaptyError, product: AdaptyPaywallProduct, context: Context) {
                SubscriptionModule.logError("onPurchaseFailure", error)
                // The screen stays open after a purchase failure; only a toast is shown.
                activity.showToast(StringIds.mn_subs_purchase_error)
            }

            override fun onPurchaseFinished(purchaseResult: AdaptyPurchaseResult, product: AdaptyPaywallProduct, context: Context) {
                // Only a successful result whose profile has active access tracks the purchase and
                // finishes with RESULT_OK; other results, or a success without access, leave the
                // paywall open.
                if (purchaseResult is AdaptyPurchaseResult.Success) {
                    SubscriptionModule.ensureInitialized()
                    if (SubscriptionModule.hasActiveAccess(purchaseResult.profile)) {
                        SubscriptionModule.trackPurchase(activity, product, purchaseResult, activity.getSubsTag())
                        activity.finishWithSuccess()
                    }
                }
            }

            override fun onRestoreStarted(context: Context) {
                activity.logEvent("paywall_restore")
            }

            override fun onRestoreSuccess(profile: AdaptyProfile, context: Context) {
                SubscriptionModule.ensureInitialized()
                // A restore that finds no active access shows the missing-subscription toast and
                // keeps the screen open.
                if (SubscriptionModule.hasActiveAccess(profile)) {
                    activity.showToast(StringIds.mn_subs_restore_success)
                    activity.finishWithSuccess()
                } else {
                    activity.showToast(StringIds.mn_subs_restore_subscription_missing)
                }
            }

            override fun onRestoreFailure(error: AdaptyError, context: Context) {
                SubscriptionModule.logError("onRestoreFailure", error)
                activity.showToast(StringIds.mn_subs_restore_error)
            }
        }

        companion object {
            fun productClickEvent(product: AdaptyPaywallProduct): String? {
                // For example, vendor ID premium.monthly gives paywall_premium_clicked, while
                // .monthly has a blank first segment and gives null.
                return product.vendorProductId.split(".").firstOrNull()?.takeIf { it.isNotBlank() }?.let { "paywall_${it}_clicked" }
            }
        }
}
