/*
 * Moves the progress stage to InUnlockFeature in the Analyzing state by writing it through the
 * fragment's stage repository.
 */
package com.fensanix.kegel.screens.develop

import com.fensanix.kegel.core.intimateage.domain.model.stage.IntimateAgeFeatureUnlockState
import com.fensanix.kegel.core.intimateage.domain.model.stage.IntimateAgeProgressStage
import java.time.OffsetDateTime

internal suspend fun DevelopFragment.setUnlockFeatureStage() {
    // startDate is taken from the device clock and offset at the moment of this call.
    intimateAgeProgressStageRepository.setProgressStage(
        IntimateAgeProgressStage.InUnlockFeature(
            startDate = OffsetDateTime.now(),
            state = IntimateAgeFeatureUnlockState.Analyzing
        )
    )
}
