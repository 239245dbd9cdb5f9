package consent

import android.app.Activity
import app.ads.ConsentManager

/**
 * Brings the ad consent up to date on the main screen; the form shows only when consent is
 * required.
 */
object ConsentHelper {
    fun setup(activity: Activity) {
        ConsentManager.requestConsent(activity)
    }
}
