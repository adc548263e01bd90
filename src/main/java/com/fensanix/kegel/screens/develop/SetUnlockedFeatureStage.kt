/*
 * Writes the InUnlockedFeature stage, which carries no start date or state, through the fragment's
 * stage repository.
 */
package com.fensanix.kegel.screens.develop

import com.fensanix.kegel.core.intimateage.domain.model.stage.IntimateAgeProgressStage

internal suspend fun DevelopFragment.setUnlockedFeatureStage() {
    intimateAgeProgressStageRepository.setProgressStage(
        value = IntimateAgeProgressStage.InUnlockedFeature
    )
}
