/*
 * Puts the intimate age progress stage back to NotStarted, as a developer action.
 */
package com.fensanix.kegel.screens.develop

import com.fensanix.kegel.core.intimateage.domain.model.stage.IntimateAgeProgressStage

/**
 * Suspends until the stage repository has stored the stage.
 */
internal suspend fun DevelopFragment.setProgressStageNotStarted() {
    intimateAgeProgressStageRepository.setProgressStage(IntimateAgeProgressStage.NotStarted)
}
