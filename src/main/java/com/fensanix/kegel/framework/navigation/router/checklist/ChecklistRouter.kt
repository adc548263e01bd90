/*
 * Contract for routing any Checklist destination to its screen.
 */
package com.fensanix.kegel.framework.navigation.router.checklist

import com.fensanix.kegel.framework.navigation.Destination

interface ChecklistRouter {

    fun navigate(destination: Destination.Checklist)
}
