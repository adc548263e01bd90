/*
 * Runs one sync pass of Intimate Age data, choosing the remote steps from the user's current
 * progress stage, and exposes the sync status kept by the repository. Each pass is gated by that
 * status: it is skipped while InProgress, marked InProgress while running, then set to Idle on
 * success or Failed carrying the failure. Cancellation resets the status to Idle. Each stage maps
 * to a chain of Result steps joined with flatMap, so the first failure ends the chain and the
 * later steps never run. Recap fetching depends on how many whole days have passed since the timer
 * started.
 */
package com.fensanix.kegel.core.intimateage.domain.usecase.sync

import com.fensanix.kegel.common.result.Failure
import com.fensanix.kegel.common.sdk.system.TimeProvider
import com.fensanix.kegel.core.intimateage.domain.model.recap.IntimateAgeRecapType
import com.fensanix.kegel.core.intimateage.domain.model.stage.IntimateAgeFeatureUnlockState
import com.fensanix.kegel.core.intimateage.domain.model.stage.IntimateAgeProgressStage
import com.fensanix.kegel.core.intimateage.domain.model.sync.IntimateAgeDataSyncState
import com.fensanix.kegel.core.intimateage.domain.repository.sync.IntimateAgeDataSyncRepository
import com.fensanix.kegel.core.intimateage.domain.usecase.measurement.CompleteIntimateAgeMeasurementProgressUseCase
import com.fensanix.kegel.core.intimateage.domain.usecase.recap.IntimateAgeRecapDataUseCase
import com.fensanix.kegel.core.intimateage.domain.usecase.reset.IntimateAgeResetProgressUseCase
import com.fensanix.kegel.core.intimateage.domain.usecase.stage.IntimateAgeProgressStageUseCase
import com.fensanix.kegel.core.intimateage.domain.usecase.survey.CompleteIntimateAgeSurveyUseCase
import com.fensanix.kegel.core.intimateage.domain.usecase.userage.IntimateAgeUserAgeUseCase
import com.fensanix.kegel.core.progress.domain.usecase.SyncAllProgressDataUseCase
import com.fensanix.kegel.core.user.domain.SyncUserProgressUseCase
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.flatMap
import com.github.michaelbull.result.map
import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.onSuccess
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import java.time.OffsetDateTime
import java.time.temporal.ChronoUnit
import java.util.concurrent.CancellationException

/**
 * Sync entry point for Intimate Age external data.
 *
 * Runs sequential remote checks/writes per stage.
 */
class SyncIntimateAgeDataUseCase(
    private val intimateAgeProgressStageUseCase: IntimateAgeProgressStageUseCase,
    private val dataSyncRepository: IntimateAgeDataSyncRepository,
    private val completeIntimateAgeSurveyUseCase: CompleteIntimateAgeSurveyUseCase,
    private val completeIntimateAgeMeasurementProgressUseCase: CompleteIntimateAgeMeasurementProgressUseCase,
    private val syncUserProgressUseCase: SyncUserProgressUseCase,
    private val intimateAgeRecapDataUseCase: IntimateAgeRecapDataUseCase,
    private val intimateAgeResetProgressUseCase: IntimateAgeResetProgressUseCase,
    private val syncAllProgressDataUseCase: SyncAllProgressDataUseCase,
    private val intimateAgeUserAgeUseCase: IntimateAgeUserAgeUseCase,
    private val timeProvider: TimeProvider,
) {
    /**
     * Reads straight from the repository, so collectors see the InProgress, Idle and Failed writes
     * made by runSyncSession.
     */
    val syncStatusFlow: Flow<IntimateAgeDataSyncState>
        get() = dataSyncRepository.getStatusFlow()

    suspend operator fun invoke() {
        runSyncSession {
            syncByStatus()
        }
    }

    /**
     * Returns without running the block when a pass is already InProgress. Any other state,
     * including Failed, allows a new pass to start.
     */
    private suspend fun runSyncSession(syncBlock: suspend () -> Result<Unit, Failure>) {
        val currentState = dataSyncRepository.getStatus()
        if (currentState is IntimateAgeDataSyncState.InProgress) return

        try {
            dataSyncRepository.updateStatus(IntimateAgeDataSyncState.InProgress)
            syncBlock()
                .onSuccess { dataSyncRepository.updateStatus(IntimateAgeDataSyncState.Idle) }
                .onFailure { failure -> dataSyncRepository.updateStatus(IntimateAgeDataSyncState.Failed(failure)) }
        } catch (e: CancellationException) {
            // NonCancellable lets this suspending write finish while the coroutine is being
            // cancelled. Without it, the status could stay InProgress and block every later pass.
            withContext(NonCancellable) {
                dataSyncRepository.updateStatus(IntimateAgeDataSyncState.Idle)
            }
            // Rethrowing passes the cancellation on to the caller after the status has been reset.
            throw e
        }
    }

    private suspend fun syncByStatus(): Result<Unit, Failure> {
        // Stages before measurement have nothing to push, so they succeed at once.
        return when (val stage = intimateAgeProgressStageUseCase.getStage()) {
            IntimateAgeProgressStage.NotStarted,
            IntimateAgeProgressStage.InIntro,
            IntimateAgeProgressStage.InSurvey,
            -> Ok(Unit)
            IntimateAgeProgressStage.InMeasurement -> syncSurveyData()
            is IntimateAgeProgressStage.InTimer -> syncTimerData(stage.startDate)
            is IntimateAgeProgressStage.InUnlockFeature -> {
                // The unlock and age recount stages share one handler, keyed by their feature
                // unlock state.
                handleIntimateAgeFeatureUnlockState(stage.state)
            }

            IntimateAgeProgressStage.InUnlockedFeature -> fetchUserAge()

            is IntimateAgeProgressStage.InAgeRecount -> {
                handleIntimateAgeFeatureUnlockState(stage.state)
            }
        }
    }

    private suspend fun syncSurveyData(): Result<Unit, Failure> {
        // A pending reset is retried first. If that retry fails, survey completion is skipped and
        // the failure is returned.
        return intimateAgeResetProgressUseCase.retryPendingResetProgressIfNeeded().flatMap {
            completeIntimateAgeSurveyUseCase.completeSurveyIfPossible()
        }
    }

    /**
     * Steps run in order: reset retry, survey completion, measurement completion, then recaps.
     * Each step runs only if the one before it succeeded.
     */
    private suspend fun syncTimerData(timerStartDate: OffsetDateTime): Result<Unit, Failure> {
        return intimateAgeResetProgressUseCase.retryPendingResetProgressIfNeeded()
            .flatMap { completeIntimateAgeSurveyUseCase.completeSurveyIfPossible() }
            .flatMap { completeIntimateAgeMeasurementProgressUseCase.completeProgressTrackerMeasurementIfPossible() }
            .flatMap { syncRecaps(timerStartDate) }
    }

    /**
     * Only the Analyzing state triggers remote work. Survey and Measure succeed without doing
     * anything.
     */
    private suspend fun handleIntimateAgeFeatureUnlockState(state: IntimateAgeFeatureUnlockState): Result<Unit, Failure> {
        return when (state) {
            IntimateAgeFeatureUnlockState.Survey,
            IntimateAgeFeatureUnlockState.Measure,
            -> Ok(Unit)

            IntimateAgeFeatureUnlockState.Analyzing -> {
                syncUnlockData()
            }
        }
    }

    /**
     * Branches are tried in order. A pending survey wins and first runs a full progress sync, then
     * completes the survey and the measurement. Otherwise a pending measurement is completed.
     * Every branch ends by fetching the user age.
     */
    private suspend fun syncUnlockData(): Result<Unit, Failure> {
        return when {
            completeIntimateAgeSurveyUseCase.hasPendingSurvey() -> {
                syncAllProgressDataUseCase()
                    .flatMap { completeIntimateAgeSurveyUseCase.completeSurveyIfPossible() }
                    .flatMap { completeIntimateAgeMeasurementProgressUseCase.completeProgressTrackerMeasurementIfPossible() }
                    .flatMap { fetchUserAge() }
            }

            completeIntimateAgeMeasurementProgressUseCase.hasPendingMeasurement() -> {
                completeIntimateAgeMeasurementProgressUseCase.completeProgressTrackerMeasurementIfPossible()
                    .flatMap { fetchUserAge() }
            }

            else -> {
                fetchUserAge()
            }
        }
    }

    private suspend fun fetchUserAge(): Result<Unit, Failure> {
        // map {} discards the fetched age and keeps only success or failure.
        return intimateAgeUserAgeUseCase.fetchUserAge().map { }
    }

    private suspend fun syncRecaps(timerStartDate: OffsetDateTime): Result<Unit, Failure> {
        val currentDate = timeProvider.nowWithOffset
        // DAYS.between counts whole elapsed days and truncates. For example, a start at 10:00 on
        // day 1 and a now of 09:00 on day 8 gives 6, so no recap is due yet.
        val daysSinceStart = ChronoUnit.DAYS.between(timerStartDate, currentDate)

        if (daysSinceStart < 7) return Ok(Unit)

        // The first week recap is checked once at least 7 days have passed. Because &&
        // short-circuits, the second week lookup only happens from day 14 on. For example, on day
        // 10 isSecondWeekRecapMissing is false without any lookup.
        val isFirstWeekRecapMissing = intimateAgeRecapDataUseCase.getRecap(IntimateAgeRecapType.FirstWeek) == null
        val isSecondWeekRecapMissing =
            daysSinceStart >= 14 && intimateAgeRecapDataUseCase.getRecap(IntimateAgeRecapType.SecondWeek) == null

        if (!isFirstWeekRecapMissing && !isSecondWeekRecapMissing) return Ok(Unit)

        // Vibro training progress is synced once, before any recap fetch, and only when at least
        // one recap is missing. The first week fetch runs before the second.
        return syncUserProgressUseCase.syncVibroTrainingProgressAwait()
            .flatMap { fetchRecapIfNeeded(IntimateAgeRecapType.FirstWeek, isFirstWeekRecapMissing) }
            .flatMap { fetchRecapIfNeeded(IntimateAgeRecapType.SecondWeek, isSecondWeekRecapMissing) }
    }

    private suspend fun fetchRecapIfNeeded(
        type: IntimateAgeRecapType,
        isNeeded: Boolean,
    ): Result<Unit, Failure> {
        // Returns success without a remote call when the recap already exists or is not yet due.
        if (!isNeeded) return Ok(Unit)
        return intimateAgeRecapDataUseCase.fetchRecap(type).map { }
    }
}

private const val FIRST_WEEK_DAYS = 7L
private const val SECOND_WEEK_DAYS = 14L
