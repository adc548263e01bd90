/*
 * Moves the intimate age progress stage to InMeasurement, as a developer action.
 */
package com.fensanix.kegel.screens.develop

import com.fensanix.kegel.core.intimateage.domain.model.stage.IntimateAgeProgressStage

/**
 * Suspends until the stage repository has stored the stage.
 */
internal suspend fun DevelopFragment.setProgressStageInMeasurement() {
    intimateAgeProgressStageRepository.setProgressStage(IntimateAgeProgressStage.InMeasurement)
}
