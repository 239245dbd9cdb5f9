/*
 * Two Java-callable names for the same guarded navigation; both pass their arguments unchanged to
 * ui.NavigationHelper.navigateSafely.
 */
package extensions

import androidx.annotation.IdRes
import androidx.navigation.NavController

/** [ui.NavigationHelper.navigateSafely] under the names this package's callers use. */
object NavigationHelper {
    @JvmStatic
    fun navigate(navController: NavController, @IdRes currentDestId: Int, @IdRes actionId: Int) =
        ui.NavigationHelper.navigateSafely(navController, currentDestId, actionId)

    @JvmStatic
    fun navigateSafely(navController: NavController, @IdRes currentDestId: Int, @IdRes actionId: Int) =
        ui.NavigationHelper.navigateSafely(navController, currentDestId, actionId)
}
