package navigation

import androidx.annotation.IdRes
import androidx.navigation.NavController

/** Runs actionId only while the current destination is currentDestinationId. */
fun navigateByAction(navController: NavController, @IdRes currentDestinationId: Int, @IdRes actionId: Int) =
    ui.NavigationHelper.navigateSafely(navController, currentDestinationId, actionId)
