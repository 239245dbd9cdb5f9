package ui

import androidx.annotation.IdRes
import androidx.navigation.NavController

object NavigationHelper {
    /**
     * Navigates only while the current destination is [currentDestId], so a repeated click that
     * arrives after the first navigation (the action is unknown from the new destination) is
     * ignored instead of throwing.
     */
    @JvmStatic
    fun navigateSafely(navController: NavController, @IdRes currentDestId: Int, @IdRes actionId: Int) {
        if (navController.currentDestination?.id == currentDestId) {
            navController.navigate(actionId)
        }
    }
}
