/*
 * Declares the single call through which progress tracker destinations are routed to screens.
 */
package com.fensanix.kegel.framework.navigation.router.tracker

import com.fensanix.kegel.framework.navigation.Destination

interface ProgressTrackerRouter {
    fun navigate(destination: Destination.ProgressTracker)
}
