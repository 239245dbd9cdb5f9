package ui

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavOptions

/**
 * Navigates to [destId] with [args] and [navOptions] only while [currentDestId] is the current
 * destination, so a late second click is ignored.
 */
fun NavController.navigateSafe(@IdRes currentDestId: Int, @IdRes destId: Int, args: Bundle?, navOptions: NavOptions?) {
    if (currentDestination?.id == currentDestId) {
        navigate(destId, args, navOptions)
    }
}
