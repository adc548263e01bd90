/*
 * Sends the sexology feature to the billing graph in two ways, both tagged "Sexology". The two
 * differ only in the after-success flag.
 */
package com.fensanix.kegel.core.navigation.framework.router.sexology

import com.fensanix.kegel.core.navigation.helper.billing.goToBillingGraph
import com.fensanix.kegel.framework.navigation.util.navOptions
import com.fensanix.kegel.framework.navigation.wrapper.NavigationWrapper
import com.fensanix.kegel.screens.course.common.navigation.router.external.SexologyExternalFeatureRouter

class SexologyExternalFeatureRouterImpl(
    private val wrapper: NavigationWrapper
) : SexologyExternalFeatureRouter {

    /**
     * Leaves isNeedActionAfterSuccess at its default, so the bundle carries
     * key_action_after_success = true.
     */
    override fun openDetailsBilling() {
        goToBillingGraph(
            navigationWrapper = wrapper,
            navOptions = navOptions,
            billingScreenType = "Sexology",
        )
    }

    /**
     * Passes false, so key_action_after_success is false.
     */
    override fun openBilling() {
        goToBillingGraph(
            navigationWrapper = wrapper,
            navOptions = navOptions,
            isNeedActionAfterSuccess = false,
            billingScreenType = "Sexology",
        )
    }
}
