/*
 * Declares navigation calls that callers can use without holding a NavController: guarded
 * navigation, navigation that clears the stack, back-stack popping and entry lookup.
 */
package com.fensanix.kegel.framework.navigation.wrapper

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDirections
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions

interface NavigationWrapper {
    fun navigateSafety(@IdRes resId: Int, args: Bundle? = null, navOptions: NavOptions? = null)
    fun navigateSafety(directions: NavDirections, navOptions: NavOptions? = null)
    /**
     * With clear on, the implementation pops to clearPopUpToId, or to the graph start when that is
     * null, and keeps that entry.
     */
    fun navigateClearingStack(@IdRes resId: Int, clear: Boolean = true, args: Bundle? = null, clearPopUpToId: Int? = null)
    fun findNodeIdGraph(@IdRes nodeId: Int): NavGraph?
    fun getCurrentBackStackEntry(): NavBackStackEntry?
    fun popBackStack()
    fun popBackStack(@IdRes destinationId: Int, inclusive: Boolean)
    /**
     * Both overloads pop until a listed destination is on top or a pop fails.
     */
    fun popBackStackWhile(@IdRes popToDestinationId: Int)
    fun popBackStackWhile(@IdRes vararg popToDestinations: Int)
    fun getBackStackEntryOrNull(@IdRes destinationId: Int): NavBackStackEntry?
}
