/*
 * Declares the single entry point for routing main-section destinations.
 */
package com.fensanix.kegel.framework.navigation.router.main

import com.fensanix.kegel.framework.navigation.Destination

interface MainRouter {
    fun navigate(destination: Destination.Main)
}
