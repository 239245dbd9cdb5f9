package nav

import androidx.annotation.IdRes
import androidx.navigation.NavController

/** Runs actionId only while the current destination is currentDestId. */
fun NavController.navigateSafely(@IdRes currentDestId: Int, @IdRes actionId: Int) =
    ui.NavigationHelper.navigateSafely(this, currentDestId, actionId)
