/*
 * Flags telling the plan feature which optional training modules are available.
 */
package com.fensanix.kegel.feature.plan.domain.model

data class PlanTrainingModulesAvailability(
    val isMeditationAvailable: Boolean,
    val isStretchingAvailable: Boolean,
    val isFitnessAvailable: Boolean,
)
