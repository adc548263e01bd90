/*
 * Maps the intimate-age progress stage stream to an unlock flag: the timer, unlock-feature,
 * unlocked-feature and age-recount stages give true, and the intro, measurement, not-started and
 * survey stages give false.
 */
package com.fensanix.kegel.core.intimateage.domain.usecase.unlock

import com.fensanix.kegel.core.intimateage.domain.model.stage.IntimateAgeProgressStage
import com.fensanix.kegel.core.intimateage.domain.usecase.stage.IntimateAgeProgressStageUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SubscribeIntimateAgeUnlockStatusUseCase(
    private val statusUseCase: IntimateAgeProgressStageUseCase
) {
    operator fun invoke(): Flow<Boolean> = statusUseCase.stage.map {
        // The when has no else branch, so a new stage subtype will not compile here until it is
        // mapped.
        when (it) {
            IntimateAgeProgressStage.InIntro -> false
            IntimateAgeProgressStage.InMeasurement -> false
            IntimateAgeProgressStage.NotStarted -> false
            IntimateAgeProgressStage.InSurvey -> false
            is IntimateAgeProgressStage.InTimer -> true
            is IntimateAgeProgressStage.InUnlockFeature -> true
            IntimateAgeProgressStage.InUnlockedFeature -> true
            is IntimateAgeProgressStage.InAgeRecount -> true
        }
    }
}
