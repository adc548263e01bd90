/*
 * Drives the feature's progress stage by writing stage values to the repository and exposes the
 * stored stage both as a flow and as a one-shot read. The intro methods set InIntro, InSurvey,
 * InMeasurement and then InTimer with a date. The unlock methods step through Survey, Measure and
 * Analyzing inside InUnlockFeature. The recount methods do the same inside InAgeRecount. Only the
 * unlock steps read the current stage first; every other method overwrites it whatever it was, so
 * call order is left to the caller.
 */
package com.fensanix.kegel.core.intimateage.domain.usecase.stage

import com.fensanix.kegel.core.intimateage.domain.model.stage.IntimateAgeFeatureUnlockState
import com.fensanix.kegel.core.intimateage.domain.model.stage.IntimateAgeProgressStage
import com.fensanix.kegel.core.intimateage.domain.repository.stage.IntimateAgeProgressStageRepository
import com.fensanix.kegel.core.intimateage.domain.usecase.userage.IntimateAgeUserAgeUseCase
import kotlinx.coroutines.flow.Flow
import java.time.OffsetDateTime

class IntimateAgeProgressStageUseCase(
    private val repository: IntimateAgeProgressStageRepository,
    private val intimateAgeUserAgeUseCase: IntimateAgeUserAgeUseCase,
) {

    /**
     * Each access returns the repository's flow directly, so collectors see later writes made by
     * any method here.
     */
    val stage: Flow<IntimateAgeProgressStage>
        get() = repository.progressStage

    suspend fun getStage(): IntimateAgeProgressStage {
        return repository.getProgressStage()
    }

    suspend fun introFinished() {
        repository.setProgressStage(IntimateAgeProgressStage.InSurvey)
    }

    suspend fun introStarted() {
        repository.setProgressStage(IntimateAgeProgressStage.InIntro)
    }

    suspend fun introSurveyFinished() {
        repository.setProgressStage(IntimateAgeProgressStage.InMeasurement)
    }

    suspend fun introMeasurementFinished(date: OffsetDateTime) {
        repository.setProgressStage(IntimateAgeProgressStage.InTimer(date))
    }

    suspend fun resetStage() {
        repository.setProgressStage(IntimateAgeProgressStage.NotStarted)
    }

    suspend fun unlockSurveyStarted() {
        moveToUnlockFeature(IntimateAgeFeatureUnlockState.Survey)
    }

    suspend fun unlockSurveyFinished() {
        moveToUnlockFeature(IntimateAgeFeatureUnlockState.Measure)
    }

    suspend fun unlockMeasurementFinished() {
        moveToUnlockFeature(IntimateAgeFeatureUnlockState.Analyzing)
    }

    suspend fun unlockFinished() {
        repository.setProgressStage(IntimateAgeProgressStage.InUnlockedFeature)
    }

    suspend fun ageRecountSurveyStarted() {
        repository.setProgressStage(IntimateAgeProgressStage.InAgeRecount(IntimateAgeFeatureUnlockState.Survey))
    }

    suspend fun ageRecountSurveyFinished() {
        repository.setProgressStage(IntimateAgeProgressStage.InAgeRecount(IntimateAgeFeatureUnlockState.Measure))
    }

    suspend fun ageRecountMeasurementFinished() {
        // If no user age is stored, the analyzing stage is written with a null calculation date
        // rather than failing.
        val userAge = intimateAgeUserAgeUseCase.getUserAge()

        repository.setProgressStage(IntimateAgeProgressStage.InAgeRecount(IntimateAgeFeatureUnlockState.Analyzing, userAge?.calculationDate))
    }

    /**
     * Shared by the three unlock steps so that each one copies the startDate of the current
     * Started stage into the new InUnlockFeature value and keeps the original start date across
     * Survey, Measure and Analyzing.
     */
    private suspend fun moveToUnlockFeature(state: IntimateAgeFeatureUnlockState) {
        val currentStage = getStage()

        // If the stored stage is not Started, check throws IllegalStateException and nothing is
        // written; on success it also smart-casts currentStage so startDate can be read.
        check(currentStage is IntimateAgeProgressStage.Started) {
            "moving to unlock feature ($state) requires a started stage but was $currentStage"
        }

        repository.setProgressStage(
            IntimateAgeProgressStage.InUnlockFeature(
                currentStage.startDate,
                state,
            )
        )
    }
}
