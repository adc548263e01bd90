/*
 * Routes outward from the plan screen in two styles. Kegel training, fitness and intimate age are
 * delegated to their own navigation controllers. Sign-in, register type, meditations, stretching
 * and the develop screen are single navigateSafety calls on the NavigationWrapper. Every
 * Directions-based route leaves from PlanFragment, and the sign-in related ones pass MAIN as the
 * post-success action.
 */
package com.fensanix.kegel.core.navigation.framework.router.plan

import com.fensanix.kegel.R
import com.fensanix.kegel.core.navigation.framework.controller.fitness.FitnessExternalNavigationController
import com.fensanix.kegel.core.navigation.framework.controller.intimateage.IntimateAgeExternalNavigationController
import com.fensanix.kegel.core.navigation.framework.controller.plan.KegelTrainingNavigationController
import com.fensanix.kegel.feature.intimateage.common.ui.model.IntimateAgeFeatureEntryPointArg
import com.fensanix.kegel.feature.plan.common.navigation.router.external.PlanExternalFeatureRouter
import com.fensanix.kegel.feature.plan.ui.PlanFragmentDirections
import com.fensanix.kegel.framework.navigation.util.navOptions
import com.fensanix.kegel.framework.navigation.wrapper.NavigationWrapper
import com.fensanix.kegel.screens.signin.SuccessSignAction

class PlanExternalFeatureRouterImpl(
    private val kegelTrainingNavigationController: KegelTrainingNavigationController,
    private val fitnessExternalNavigationController: FitnessExternalNavigationController,
    private val intimateAgeExternalNavigationController: IntimateAgeExternalNavigationController,
    private val wrapper: NavigationWrapper,
) : PlanExternalFeatureRouter {

    /**
     * This has an expression body, so it returns whatever navigateToKegelScreen returns.
     */
    override fun openKegelTraining() =
        kegelTrainingNavigationController.navigateToKegelScreen()

    /**
     * No navOptions are passed here, unlike most other wrapper routes in this class, so
     * navigateSafety runs with whatever it uses when none are given.
     */
    override fun openSignInWith() {
        wrapper.navigateSafety(
            directions = PlanFragmentDirections.actionPlanFragmentToCreateAccountDialog(
                SuccessSignAction.MAIN
            )
        )
    }

    override fun openChooseRegisterType() {
        wrapper.navigateSafety(
            directions = PlanFragmentDirections.actionPlanFragmentToChooseRegisterType(
                true,
                SuccessSignAction.MAIN
            ),
            navOptions = navOptions
        )
    }

    override fun openMeditations() {
        wrapper.navigateSafety(
            directions = PlanFragmentDirections.actionPlanFragmentToMeditationsGraph(),
            navOptions = navOptions
        )
    }

    override fun openStretchingMain() {
        wrapper.navigateSafety(
            directions = PlanFragmentDirections.actionPlanFragmentToStretchingGraph(),
            navOptions = navOptions
        )
    }

    override fun openFitness() {
        fitnessExternalNavigationController.openFitness()
    }

    override fun openIntimateAge() {
        // Passes Plan as the entry point source.
        intimateAgeExternalNavigationController.navigateToIntimateAge(
            source = IntimateAgeFeatureEntryPointArg.Plan
        )
    }

    /**
     * Goes straight to developFragment by id, with no arguments and no navOptions.
     */
    override fun openCheat() {
        wrapper.navigateSafety(
            resId = R.id.developFragment
        )
    }

}
