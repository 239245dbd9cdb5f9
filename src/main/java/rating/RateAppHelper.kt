package rating

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

object RateAppHelper {
    /** Opens this app's store page: the store app if one is installed, else the web page. */
    @JvmStatic
    fun open(context: Context) {
        val packageName = context.packageName
        try {
            context.startActivity(storeIntent("market://details?id=$packageName"))
        } catch (e: ActivityNotFoundException) {
            try {
                context.startActivity(storeIntent("https://play.google.com/store/apps/details?id=$packageName"))
            } catch (e: ActivityNotFoundException) {
                // Nothing can open the store page.
            }
        }
    }

    private fun storeIntent(uri: String): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}
