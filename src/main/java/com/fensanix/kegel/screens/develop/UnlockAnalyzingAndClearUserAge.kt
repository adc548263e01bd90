/*
 * Sets the progress stage to the unlock-feature stage in its Analyzing state, stamped with the
 * current time, then clears the stored user age.
 */
package com.fensanix.kegel.screens.develop

import com.fensanix.kegel.core.intimateage.domain.model.stage.IntimateAgeFeatureUnlockState
import com.fensanix.kegel.core.intimateage.domain.model.stage.IntimateAgeProgressStage

import java.time.OffsetDateTime

internal suspend fun DevelopFragment.unlockAnalyzingAndClearUserAge() {
    // The stage is stored before the age is cleared, since the two suspending calls run in order.
    intimateAgeProgressStageRepository.setProgressStage(IntimateAgeProgressStage.InUnlockFeature(
        OffsetDateTime.now(),
        IntimateAgeFeatureUnlockState.Analyzing,
    ))
    // Reached only after setProgressStage has returned.
    intimateAgeUserAgeRepository.clearUserAge()
}
