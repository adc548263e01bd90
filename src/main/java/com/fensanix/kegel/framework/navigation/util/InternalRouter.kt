/*
 * Declares one navigation call that opens the billing graph, with both flags defaulting to true.
 */
package com.fensanix.kegel.framework.navigation.util

import androidx.navigation.NavOptions

interface InternalRouter {

    fun goToBillingGraph(
        navOptions: NavOptions,
        billingScreenType: String,
        isHandlingClose: Boolean = true,
        isNeedActionAfterSuccess: Boolean = true,
    )
}
