package helpers

import androidx.fragment.app.Fragment
import app.ads.AppUtils

/** Property form of [AppUtils.isFragmentUnusable]. */
val Fragment.isFragmentUnusable: Boolean
    get() = AppUtils.isFragmentUnusable(this)
