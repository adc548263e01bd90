/*
 * Declares one entry point that routes any Destination.Course to its screen.
 */
package com.fensanix.kegel.framework.navigation.router.sexology

import com.fensanix.kegel.framework.navigation.Destination

interface SexologyRouter {
    fun navigate(destination: Destination.Course)
}
