package utils

import androidx.annotation.IdRes
import androidx.navigation.NavController

/** [ui.NavigationHelper.navigateSafely] under the name this package's callers use. */
object NavigationHelper {
    @JvmStatic
    fun navigate(navController: NavController, @IdRes currentDestId: Int, @IdRes actionId: Int) =
        ui.NavigationHelper.navigateSafely(navController, currentDestId, actionId)
}
