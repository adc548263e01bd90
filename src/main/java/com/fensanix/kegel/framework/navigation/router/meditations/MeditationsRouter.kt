/*
 * Contract for routing a meditation destination to a screen change.
 */
package com.fensanix.kegel.framework.navigation.router.meditations

import com.fensanix.kegel.framework.navigation.Destination

interface MeditationsRouter {
    fun navigate(destination: Destination.Meditations)
}
