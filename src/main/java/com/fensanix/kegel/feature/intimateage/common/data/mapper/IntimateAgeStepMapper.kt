/*
 * Turns the backend's step response into a progress stage DTO. Dated stages take the response's
 * timerStart and throw when it is absent.
 */
package com.fensanix.kegel.feature.intimateage.common.data.mapper

import com.fensanix.kegel.feature.intimateage.common.data.api.response.IntimateAgeBackendStepDto
import com.fensanix.kegel.feature.intimateage.common.data.api.response.IntimateAgeStepResponse
import com.fensanix.kegel.feature.intimateage.common.data.model.IntimateAgeProgressStageDto
import java.time.OffsetDateTime

internal fun IntimateAgeStepResponse.mapIntimateAgeStepResponseToProgressStageDto(): IntimateAgeProgressStageDto? {
    val response = this
    val step = response.step
    return when (step) {
        // Quiz has no matching stage, so the function returns null rather than a DTO.
        IntimateAgeBackendStepDto.Quiz -> null
        IntimateAgeBackendStepDto.Measure -> IntimateAgeProgressStageDto.InMeasurement
        IntimateAgeBackendStepDto.Timer -> IntimateAgeProgressStageDto.InTimer(
            startDate = requireTimerStart(response, step)
        )

        // SecondMeasure enters the survey phase of unlocking, not the measure phase, and reuses
        // timerStart as the unlock start date.
        IntimateAgeBackendStepDto.SecondMeasure -> IntimateAgeProgressStageDto.InUnlockFeatureSurvey(
            startDate = requireTimerStart(response, step)
        )

        IntimateAgeBackendStepDto.Unlocked -> IntimateAgeProgressStageDto.InUnlockedFeature

        // RecountMeasure likewise starts the recount at its survey phase.
        IntimateAgeBackendStepDto.RecountMeasure -> IntimateAgeProgressStageDto.InAgeRecountSurvey
    }
}

/**
 * requireNotNull throws IllegalArgumentException naming the step. For example, a Timer step
 * without timerStart fails here instead of producing a stage with no date.
 */
private fun requireTimerStart(response: IntimateAgeStepResponse, stepDto: IntimateAgeBackendStepDto):OffsetDateTime {
    return requireNotNull(response.timerStart) {
        "timer_start must be present when step is $stepDto"
    }
}
