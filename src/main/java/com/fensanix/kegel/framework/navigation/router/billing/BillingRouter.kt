/*
 * Contract for entering the billing graph. Both flags default to true unless callers override
 * them.
 */
package com.fensanix.kegel.framework.navigation.router.billing

import androidx.navigation.NavOptions

interface BillingRouter {

    fun goToBillingGraph(
        navOptions: NavOptions,
        billingScreenType: String,
        isHandlingClose: Boolean = true,
        isNeedActionAfterSuccess: Boolean = true
    )
}
