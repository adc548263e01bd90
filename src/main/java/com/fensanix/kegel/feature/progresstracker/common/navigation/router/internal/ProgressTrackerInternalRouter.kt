/*
 * Single entry point for moving between progress tracker screens, chosen by a
 * ProgressTrackerDestination value.
 */
package com.fensanix.kegel.feature.progresstracker.common.navigation.router.internal

import com.fensanix.kegel.feature.progresstracker.common.navigation.model.ProgressTrackerDestination

interface ProgressTrackerInternalRouter {

    fun navigate(
        destination: ProgressTrackerDestination,
    )

}
