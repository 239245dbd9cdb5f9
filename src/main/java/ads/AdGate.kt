package ads

import androidx.fragment.app.Fragment
import app.ads.AppUtils

object AdGate {
    /** Runs [action] only while [fragment] can still show things (attached, not being removed). */
    @JvmStatic
    fun runGated(fragment: Fragment, action: () -> Unit) {
        if (!AppUtils.isFragmentUnusable(fragment)) action()
    }
}
