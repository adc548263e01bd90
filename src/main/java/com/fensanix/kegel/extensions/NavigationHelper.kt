/*
 * Declares one operation that pops a NavController back stack, with a flag that adds an extra stop
 * destination.
 */
package com.fensanix.kegel.extensions

import androidx.navigation.NavController

interface NavigationHelper {
    fun backToFirstSexologyLaunchFragment(navController: NavController, includeOverview: Boolean)
}
