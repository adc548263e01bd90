/*
 * Names the stages carried by the locked UnlockFeature view state.
 */
package com.fensanix.kegel.feature.plan.ui.view.model

enum class PlanIntimateAgeUnlockState {
    Survey,
    Measure,
    Analyzing
}
