package utils

import androidx.navigation.NavController

/** Navigates with [actionId] only while [currentDestId] is the current destination. */
fun NavController.safeNavigate(currentDestId: Int, actionId: Int) {
    if (currentDestination?.id == currentDestId) navigate(actionId)
}

/** Same as [safeNavigate], under the name other screens use. */
fun NavController.navigateSafe(currentDestId: Int, actionId: Int) = safeNavigate(currentDestId, actionId)
