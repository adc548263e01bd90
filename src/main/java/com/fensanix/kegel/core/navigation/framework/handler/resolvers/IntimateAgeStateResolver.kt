/*
 * Decides whether the intimate age flow should start: the user needs vibro training progress and
 * the progress stage must still be NotStarted.
 */
package com.fensanix.kegel.core.navigation.framework.handler.resolvers

import com.fensanix.kegel.core.intimateage.domain.model.stage.IntimateAgeProgressStage
import com.fensanix.kegel.core.intimateage.domain.usecase.stage.IntimateAgeProgressStageUseCase
import com.fensanix.kegel.domain.usecase.progress.HasVibroTrainingProgressUseCase

class IntimateAgeStateResolver(
    private val hasVibroTrainingProgressUseCase: HasVibroTrainingProgressUseCase,
    private val intimateAgeProgressStageUseCase: IntimateAgeProgressStageUseCase,
) {
    suspend fun resolve(): Boolean {
        if (!hasVibroTrainingProgressUseCase()) return false
        // The stage is fetched only after training progress is confirmed.
        return intimateAgeProgressStageUseCase.getStage() == IntimateAgeProgressStage.NotStarted
    }
}
