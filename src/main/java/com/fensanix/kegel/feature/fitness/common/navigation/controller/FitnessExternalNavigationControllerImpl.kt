/*
 * Opens the fitness feature from the plan screen, letting a handler decide which screen to show.
 * openFitness launches a coroutine in appScope, asks the handler for a screen, then switches to
 * the provider's main-immediate dispatcher before issuing any navigation. Both outcomes enter the
 * fitness graph first.
 */
package com.fensanix.kegel.feature.fitness.common.navigation.controller

import com.fensanix.kegel.core.navigation.framework.controller.fitness.FitnessExternalNavigationController
import com.fensanix.kegel.feature.fitness.common.navigation.handler.FitnessExternalNavigationHandler
import com.fensanix.kegel.feature.fitness.common.navigation.handler.model.FitnessFeatureExternalNavigationScreen
import com.fensanix.kegel.feature.fitness.landing.ui.model.FitnessLandingNavigationSource
import com.fensanix.kegel.feature.fitness.main.ui.FitnessMainFragmentDirections
import com.fensanix.kegel.feature.plan.ui.PlanFragmentDirections
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.navigation.util.navOptions
import com.fensanix.kegel.framework.navigation.wrapper.NavigationWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FitnessExternalNavigationControllerImpl(
    private val fitnessExternalNavigationHandler: FitnessExternalNavigationHandler,
    private val wrapper: NavigationWrapper,
    private val appScope: CoroutineScope,
    private val dispatcherProvider: DispatcherProvider
) : FitnessExternalNavigationController {

    override fun openFitness() {
        // The launch returns at once, so callers never wait for the handler's decision.
        appScope.launch {
            // Runs on appScope's dispatcher, not the main one, so any suspending work in handle
            // stays off the navigation context.
            val screen = fitnessExternalNavigationHandler.handle()
            withContext(dispatcherProvider.mainImmediate) {
                when (screen) {
                    FitnessFeatureExternalNavigationScreen.FitnessMain -> {
                        wrapper.navigateSafety(
                            directions = PlanFragmentDirections.actionPlanFragmentToFitnessGraph(),
                            navOptions = navOptions
                        )
                    }

                    FitnessFeatureExternalNavigationScreen.FitnessLanding -> {
                        // Entering the fitness graph comes first because the next action is
                        // defined from the fitness main screen.
                        wrapper.navigateSafety(
                            directions = PlanFragmentDirections.actionPlanFragmentToFitnessGraph(),
                            navOptions = navOptions
                        )
                        // Passing the Plan source tells the landing screen it was opened from the
                        // plan screen.
                        wrapper.navigateSafety(
                            directions = FitnessMainFragmentDirections.actionFitnessMainFragmentToFitnessLandingFragment(source = FitnessLandingNavigationSource.Plan),
                            navOptions = navOptions
                        )
                    }
                }
            }
        }
    }
}
