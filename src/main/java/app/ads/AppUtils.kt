package app.ads

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.res.Resources
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics

object AppUtils {
    /**
     * Extra put on intents that open the app from outside (notifications); the splash passes it
     * on to the screen it starts.
     */
    private const val EXTRA_FROM_LAUNCHER = "qw_cmn_from_launcher"

    /**
     * Set once the user's premium entitlement is known to be active.
     */
    private var ready = false

    @JvmStatic
    fun markReady() {
        ready = true
    }

    @JvmStatic
    fun isReady(): Boolean = ready

    /**
     * Until this time ads stay hidden: the user left for the gallery or camera and comes back.
     */
    private var skipUntil = 0L

    private const val SKIP_COOLDOWN_MS = 5_000L

    @JvmStatic
    fun requestSkip() {
        skipUntil = System.currentTimeMillis() + SKIP_COOLDOWN_MS
    }

    @JvmStatic
    fun isCooldownOver(): Boolean = System.currentTimeMillis() >= skipUntil

    @JvmStatic
    fun isDebuggable(context: Context): Boolean =
        (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    @JvmStatic
    fun dpToPx(context: Context?, dp: Int): Int {
        val density = (context?.resources ?: Resources.getSystem()).displayMetrics.density
        return (dp * density + 0.5f).toInt()
    }

    /**
     * Starts a new ad session: no interstitial counted yet.
     */
    @JvmStatic
    fun resetCounters() {
        AdSessionState.actionCount = 0
        AdSessionState.lastIndex = -1
    }

    /**
     * Logs the event with the milliseconds elapsed since startMillis.
     */
    @JvmStatic
    fun logElapsedTime(context: Context, event: String, startMillis: Long) {
        val elapsed = System.currentTimeMillis() - startMillis
        Firebase.analytics.logEvent(event, bundleOf("elapsed_ms" to elapsed))
    }

    /**
     * Copies the extras the activity was started with into the intent, without replacing the
     * intent's own.
     */
    @JvmStatic
    fun copyActivityExtras(activity: Activity, intent: Intent?): Intent? {
        val extras = activity.intent?.extras ?: return intent
        intent?.replaceExtras(Bundle(extras).apply { intent.extras?.let { putAll(it) } })
        return intent
    }

    @JvmStatic
    fun addLauncherExtra(intent: Intent) {
        intent.putExtra(EXTRA_FROM_LAUNCHER, true)
    }

    /**
     * True when the activity is finishing or destroyed.
     */
    @JvmStatic
    fun isUnusable(activity: Activity): Boolean = activity.isFinishing || activity.isDestroyed

    @JvmStatic
    fun isUnusable(context: Context): Boolean {
        var ctx: Context? = context
        while (ctx is ContextWrapper) {
            if (ctx is Activity) return isUnusable(ctx)
            ctx = ctx.baseContext
        }
        return false
    }

    @JvmStatic
    fun isUnusable(fragment: Fragment): Boolean = isFragmentUnusable(fragment)

    @JvmStatic
    fun isFragmentUnusable(fragment: Fragment): Boolean {
        val activity = fragment.activity
        return !fragment.isAdded || fragment.isRemoving || activity == null || isUnusable(activity)
    }

    /**
     * Same as isFragmentUnusable, under the name the object remover uses.
     */
    @JvmStatic
    fun isFragmentInvalid(fragment: Fragment): Boolean = isFragmentUnusable(fragment)
}
