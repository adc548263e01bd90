/*
 * Gives the three sub-states, analyzing, measure and survey, carried by the unlock and age-recount
 * stages.
 */
package com.fensanix.kegel.core.intimateage.domain.model.stage

sealed class IntimateAgeFeatureUnlockState {
    data object Analyzing : IntimateAgeFeatureUnlockState()
    data object Measure : IntimateAgeFeatureUnlockState()
    data object Survey : IntimateAgeFeatureUnlockState()
}
