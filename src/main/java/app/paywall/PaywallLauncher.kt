/*
 * Builds intents for paywall activities and launches them; the extras it writes, layout_type,
 * subs_tag and next_activity, are the ones PaywallActivity reads in onCreate.
 */
package app.paywall

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.launch.ActivityLauncher
import app.result.ActivityResult2

object PaywallLauncher {
    fun createPaywallIntent(
        context: Context,
        paywallActivityClass: Class<out Activity>,
        tag: String
    ): Intent {
        val intent = Intent(context, paywallActivityClass)
        intent.putExtra("layout_type", 2)
        intent.putExtra("subs_tag", tag)
        return intent
    }

    fun createNextActivityIntent(
        context: Context,
        paywallActivityClass: Class<out Activity>,
        nextActivityClass: Class<out Activity>
    ): Intent {
        val intent = Intent(context, paywallActivityClass)
        // Layout type 1 together with next_activity makes the paywall start that class on any
        // exit; the tag is fixed to pre_main.
        intent.putExtra(
            "layout_type", 1
        )
        intent.putExtra("next_activity", nextActivityClass.getName())
        intent.putExtra("subs_tag", "pre_main")
        return intent
    }

    fun launchPaywall(
        context: Context,
        paywallActivityClass: Class<out Activity>,
        tag: String,
        callback: Runnable?
    ) {
        val intent = createPaywallIntent(context, paywallActivityClass, tag)
        // The result is ignored, so the callback runs after success and cancel alike.
        ActivityLauncher.from(context).launch(intent)
            .onResult { _: ActivityResult2 ->
                if (callback != null) {
                    callback.run()
                }
            }
    }
}
