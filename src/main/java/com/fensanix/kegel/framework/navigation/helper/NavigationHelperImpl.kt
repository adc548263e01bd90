/*
 * Pops the back stack one entry at a time until the top destination is a course or practices
 * screen, or also the practice overview when asked. The current entry is read again after each
 * pop.
 */
package com.fensanix.kegel.framework.navigation.helper

import androidx.navigation.NavController
import com.fensanix.kegel.R

class NavigationHelperImpl : NavigationHelper {
    override fun backToFirstSexologyLaunchFragment(navController: NavController, includeOverview: Boolean) {
        var iterationId = navController.currentBackStackEntry?.destination?.id
        while (getCondition(iterationId, includeOverview)) {
            // Ends once a pop fails, so a stack with no matching screen cannot loop forever.
            if (!navController.popBackStack()) break
            iterationId = navController.currentBackStackEntry?.destination?.id
        }
    }

    // True while the destination is not one of the screens to stop popping at
    private fun getCondition(id: Int?, includeOverview: Boolean): Boolean {
        // Only in this branch does the practice overview stop the popping; otherwise it is popped
        // past.
        if (includeOverview) {
            if (id == R.id.practiceOverviewFragment) return false
            if (id == R.id.sexologyPracticesFragment) return false
            if (id == R.id.courseDetailsFragment) return false
            if (id == R.id.mainCourseFragment) return false
        } else {
            if (id == R.id.sexologyPracticesFragment) return false
            if (id == R.id.courseDetailsFragment) return false
            if (id == R.id.mainCourseFragment) return false
        }
        return true
    }

}
