package util

import androidx.fragment.app.Fragment
import app.ads.AppUtils
import app.ads.PermissionRequester

object ConsentListeners {
    /**
     * Makes sure the photo permissions are granted (asking for them if needed), then runs
     * [onGranted] if [fragment] is still usable.
     */
    @JvmStatic
    fun check(fragment: Fragment, onGranted: () -> Unit) {
        PermissionRequester.requestMediaPermissions {
            if (!AppUtils.isFragmentUnusable(fragment)) onGranted()
        }
    }
}
