/*
 * Implements NavigationWrapper over a single NavController and passes most calls straight through.
 * Navigation by directions is skipped when the current destination lacks the action. The
 * popBackStackWhile variants pop one entry at a time, and navigateClearingStack builds its pop-up
 * options through a private Builder extension.
 */
package com.fensanix.kegel.framework.navigation.wrapper

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions
import com.fensanix.kegel.R
import com.fensanix.kegel.extensions.getBackStackEntryOrNull
import com.fensanix.kegel.extensions.navigateSafety

class NavigationWrapperImpl(private val controller: NavController) : NavigationWrapper {

    override fun getCurrentBackStackEntry(): NavBackStackEntry? = controller.currentBackStackEntry

    override fun navigateSafety(@IdRes resId: Int, args: Bundle?, navOptions: NavOptions?) {
        controller.navigateSafety(resId, args, navOptions)
    }

    override fun navigateSafety(directions: NavDirections, navOptions: NavOptions?) {
        val currentDestination = controller.currentDestination
        if (currentDestination != null) {
            // Returns silently when the current destination has no such action; with no current
            // destination, the navigate call goes ahead unchecked.
            if (currentDestination.getAction(directions.actionId) == null) return
            controller.navigate(directions, navOptions)
        } else {
            controller.navigate(directions, navOptions)
        }
    }

    /**
     * Returns the main node cast to NavGraph, or null when it is absent or is not a graph.
     */
    override fun findNodeIdGraph(@IdRes nodeId: Int): NavGraph? =
        controller.graph.findNode(R.id.main) as? NavGraph

    override fun popBackStack() {
        controller.popBackStack()
    }

    override fun popBackStack(@IdRes destinationId: Int, inclusive: Boolean) {
        controller.popBackStack(destinationId, inclusive)
    }

    override fun popBackStackWhile(@IdRes popToDestinationId: Int) {
        // The top is checked before any pop, so nothing is popped when the target is already
        // current; a failed pop ends the loop.
        while (controller.currentBackStackEntry?.destination?.id != popToDestinationId) {
            if (!controller.popBackStack()) break
        }
    }

    override fun popBackStackWhile(vararg popToDestinations: Int) {
        // For example, with targets A and B and a stack of A, C, D, this pops D, then C, and stops
        // at A.
        while (popToDestinations.none { it == controller.currentBackStackEntry?.destination?.id }) {
            if (!controller.popBackStack()) break
        }
    }

    /**
     * When clear is false no options are passed, so the stack is kept.
     */
    override fun navigateClearingStack(@IdRes resId: Int, clear: Boolean, args: Bundle?, @IdRes clearPopUpToId: Int?) {
        controller.navigate(
            resId = resId,
            args = args,
            navOptions = if (clear) NavOptions.Builder().clear(clearToId = clearPopUpToId).build() else null
        )
    }

    private fun NavOptions.Builder.clear(isClear: Boolean = true, clearToId: Int? = null): NavOptions.Builder {
        if (isClear) {
            // The pop is non-inclusive, so the pop-up target stays beneath the new entry, and
            // single-top keeps a duplicate off the top.
            setPopUpTo(clearToId ?: controller.graph.startDestinationId, false)
            setLaunchSingleTop(true)
        }
        return this
    }

    override fun getBackStackEntryOrNull(@IdRes destinationId: Int): NavBackStackEntry? {
        return controller.getBackStackEntryOrNull(destinationId)
    }
}
