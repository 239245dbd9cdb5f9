package app.utils

import androidx.annotation.IdRes
import androidx.navigation.NavController

/** [ui.NavigationHelper] under the name the collage maker's edit screen uses. */
object NavigationHelper {
    @JvmStatic
    fun navigate(navController: NavController, @IdRes currentDestId: Int, @IdRes actionId: Int) =
        ui.NavigationHelper.navigateSafely(navController, currentDestId, actionId)
}
