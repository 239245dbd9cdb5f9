package util

import android.content.Context
import app.ads.AppUtils

/** Converts density-independent pixels to pixels. */
fun dpToPx(context: Context, dp: Int): Int = AppUtils.dpToPx(context, dp)
