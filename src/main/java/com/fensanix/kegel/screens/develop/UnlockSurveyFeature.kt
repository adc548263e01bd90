/*
 * Sets the progress stage to the unlock-feature stage in its Survey state, stamped with the
 * current time, as a developer action.
 */
package com.fensanix.kegel.screens.develop

import com.fensanix.kegel.core.intimateage.domain.model.stage.IntimateAgeFeatureUnlockState
import com.fensanix.kegel.core.intimateage.domain.model.stage.IntimateAgeProgressStage

import java.time.OffsetDateTime

internal suspend fun DevelopFragment.unlockSurveyFeature() {
    // The timestamp comes from the system clock and default offset at the moment of the call.
    intimateAgeProgressStageRepository.setProgressStage(IntimateAgeProgressStage.InUnlockFeature(
        OffsetDateTime.now(),
        IntimateAgeFeatureUnlockState.Survey,
    ))
}
