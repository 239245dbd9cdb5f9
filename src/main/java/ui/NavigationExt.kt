package ui

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavController

/**
 * Navigates by [actionOrDestId] (an action or a destination) with [args] only while
 * [currentDestId] is the current destination, so a late second click is ignored.
 */
fun NavController.navigateSafely(@IdRes currentDestId: Int, @IdRes actionOrDestId: Int, args: Bundle? = null) {
    if (currentDestination?.id == currentDestId) {
        navigate(actionOrDestId, args)
    }
}
