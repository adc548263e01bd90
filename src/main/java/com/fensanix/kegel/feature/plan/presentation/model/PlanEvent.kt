/*
 * Names the plan screen's actions: opening each destination, or scrolling to top.
 */
package com.fensanix.kegel.feature.plan.presentation.model

enum class PlanEvent {
    OpenSignInWith,
    OpenChooseRegisterType,
    OpenKegelTraining,
    OpenMeditations,
    OpenStretching,
    OpenFitness,
    ScrollToTop,
    OpenIntimateAge,
}
