/*
 * Contract for routing a paywall destination to a screen change.
 */
package com.fensanix.kegel.framework.navigation.router.paywall

import com.fensanix.kegel.framework.navigation.Destination

interface PaywallRouter {
    fun navigate(destination: Destination.Paywall)
}
