package navigation

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavController
import ui.navigateSafely

/** Navigation that runs only from the destination the caller expects (a late second tap is ignored). */
object NavigationHelper {
    @JvmStatic
    fun navigate(navController: NavController, @IdRes currentDestId: Int, @IdRes actionId: Int, args: Bundle?) =
        navController.navigateSafely(currentDestId, actionId, args)
}
