package org.greenrobot.exit

import android.content.Context
import app.ads.NativeAdStyle

/**
 * Native ad decorations for the exit dialogs when ExitModule was set up without a style. The
 * dialogs look up getDecors reflectively, so it stays a static method.
 */
object NativeDecorsProvider {
    @JvmStatic
    fun getDecors(context: Context): NativeAdStyle? {
        return NativeAdStyle.Builder(context)
            .enableAll()
            .useDefaultMargin()
            .build()
    }
}
