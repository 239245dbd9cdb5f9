package ads

import android.content.Context
import androidx.fragment.app.Fragment
import app.ads.AppUtils

/** True when the fragment is detached, being removed, or its activity is going away. */
fun Fragment.isFragmentUnusable(): Boolean = AppUtils.isFragmentUnusable(this)

/** Converts density-independent pixels to pixels. */
fun Context.dpToPx(dp: Int): Int = AppUtils.dpToPx(this, dp)
