/*
 * Listens for app-wide progress-tracker measurement events that came from the intimate age
 * feature, sends failures to analytics and, for finished measurements, acts according to the
 * user's current intimate age progress stage. On each finished event, the code reads the time once
 * and looks up the stage, and then at most one of three handlers runs. Each handler saves the
 * result with that time, advances the stage through its own transition and reports the save. In
 * any other stage, or when an unlock or recount stage is not in its Measure state, the result is
 * dropped without saving or analytics.
 */
package com.fensanix.kegel.core.intimateage.domain.observer

import com.fensanix.kegel.common.sdk.system.TimeProvider
import com.fensanix.kegel.core.app.GlobalObserver
import com.fensanix.kegel.core.intimateage.domain.model.stage.IntimateAgeFeatureUnlockState
import com.fensanix.kegel.core.intimateage.domain.model.stage.IntimateAgeProgressStage
import com.fensanix.kegel.core.intimateage.domain.usecase.common.IntimateAgeVibroTrainingUseCase
import com.fensanix.kegel.core.intimateage.domain.usecase.stage.IntimateAgeProgressStageUseCase
import com.fensanix.kegel.core.progresstracker.domain.subscriber.ProgressTrackerBusinessEventSubscriber
import com.fensanix.kegel.feature.intimateage.measurement.analytics.IntimateAgeMeasurementAnalyticsSender
import com.fensanix.kegel.feature.intimateage.measurement.domain.usecase.IntimateAgeMeasurementProgressResultUseCase
import com.fensanix.kegel.feature.progresstracker.common.domain.model.ProgressTrackerBusinessEvent
import com.fensanix.kegel.feature.progresstracker.common.domain.model.ProgressTrackerMeasurementSource
import java.time.OffsetDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

class IntimateAgeMeasurementGlobalObserver(
    private val intimateAgeProgressStageUseCase: IntimateAgeProgressStageUseCase,
    private val progressTrackerBusinessEventSubscriber: ProgressTrackerBusinessEventSubscriber,
    private val intimateAgeMeasurementProgressResultUseCase: IntimateAgeMeasurementProgressResultUseCase,
    private val intimateAgeVibroTrainingUseCase: IntimateAgeVibroTrainingUseCase,
    private val analyticsSender: IntimateAgeMeasurementAnalyticsSender,
    private val timeProvider: TimeProvider,
    private val appScope: CoroutineScope,
) : GlobalObserver {
    /**
     * Launches the collector in appScope and returns at once; collection lasts as long as that
     * scope, and each further call starts another collector.
     */
    override fun observe() {
        appScope.launch {
            progressTrackerBusinessEventSubscriber.event
                // Only measurements started from the intimate age feature are handled here
                .filter { it.source == ProgressTrackerMeasurementSource.IntimateAge }
                .collect {
                    when (it) {
                        is ProgressTrackerBusinessEvent.MeasurementFailed -> {
                            // A failed measurement is only reported; nothing is saved and the
                            // stage does not change.
                            analyticsSender.sendMeasureFailed(it.measurementResult)
                        }

                        is ProgressTrackerBusinessEvent.MeasurementFinished -> {
                            handleMeasurementFinished(it.measurementResult)
                        }
                    }
                }
        }
    }

    private suspend fun handleMeasurementFinished(measurementResult: Int) {
        // Taken once so that the saved result and the stage transition in handleInitialMeasurement
        // use the same instant.
        val time = timeProvider.nowWithOffset
        // The stage is read per event, so the same result can be saved or ignored depending on
        // timing. For example, InAgeRecount whose state is not Measure leaves the result unsaved.
        when (val stage = intimateAgeProgressStageUseCase.getStage()) {
            IntimateAgeProgressStage.InMeasurement -> {
                handleInitialMeasurement(measurementResult, time)
            }

            is IntimateAgeProgressStage.InUnlockFeature -> {
                if (stage.state == IntimateAgeFeatureUnlockState.Measure) {
                    handleUnlockMeasurement(measurementResult, time)
                }
            }

            is IntimateAgeProgressStage.InAgeRecount -> {
                if (stage.state == IntimateAgeFeatureUnlockState.Measure) {
                    handleRecountMeasurement(measurementResult, time)
                }
            }

            // Stages in which a finished measurement is not expected; the result is discarded.
            IntimateAgeProgressStage.InIntro -> Unit
            IntimateAgeProgressStage.InSurvey -> Unit
            IntimateAgeProgressStage.InUnlockedFeature -> Unit
            is IntimateAgeProgressStage.InTimer -> Unit
            IntimateAgeProgressStage.NotStarted -> Unit
        }
    }

    private suspend fun handleInitialMeasurement(
        measurementResult: Int,
        time: OffsetDateTime
    ) {
        // Saving comes before advancing the stage. If saving throws, the stage stays unchanged and
        // the exception leaves collect, ending this observer's coroutine.
        intimateAgeMeasurementProgressResultUseCase.saveMeasurementResult(
            measurementResult = measurementResult,
            date = time,
        )
        intimateAgeProgressStageUseCase.introMeasurementFinished(time)
        // Only the first measurement sets this flag; the unlock and recount paths leave it
        // untouched.
        intimateAgeVibroTrainingUseCase.setShouldNotShowAfterVibroTraining()
        analyticsSender.sendMeasureSaved(measurementResult)
    }

    private suspend fun handleUnlockMeasurement(
        measurementResult: Int,
        time: OffsetDateTime,
    ) {
        intimateAgeMeasurementProgressResultUseCase.saveMeasurementResult(
            measurementResult = measurementResult,
            date = time,
        )
        // Unlike the initial path, this transition receives no timestamp; the time is used only
        // for the saved result.
        intimateAgeProgressStageUseCase.unlockMeasurementFinished()
        analyticsSender.sendMeasureSaved(measurementResult)
    }

    private suspend fun handleRecountMeasurement(
        measurementResult: Int,
        time: OffsetDateTime,
    ) {
        intimateAgeMeasurementProgressResultUseCase.saveMeasurementResult(
            measurementResult = measurementResult,
            date = time,
        )
        // Matches the unlock path except for the stage transition called.
        intimateAgeProgressStageUseCase.ageRecountMeasurementFinished()
        analyticsSender.sendMeasureSaved(measurementResult)
    }
}
