/*
 * Drives the hold-to-measure screen. On construction it loads the exercise into the view state,
 * and then each press or release reported by the view toggles the measurement and button state. A
 * release times the hold and records the seconds in viewModelScope before emitting a result event.
 * Back navigation picks its target from the source argument.
 */
package com.fensanix.kegel.feature.progresstracker.measurement.ui.presenter

import androidx.lifecycle.viewModelScope

import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.core.progresstracker.ui.model.ProgressTrackerSourceArg
import com.fensanix.kegel.extensions.millisecondsToRoundedSeconds
import com.fensanix.kegel.feature.progresstracker.common.domain.usecase.SqueezeMuscleProgressResultUseCase
import com.fensanix.kegel.feature.progresstracker.measurement.ui.analytics.ProgressTrackerMeasurementAnalyticsSender
import com.fensanix.kegel.feature.progresstracker.measurement.ui.domain.usecase.GetProgressTrackerMeasurementExerciseDataUseCase
import com.fensanix.kegel.feature.progresstracker.measurement.ui.presenter.model.ExerciseState
import com.fensanix.kegel.feature.progresstracker.measurement.ui.presenter.model.MeasurementState
import com.fensanix.kegel.feature.progresstracker.measurement.ui.presenter.model.ProgressTrackerMeasurementNavEvent
import com.fensanix.kegel.feature.progresstracker.measurement.ui.presenter.model.ProgressTrackerMeasurementViewState
import com.fensanix.kegel.views.tracker.HoldButton

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ProgressTrackerMeasurementViewModel(
    private val source: ProgressTrackerSourceArg,
    private val squeezeMuscleProgressResultUseCase: SqueezeMuscleProgressResultUseCase,
    private val getProgressTrackerMeasurementExerciseDataUseCase: GetProgressTrackerMeasurementExerciseDataUseCase,
    private val analyticsSender: ProgressTrackerMeasurementAnalyticsSender
) : BaseViewModel() {

    /**
     * Epoch millis of the latest press. A release's coroutine resets it to 0 only if no newer
     * press has replaced it.
     */
    private var startMeasureTime: Long = 0L

    private val _viewState: MutableStateFlow<ProgressTrackerMeasurementViewState> =
        MutableStateFlow(ProgressTrackerMeasurementViewState.initial)
    val viewState: StateFlow<ProgressTrackerMeasurementViewState> = _viewState.asStateFlow()

    /**
     * With the default rendezvous capacity, trySend succeeds only while a collector is waiting to
     * receive.
     */
    private val _event = Channel<ProgressTrackerMeasurementNavEvent>()
    val event: Flow<ProgressTrackerMeasurementNavEvent> = _event.receiveAsFlow()

    fun onScreenShown() {
        analyticsSender.sendScreenShownEvent()
    }

    /**
     * This block must stay below the _viewState declaration. Initialisers and init blocks run in
     * source order, so loadExercise would otherwise find the flow uninitialised.
     */
    init {
        loadExercise()
    }

    /**
     * This runs during construction, so any exception from the use case escapes the constructor.
     */
    private fun loadExercise() {
        _viewState.update {
            it.copy(
                exerciseState = ExerciseState.Value(
                    getProgressTrackerMeasurementExerciseDataUseCase.getProgressTrackerMeasurementExercise()
                )
            )
        }
    }

    private fun startMeasurement() {
        startMeasureTime = System.currentTimeMillis()
        _viewState.update {
            it.copy(
                measurementState = MeasurementState.InProgress,
                holdButtonState = HoldButton.HoldButtonViewState.Pressed,
                exerciseState = ExerciseState.Nothing
            )
        }
    }

    /**
     * The UI is reset at once, while the progress write and the result event follow
     * asynchronously.
     */
    private fun stopMeasurement() {
        val stopMeasureTime = System.currentTimeMillis()
        _viewState.update {
            it.copy(
                measurementState = MeasurementState.Rest,
                holdButtonState = HoldButton.HoldButtonViewState.Unpressed,
                exerciseState = ExerciseState.Nothing
            )
        }
        // Take a snapshot before launching, because a new press may overwrite startMeasureTime
        // before the coroutine runs. The snapshot ties the duration and the reset check to this
        // release.
        val measureStartTime = startMeasureTime
        viewModelScope.launch {
            // For example, a press at 10_000 and a release at 13_400 pass 3_400 ms to
            // millisecondsToRoundedSeconds.
            val timeOfMeasurement = (stopMeasureTime - measureStartTime).millisecondsToRoundedSeconds()
            squeezeMuscleProgressResultUseCase.updateProgress(timeOfMeasurement)
            if (startMeasureTime == measureStartTime) startMeasureTime = 0L
            // The result event is sent only after updateProgress returns.
            _event.trySend(ProgressTrackerMeasurementNavEvent.ProgressMeasurementResult)
        }
    }

    fun measurementStateChanged(isHolding: Boolean) {
        when (isHolding) {
            true -> startMeasurement()
            false -> stopMeasurement()
        }
    }

    fun navigateBack() {
        // The when must cover every ProgressTrackerSourceArg. Any IntimateAge instance maps to
        // NavigateBackToAreYouReady, whatever its contents.
        val navEvent = when (source) {
            ProgressTrackerSourceArg.KegelTraining -> ProgressTrackerMeasurementNavEvent.NavigateBackToMain
            is ProgressTrackerSourceArg.IntimateAge -> ProgressTrackerMeasurementNavEvent.NavigateBackToAreYouReady
        }
        _event.trySend(navEvent)
    }
}
