/*
 * Sends the stretching feature to the billing graph through the shared helper with its own
 * screen-type tag. Both flags keep their defaults, so close visibility and the after-success
 * action are true.
 */
package com.fensanix.kegel.core.navigation.framework.router.stretching

import com.fensanix.kegel.core.navigation.helper.billing.goToBillingGraph
import com.fensanix.kegel.framework.navigation.util.navOptions
import com.fensanix.kegel.framework.navigation.wrapper.NavigationWrapper
import com.fensanix.kegel.stretching.common.navigation.router.external.StretchingExternalFeatureRouter

class StretchingExternalFeatureRouterImpl(
    private val wrapper: NavigationWrapper
) : StretchingExternalFeatureRouter {

    override fun openBilling() {
        goToBillingGraph(
            navigationWrapper = wrapper,
            navOptions = navOptions,
            billingScreenType = "Stretching Paywall"
        )
    }
}
