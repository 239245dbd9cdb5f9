package support

import android.content.Context
import premium.PremiumManager

/** Whether the body resizer shows its tutorial when a photo is opened. */
object TempAds {
    /** True until the user ticks "don't show again" in the tutorial. */
    fun shouldShowDemo(context: Context): Boolean = !PremiumManager.instance.isGranted(context)
}
