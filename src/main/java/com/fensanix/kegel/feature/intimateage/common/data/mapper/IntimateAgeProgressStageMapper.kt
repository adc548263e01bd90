/*
 * Translates the progress stage between its data-layer DTO and the domain model, in both
 * directions. The DTO has a separate subtype for each unlock-feature and age-recount phase. The
 * domain folds these phases into InUnlockFeature and InAgeRecount, each with an
 * IntimateAgeFeatureUnlockState. Every when here is an expression without an else branch, so it
 * must be exhaustive, and adding a stage on either side stops compilation until both functions
 * handle it.
 */
package com.fensanix.kegel.feature.intimateage.common.data.mapper

import com.fensanix.kegel.core.intimateage.domain.model.stage.IntimateAgeFeatureUnlockState
import com.fensanix.kegel.core.intimateage.domain.model.stage.IntimateAgeProgressStage
import com.fensanix.kegel.feature.intimateage.common.data.model.IntimateAgeProgressStageDto

/**
 * Timer and unlock-feature phases carry their startDate across. Only the analyzing recount DTO
 * supplies previousAgeDate; the survey and measure recount stages are built without it, which
 * relies on the domain constructor's default for that parameter.
 */
internal fun IntimateAgeProgressStageDto.mapIntimateAgeStatusToDomain(): IntimateAgeProgressStage {
    val data = this
    return when (data) {
        IntimateAgeProgressStageDto.NotStarted -> IntimateAgeProgressStage.NotStarted
        IntimateAgeProgressStageDto.InIntro -> IntimateAgeProgressStage.InIntro
        IntimateAgeProgressStageDto.InSurvey -> IntimateAgeProgressStage.InSurvey
        IntimateAgeProgressStageDto.InMeasurement -> IntimateAgeProgressStage.InMeasurement
        is IntimateAgeProgressStageDto.InTimer -> IntimateAgeProgressStage.InTimer(startDate = data.startDate)
        is IntimateAgeProgressStageDto.InUnlockFeatureSurvey ->
            IntimateAgeProgressStage.InUnlockFeature(
                startDate = data.startDate,
                state = IntimateAgeFeatureUnlockState.Survey
            )

        is IntimateAgeProgressStageDto.InUnlockFeatureMeasure ->
            IntimateAgeProgressStage.InUnlockFeature(
                startDate = data.startDate,
                state = IntimateAgeFeatureUnlockState.Measure
            )

        is IntimateAgeProgressStageDto.InUnlockFeatureAnalyzing ->
            IntimateAgeProgressStage.InUnlockFeature(
                startDate = data.startDate,
                state = IntimateAgeFeatureUnlockState.Analyzing
            )

        // The unlocked stage has no date, so the startDate held by the earlier unlock phases does
        // not carry past this point.
        IntimateAgeProgressStageDto.InUnlockedFeature -> IntimateAgeProgressStage.InUnlockedFeature
        is IntimateAgeProgressStageDto.InAgeRecountSurvey ->
            IntimateAgeProgressStage.InAgeRecount(state = IntimateAgeFeatureUnlockState.Survey)

        is IntimateAgeProgressStageDto.InAgeRecountMeasure ->
            IntimateAgeProgressStage.InAgeRecount(state = IntimateAgeFeatureUnlockState.Measure)

        is IntimateAgeProgressStageDto.InAgeRecountAnalyzing ->
            IntimateAgeProgressStage.InAgeRecount(
                state = IntimateAgeFeatureUnlockState.Analyzing,
                previousAgeDate = data.previousAgeDate
            )
    }
}

/**
 * Inverse of the mapping above, where the domain state picks the DTO subtype; for example,
 * InUnlockFeature(startDate, Measure) becomes InUnlockFeatureMeasure(startDate). A round trip
 * keeps every field except previousAgeDate on recount stages in the Survey or Measure state.
 */
internal fun IntimateAgeProgressStage.mapIntimateAgeStatusToData(): IntimateAgeProgressStageDto {
    val domain = this
    return when (domain) {
        IntimateAgeProgressStage.NotStarted -> IntimateAgeProgressStageDto.NotStarted
        IntimateAgeProgressStage.InIntro -> IntimateAgeProgressStageDto.InIntro
        IntimateAgeProgressStage.InSurvey -> IntimateAgeProgressStageDto.InSurvey
        IntimateAgeProgressStage.InMeasurement -> IntimateAgeProgressStageDto.InMeasurement
        is IntimateAgeProgressStage.InTimer -> IntimateAgeProgressStageDto.InTimer(startDate = domain.startDate)
        is IntimateAgeProgressStage.InUnlockFeature -> when (domain.state) {
            IntimateAgeFeatureUnlockState.Survey ->
                IntimateAgeProgressStageDto.InUnlockFeatureSurvey(startDate = domain.startDate)
            IntimateAgeFeatureUnlockState.Measure ->
                IntimateAgeProgressStageDto.InUnlockFeatureMeasure(startDate = domain.startDate)
            IntimateAgeFeatureUnlockState.Analyzing ->
                IntimateAgeProgressStageDto.InUnlockFeatureAnalyzing(startDate = domain.startDate)
        }
        IntimateAgeProgressStage.InUnlockedFeature -> IntimateAgeProgressStageDto.InUnlockedFeature
        is IntimateAgeProgressStage.InAgeRecount -> when (domain.state) {
            // The survey and measure recount DTOs are used as singletons with no fields, so any
            // previousAgeDate is discarded here. Mapping back then yields the domain default
            // instead of the original date.
            IntimateAgeFeatureUnlockState.Survey ->
                IntimateAgeProgressStageDto.InAgeRecountSurvey
            IntimateAgeFeatureUnlockState.Measure ->
                IntimateAgeProgressStageDto.InAgeRecountMeasure
            IntimateAgeFeatureUnlockState.Analyzing ->
                IntimateAgeProgressStageDto.InAgeRecountAnalyzing(previousAgeDate = domain.previousAgeDate)
        }
    }
}
