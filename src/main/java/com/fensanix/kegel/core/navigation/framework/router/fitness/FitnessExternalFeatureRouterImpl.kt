/*
 * Implements the fitness feature's outward navigation over a NavigationWrapper: one call unwinds
 * the back stack toward the plan screen, the other opens the shared billing graph labelled as the
 * fitness paywall.
 */
package com.fensanix.kegel.core.navigation.framework.router.fitness

import com.fensanix.kegel.R
import com.fensanix.kegel.core.navigation.helper.billing.goToBillingGraph
import com.fensanix.kegel.feature.fitness.common.navigation.router.external.FitnessExternalFeatureRouter
import com.fensanix.kegel.framework.navigation.util.navOptions
import com.fensanix.kegel.framework.navigation.wrapper.NavigationWrapper

class FitnessExternalFeatureRouterImpl(
    private val wrapper: NavigationWrapper
) : FitnessExternalFeatureRouter {

    override fun closeFitnessFlow() {
        // Only the plan screen id is passed, so the unwinding target is fixed.
        wrapper.popBackStackWhile(R.id.planFragment)
    }

    override fun openBilling() {
        goToBillingGraph(
            navigationWrapper = wrapper,
            navOptions = navOptions,
            billingScreenType = "Fitness Paywall",
        )
    }
}
