package util

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavController

object NavigationHelper {
    /**
     * Runs [actionId] with [args] only while the current destination is [currentDestId], so a
     * second request arriving after the first navigation is ignored instead of throwing.
     */
    @JvmStatic
    fun navigate(navController: NavController, @IdRes currentDestId: Int, @IdRes actionId: Int, args: Bundle?) {
        if (navController.currentDestination?.id == currentDestId) {
            navController.navigate(actionId, args)
        }
    }
}
