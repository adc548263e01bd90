/*
 * Declares one call that unwinds a back stack to a course or practices screen.
 */
package com.fensanix.kegel.framework.navigation.helper

import androidx.navigation.NavController

interface NavigationHelper {
    fun backToFirstSexologyLaunchFragment(navController: NavController, includeOverview: Boolean)
}
