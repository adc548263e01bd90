/*
 * Declares the single call through which stretching destinations are routed to screens.
 */
package com.fensanix.kegel.framework.navigation.router.stretching

import com.fensanix.kegel.framework.navigation.Destination

interface StretchingRouter {
    fun navigate(destination: Destination.Stretching)
}
