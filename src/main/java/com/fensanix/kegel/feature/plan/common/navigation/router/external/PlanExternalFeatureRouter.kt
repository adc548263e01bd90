package com.fensanix.kegel.feature.plan.common.navigation.router.external

/**
 * Transitions to other components managed by app modules.
 */
interface PlanExternalFeatureRouter {

    /**
     * These return nothing, so the plan feature gets no result back from a transition.
     */
    fun openIntimateAge()

    fun openChooseRegisterType()

    fun openSignInWith()

    fun openKegelTraining()

    fun openMeditations()

    fun openStretchingMain()

    fun openFitness()

    fun openCheat()
}
