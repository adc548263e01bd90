/*
 * Defines one entry point for moving between billing screens by destination object.
 */
package com.fensanix.kegel.screens.main.billing.common.navigation.router.internal

import com.fensanix.kegel.screens.main.billing.common.navigation.model.BillingDestination

interface BillingInternalRouter {

    /**
     * Navigates to given [BillingDestination]
     */
    fun navigate(destination: BillingDestination)
}
