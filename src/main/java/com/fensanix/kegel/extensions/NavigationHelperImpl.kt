/*
 * Pops the back stack one entry at a time. It stops when the current destination is one of three
 * fixed destinations, or one of four when includeOverview is true, or when nothing more can be
 * popped.
 */
package com.fensanix.kegel.extensions

import androidx.navigation.NavController

import com.fensanix.kegel.R

class NavigationHelperImpl : NavigationHelper {

    /**
     * Returns true while id matches none of the stop destinations, so popping goes on. A null id,
     * as on an empty back stack, also returns true.
     */
    private fun getCondition(id: Int?, includeOverview: Boolean) = if (includeOverview) {
        (id != R.id.practiceOverviewFragment &&
                id != R.id.sexologyPracticesFragment &&
                id != R.id.courseDetailsFragment &&
                id != R.id.mainCourseFragment
                )
    } else {
        (
                id != R.id.sexologyPracticesFragment &&
                        id != R.id.courseDetailsFragment &&
                        id != R.id.mainCourseFragment
                )
    }

    override fun backToFirstSexologyLaunchFragment(navController: NavController, includeOverview: Boolean) {
        var id = navController.currentBackStackEntry?.destination?.id
        while (getCondition(id, includeOverview)) {
            // The loop ends when popBackStack returns false, so a stack that holds no stop
            // destination cannot loop forever.
            if (!navController.popBackStack()) break
            id = navController.currentBackStackEntry?.destination?.id
        }
    }
}
