package ui

import androidx.annotation.IdRes
import androidx.navigation.NavController

/** Runs [actionId] only while [currentDestId] is the current destination (see [NavigationHelper]). */
fun navigate(navController: NavController, @IdRes currentDestId: Int, @IdRes actionId: Int) =
    NavigationHelper.navigateSafely(navController, currentDestId, actionId)
