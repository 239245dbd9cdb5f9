package extensions

import android.view.View
import androidx.annotation.IdRes
import androidx.navigation.NavController
import ui.ClickUtils
import ui.NavigationHelper

/** Debounced click (see [ClickUtils.setSafeOnClickListener]). */
fun View.setSafeClickListener(onClick: () -> Unit) =
    ClickUtils.setSafeOnClickListener(this) { onClick() }

/** Debounced click (see [ClickUtils.setSafeOnClickListener]). */
fun View.setOnClickListenerEx(onClick: () -> Unit) =
    ClickUtils.setSafeOnClickListener(this) { onClick() }

/** Runs actionId only while the current destination is currentDestId. */
fun NavController.navigateSafely(@IdRes currentDestId: Int, @IdRes actionId: Int) =
    NavigationHelper.navigateSafely(this, currentDestId, actionId)
