/*
 * Drives interstitial and native ads for subclasses that supply the concrete managers.
 * Interstitials go through a lazily created ConsentDialog. When remote config sets
 * paywall_display_inters_count, the caller's action is wrapped so that a paywall replaces it at a
 * matching count of actions in AdSessionState. Native ads are gated by two remote-config booleans,
 * created once, and shown or hidden by a lifecycle observer on the container's owner. The
 * companion holds one paywall listener shared by every subclass.
 */
package app.ads

import android.app.Activity
import android.util.Log
import android.widget.LinearLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner

/**
 * Base class for ad SDK implementations.
 * Derive this class to implement Interstitial and Native ads in different SDKs.
 */
abstract class BaseAdManager {
    companion object {
        /**
         * The default listener ignores the tag and activity and just runs the action, so no
         * paywall appears until setPaywallListener replaces it.
         */
        private var paywallListener = PaywallListener { tag, activity, runnable ->
            if (runnable != null)
                runnable.run()
        }

        fun setPaywallListener(value: PaywallListener) {
            this.paywallListener = value
        }

        internal fun showPaywall(tag: String, activity: Activity, action: Runnable?) {
            paywallListener.show(tag, activity, action)
        }

        /***** Static Helpers *****/

        private fun createDelayedRunnable(
            activity: Activity,
            originalAction: Runnable?,
            currentActionCount: Int,
            delayCount: Long
        ): Runnable = Runnable {
            runIfNthInterstitial(currentActionCount, delayCount, activity, originalAction)
        }

        private fun runIfNthInterstitial(
            currentActionCount: Int,
            delayCount: Long,
            activity: Activity,
            originalAction: Runnable?
        ) {
            val actionCount = AdSessionState.actionCount
            // Example: lastIndex 3, delayCount 2, and actionCount 4 when the interstitial was
            // requested. If actionCount is 5 when this runs, 5 > 4 and 5 - 3 == 2, so the paywall
            // is shown with the original action; at 4 or 6 the action runs directly.
            if (actionCount > currentActionCount &&
                delayCount.toInt() == actionCount - AdSessionState.lastIndex
            ) {
                paywallListener.show(
                    "paywall_after_nth_inters",
                    activity,
                    originalAction
                )
                return
            }
            originalAction?.run()
        }
    }

    fun interface PaywallListener {
        fun show(tag: String, activity: Activity, action: Runnable?)
    }

    /***** Dialog Manager Integration *****/
    private var paywallManager: ConsentDialog? = null
    private var nativeManager: SessionTracker.NativeManager? = null

    protected abstract fun createNativeManager(activity: Activity): SessionTracker.NativeManager

    protected abstract fun createInterstitialManager(activity: Activity): ConsentDialog?

    fun getInterstitialManager(activity: Activity): ConsentDialog {
        // If createInterstitialManager returns null, it is called again on every request, and a
        // fresh default dialog is built each time.
        if (paywallManager == null) {
            paywallManager = createInterstitialManager(activity)
        }
        val dialogManager = paywallManager ?: DefaultInterstitialFactory().create(activity)
        dialogManager.prepare(activity)
        return dialogManager
    }

    /***** Native Ad Loader Manager Integration *****/
    open fun getDefaultNativeStyle(activity: Activity): NativeAdStyle? = null

    fun loadNative(activity: Activity, enableRCKey: String) {
        val loadNative = RemoteConfigHelper.getBoolean2(activity, "native_all_enabled")
        if (!loadNative) {
            Log.d(
                "QW_BaseAdManager",
                "Native not loaded since RC param native_all_enabled is false"
            )
            return
        }

        val showNative =
            RemoteConfigHelper.getBoolean2(activity, enableRCKey)
        if (!showNative) {
            return
        }
        // The native manager is created once per BaseAdManager; later calls reuse it, even with a
        // different key.
        if (nativeManager == null) {
            nativeManager = createNativeManager(activity)
        }
    }

    fun showInterstitial(tag: String, activity: Activity, showRCKey: String, action: Runnable?) {
        // A negative lastIndex means unset; the first interstitial request pins it to the current
        // action count, which runIfNthInterstitial counts from.
        if (AdSessionState.lastIndex < 0) {
            AdSessionState.lastIndex = AdSessionState.actionCount
        }

        // Without a created interstitial manager, the action runs at once, with no ad and no
        // paywall check.
        if (paywallManager != null) {
            val delayCount =
                RemoteConfigHelper.getLong2(
                    activity,
                    "paywall_display_inters_count"
                )
            val delayedAction = when {
                // The current action count and delayCount are captured now and compared only when
                // the dialog later runs the action.
                delayCount > 0L -> {
                    createDelayedRunnable(
                        activity,
                        action,
                        AdSessionState.actionCount,
                        delayCount
                    )
                }
                else -> {
                    action
                }
            }
            paywallManager!!.show(tag, activity, showRCKey, delayedAction)
        } else {
            action?.run()
        }
    }

    fun showNative(
        activity: Activity,
        enableRCKey: String,
        linearLayout: LinearLayout,
        style: NativeAdStyle?
    ) {
        val showNative =
            RemoteConfigHelper.getBoolean2(activity, enableRCKey)
        if (!showNative) {
            SessionTracker.hide(linearLayout)
            return
        }
        // loadNative repeats the per-key check and also needs native_all_enabled; if that leaves
        // nativeManager null, the container goes to SessionTracker.hide.
        loadNative(activity, enableRCKey)
        nativeManager?.let {
            bindNativeToLifecycle(it, linearLayout, style)
        } ?: SessionTracker.hide(linearLayout)
    }

    fun createInterstitialGate(showRCKey: String): RemoteConfigDialogHandler {
        return object : RemoteConfigDialogHandler(showRCKey) {
            override fun buildDialog(activity: Activity): ConsentDialog {
                return getInterstitialManager(activity)
            }

            override fun showDialog(
                tag: String,
                activity: Activity,
                runnable: Runnable,
            ) {
                showInterstitial(tag, activity, showRCKey, runnable)
            }
        }
    }

    fun createNativeGate(enableRCKey: String): NativeAdLoader {
        return object : NativeAdLoader() {
            override fun loadInto(activity: Activity, linearLayout: LinearLayout, style: NativeAdStyle?) {
                // A subclass default style overrides the caller's style, which is used only when
                // getDefaultNativeStyle returns null.
                val providedStyle = getDefaultNativeStyle(activity) ?: style
                showNative(activity, enableRCKey, linearLayout, providedStyle)
            }
        }
    }

    private fun bindNativeToLifecycle(
        nativeManager: SessionTracker.NativeManager,
        container: LinearLayout,
        style: NativeAdStyle?
    ) {
        // Without a lifecycle owner on the container, nothing is shown or hidden.
        val owner = container.findViewTreeLifecycleOwner() ?: return
        // A new observer is added per call; the lifecycle library brings it up to the owner's
        // current state, so an already resumed owner shows the ad right away.
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                nativeManager.show(container, style)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                nativeManager.hide(container)
            }
        })
    }


}
