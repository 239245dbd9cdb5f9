package util

import android.content.Context
import app.ads.AppUtils

/** Converts density-independent pixels to pixels. */
fun Context.dpToPx(dp: Int): Int = AppUtils.dpToPx(this, dp)
