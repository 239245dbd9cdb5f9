package helpers

import androidx.fragment.app.Fragment
import app.ads.AppUtils

/** [AppUtils.isFragmentUnusable] as an extension: detached, removing, or its activity is going away. */
fun Fragment.isFragmentUnusable(): Boolean = AppUtils.isFragmentUnusable(this)
