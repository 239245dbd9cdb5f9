package utils

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavOptions

/** [ui.NavigationHelper.navigateSafely] under the name this package's callers use. */
object NavigationHelper {
    @JvmStatic
    fun navigate(navController: NavController, @IdRes currentDestId: Int, @IdRes actionId: Int) =
        ui.NavigationHelper.navigateSafely(navController, currentDestId, actionId)

    /** Navigates to [destId] with [args] and [navOptions] only while [currentDestId] is current. */
    @JvmStatic
    fun navigate(navController: NavController, @IdRes currentDestId: Int, @IdRes destId: Int, args: Bundle?, navOptions: NavOptions?) {
        if (navController.currentDestination?.id == currentDestId) {
            navController.navigate(destId, args, navOptions)
        }
    }
}
