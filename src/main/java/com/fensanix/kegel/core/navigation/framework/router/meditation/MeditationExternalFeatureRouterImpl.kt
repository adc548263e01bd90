/*
 * Opens the shared billing graph for the meditations feature through goToBillingGraph, using the
 * injected NavigationWrapper and the standard navOptions.
 */
package com.fensanix.kegel.core.navigation.framework.router.meditation

import com.fensanix.kegel.core.navigation.helper.billing.goToBillingGraph
import com.fensanix.kegel.feature.meditations.common.navigation.router.external.MeditationExternalFeatureRouter
import com.fensanix.kegel.framework.navigation.util.navOptions
import com.fensanix.kegel.framework.navigation.wrapper.NavigationWrapper

class MeditationExternalFeatureRouterImpl(
    private val wrapper: NavigationWrapper,
) : MeditationExternalFeatureRouter {

    override fun openBilling() {
        // The screen type string marks this paywall entry as meditations; the trailing positional
        // false is passed on unchanged.
        goToBillingGraph(
            navigationWrapper = wrapper,
            navOptions = navOptions,
            billingScreenType = "Meditations",
            false
        )
    }
}
