package util

import androidx.fragment.app.Fragment
import app.ads.AppUtils

/** True when the fragment is detached, being removed, or its activity is going away. */
fun isFragmentUnusable(fragment: Fragment): Boolean = AppUtils.isFragmentUnusable(fragment)
