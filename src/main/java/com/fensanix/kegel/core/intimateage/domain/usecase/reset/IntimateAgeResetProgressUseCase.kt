/*
 * Resets a user's intimate-age progress in two layers. First comes a remote reset through the data
 * repository, keyed by the current user id. Then the local stage, prompt flags, recap, survey,
 * measurement result and stored age are cleared through sibling use cases and repositories. The
 * remote Result goes back to the caller unchanged, so it describes only the remote step. A second
 * entry point asks the same repository to retry a pending reset for the current user.
 */
package com.fensanix.kegel.core.intimateage.domain.usecase.reset

import com.fensanix.kegel.common.result.Failure
import com.fensanix.kegel.core.intimateage.domain.repository.measurement.IntimateAgeMeasurementProgressRepository
import com.fensanix.kegel.core.intimateage.domain.repository.reset.IntimateAgeDataRepository
import com.fensanix.kegel.core.intimateage.domain.repository.userage.IntimateAgeUserAgeRepository
import com.fensanix.kegel.core.intimateage.domain.usecase.common.IntimateAgeDontWantToFindOutUseCase
import com.fensanix.kegel.core.intimateage.domain.usecase.common.IntimateAgeVibroTrainingUseCase
import com.fensanix.kegel.core.intimateage.domain.usecase.recap.ResetRecapProgressUseCase
import com.fensanix.kegel.core.intimateage.domain.usecase.stage.IntimateAgeProgressStageUseCase
import com.fensanix.kegel.core.intimateage.domain.usecase.survey.ResetIntimateAgeSurveyProgressUseCase
import com.fensanix.kegel.core.userid.domain.UserIdProvider
import com.github.michaelbull.result.Result

class IntimateAgeResetProgressUseCase(
    private val userIdProvider: UserIdProvider,
    private val intimateAgeDataRepository: IntimateAgeDataRepository,
    private val intimateAgeProgressStageUseCase: IntimateAgeProgressStageUseCase,
    private val intimateAgeDontWantToFindOutUseCase: IntimateAgeDontWantToFindOutUseCase,
    private val intimateAgeVibroTrainingUseCase: IntimateAgeVibroTrainingUseCase,
    private val resetRecapProgressUseCase: ResetRecapProgressUseCase,
    private val resetIntimateAgeSurveyProgressUseCase: ResetIntimateAgeSurveyProgressUseCase,
    private val intimateAgeMeasurementProgressRepository: IntimateAgeMeasurementProgressRepository,
    private val intimateAgeUserAgeRepository: IntimateAgeUserAgeRepository,
) {
    // Local progress is cleared regardless of the remote reset outcome
    suspend fun resetProgress(): Result<Unit, Failure> =
        intimateAgeDataRepository
            .resetProgress(userIdProvider.getUserId())
            .also {
                // These steps run only after the remote call has returned, and nothing they do
                // changes the Result handed back.
                intimateAgeProgressStageUseCase.resetStage()
                intimateAgeDontWantToFindOutUseCase.resetShouldShowDontWantToFindOut()
                // Unlike the neighbouring steps, this one sets a flag instead of resetting or
                // clearing one.
                intimateAgeVibroTrainingUseCase.setShouldShowAfterVibroTraining()
                resetRecapProgressUseCase.invoke()
                resetIntimateAgeSurveyProgressUseCase.invoke()
                intimateAgeMeasurementProgressRepository.clearMeasurementResult()
                intimateAgeUserAgeRepository.clearUserAge()
            }

    /**
     * This repeats only the remote side and does not redo the local clearing; the repository
     * decides whether a reset is still pending.
     */
    suspend fun retryPendingResetProgressIfNeeded(): Result<Unit, Failure> =
        intimateAgeDataRepository.retryPendingResetProgressIfNeeded(
            userId = userIdProvider.getUserId(),
        )
}
