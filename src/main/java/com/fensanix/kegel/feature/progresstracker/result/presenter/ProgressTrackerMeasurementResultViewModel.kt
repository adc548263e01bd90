/*
 * Drives the screen shown after a squeeze-muscle measurement. On creation it reads the pending
 * result, picks a title and button by its duration and starts the animation state, which
 * stopAnimation later turns into a plain value. Every user action ends in a one-shot navigation
 * event. The source argument decides whether a KegelTraining result is checked and saved to
 * progress, or an IntimateAge flow moves on to its next screen.
 */
package com.fensanix.kegel.feature.progresstracker.result.presenter

import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.core.progresstracker.domain.usecase.GetLastSqueezeMuscleProgressUseCase
import com.fensanix.kegel.core.progresstracker.ui.model.ProgressTrackerSourceArg
import com.fensanix.kegel.extensions.orZero
import com.fensanix.kegel.feature.progresstracker.common.domain.model.ProgressTrackerMeasurementSource
import com.fensanix.kegel.feature.progresstracker.common.domain.publisher.ProgressTrackerBusinessEventPublisher
import com.fensanix.kegel.feature.progresstracker.common.domain.usecase.SqueezeMuscleProgressResultUseCase
import com.fensanix.kegel.feature.progresstracker.common.domain.usecase.SqueezeMuscleProgressUseCase
import com.fensanix.kegel.feature.progresstracker.result.analytics.ProgressTrackerMeasurementResultAnalyticsSender
import com.fensanix.kegel.feature.progresstracker.result.presenter.model.ButtonState
import com.fensanix.kegel.feature.progresstracker.result.presenter.model.MeasurementAnimationState
import com.fensanix.kegel.feature.progresstracker.result.presenter.model.MeasurementTitleState
import com.fensanix.kegel.feature.progresstracker.result.presenter.model.ProgressTrackerMeasurementResultNavEvent
import com.fensanix.kegel.feature.progresstracker.result.presenter.model.ProgressTrackerMeasurementResultViewState
import com.fensanix.kegel.utils.dateNow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

private const val MIN_MEASUREMENT_DURATION_SEC = 2

internal class ProgressTrackerMeasurementResultViewModel(
    private val source: ProgressTrackerSourceArg,
    private val squeezeMuscleProgressResultUseCase: SqueezeMuscleProgressResultUseCase,
    private val squeezeMuscleProgressUseCase: SqueezeMuscleProgressUseCase,
    private val getLastSqueezeMuscleProgressUseCase: GetLastSqueezeMuscleProgressUseCase,
    private val analyticsSender: ProgressTrackerMeasurementResultAnalyticsSender,
    private val progressTrackerBusinessEventPublisher: ProgressTrackerBusinessEventPublisher,
) : BaseViewModel() {

    /**
     * Domain form of the source argument, passed to every business event; built once on first use.
     */
    private val measurementSource by lazy(LazyThreadSafetyMode.NONE) {
        when (source) {
            is ProgressTrackerSourceArg.IntimateAge -> ProgressTrackerMeasurementSource.IntimateAge
            ProgressTrackerSourceArg.KegelTraining -> ProgressTrackerMeasurementSource.KegelTraining
        }
    }

    /**
     * One-shot navigation events; receiveAsFlow hands each event to a single collector, unlike
     * viewState, which replays its latest value.
     */
    private val _event = Channel<ProgressTrackerMeasurementResultNavEvent>()
    val event = _event.receiveAsFlow()

    private val _viewState = MutableStateFlow(ProgressTrackerMeasurementResultViewState.initial)
    val viewState: StateFlow<ProgressTrackerMeasurementResultViewState> =
        _viewState.asStateFlow()

    init {
        loadResult()
    }

    /**
     * Sets the title and button together with Animation for the given duration; the view later
     * swaps Animation for Value through stopAnimation.
     */
    private fun updateViewStateToAnimation(
        state: MeasurementTitleState,
        buttonState: ButtonState,
        durationSec: Int
    ) = _viewState.update {
        it.copy(
            titleState = state,
            animationState = MeasurementAnimationState.Animation(durationSec),
            buttonState = buttonState,
        )
    }

    /**
     * If getProgressResult returns null, nothing is updated and the screen stays in the initial
     * state with Init title and button.
     */
    private fun loadResult() = viewModelScope.launch {
        squeezeMuscleProgressResultUseCase.getProgressResult()?.let {
            // Only results longer than two seconds count as success: 3 s gives Awesome with Save,
            // while 2 s or less gives TryAgain and reports the failure.
            if (it.durationSeconds > 2) {
                updateViewStateToAnimation(
                    MeasurementTitleState.Awesome,
                    ButtonState.Save,
                    it.durationSeconds
                )
            } else {
                sendMeasurementFailedBusinessEvent(it.durationSeconds)
                // A failed first measurement offers a repeat; later failures point to the tutorial
                // instead.
                updateViewStateToAnimation(
                    MeasurementTitleState.TryAgain,
                    if (it.isFirstMeasurement) ButtonState.RepeatMeasurement else ButtonState.WatchTutorial,
                    it.durationSeconds
                )
            }
        }
    }

    /**
     * Keeps the duration and only switches Animation to Value; if called before any result
     * arrives, it turns Nothing into Value(0).
     */
    fun stopAnimation() = _viewState.update {
        it.copy(
            animationState = MeasurementAnimationState.Value(it.animationState.durationSec),
        )
    }

    fun onWatchTutorial() {
        _event.trySend(ProgressTrackerMeasurementResultNavEvent.WatchTutorial)
    }

    fun onRepeatMeasurement() {
        _event.trySend(ProgressTrackerMeasurementResultNavEvent.RepeatMeasurement)
    }

    /**
     * Final save path, reached when the overwrite check lets it through or from
     * saveMeasurementWithOverwrite. It re-reads the pending result instead of taking a parameter,
     * saves it and reports the business and analytics events. Only then does it emit navigation:
     * KegelTraining returns to the main tracker, and IntimateAge follows its measure kind.
     */
    private suspend fun saveTempMeasurementAndFinish() {
        val durationInSec = squeezeMuscleProgressResultUseCase.getProgressResult()
            ?.durationSeconds.orZero()
        squeezeMuscleProgressUseCase.saveProgress(durationInSec)
        sendMeasurementFinishedBusinessEvent(durationInSec)
        analyticsSender.onMeasurementResultSaved(durationInSec)

        val event = when (val source = this.source) {
            ProgressTrackerSourceArg.KegelTraining ->
                ProgressTrackerMeasurementResultNavEvent.MainProgressTracker

            is ProgressTrackerSourceArg.IntimateAge -> source.measure.toResultNavEvent()
        }
        _event.trySend(event)
    }

    /**
     * For KegelTraining the duration goes through the overwrite check. For IntimateAge nothing is
     * written through saveProgress here; only the finished event is sent before navigating.
     */
    fun saveMeasurement() {
        viewModelScope.launch {
            val durationInSec = squeezeMuscleProgressResultUseCase.getProgressResult()
                ?.durationSeconds.orZero()

            when (val source = this@ProgressTrackerMeasurementResultViewModel.source) {
                ProgressTrackerSourceArg.KegelTraining -> checkOverwriteProgressAndFinish(
                    durationInSec = durationInSec
                )

                is ProgressTrackerSourceArg.IntimateAge -> {
                    sendMeasurementFinishedBusinessEvent(durationInSec)
                    _event.trySend(source.measure.toResultNavEvent())
                }
            }
        }
    }

    /**
     * Example: with 8 s already saved today, a new 5 s emits OverwriteProgress and saves nothing.
     * A new 8 s or more, a saved result from another day, or no saved progress at all saves
     * directly.
     */
    private suspend fun checkOverwriteProgressAndFinish(durationInSec: Int) {
        val currentProgress = getLastSqueezeMuscleProgressUseCase()

        // A shorter result than the one already saved today needs confirmation before overwriting
        if (currentProgress != null && currentProgress.date == dateNow &&
            durationInSec < currentProgress.durationSeconds
        ) {
            _event.trySend(ProgressTrackerMeasurementResultNavEvent.OverwriteProgress)
        } else {
            saveTempMeasurementAndFinish()
        }
    }

    /**
     * Sent on both save paths: after saving for KegelTraining, and just before navigation for
     * IntimateAge.
     */
    private suspend fun sendMeasurementFinishedBusinessEvent(measurementDurationSec: Int) {
        progressTrackerBusinessEventPublisher.onMeasurementFinished(
            source = measurementSource,
            measurementResult = measurementDurationSec
        )
    }

    /**
     * Sent only from loadResult, for results of two seconds or less.
     */
    private suspend fun sendMeasurementFailedBusinessEvent(
        measurementDurationSec: Int
    ) {
        progressTrackerBusinessEventPublisher.onMeasurementFailed(
            source = measurementSource,
            measurementResult = measurementDurationSec
        )
    }

    /**
     * Skips the comparison with today's saved result, so a shorter result replaces it.
     */
    fun saveMeasurementWithOverwrite() {
        viewModelScope.launch {
            saveTempMeasurementAndFinish()
        }
    }

    /**
     * Leaves without saving: IntimateAge goes back to BackToAreYouReady, and KegelTraining goes to
     * the main tracker.
     */
    fun navigateBack() {
        val event = when (source) {
            is ProgressTrackerSourceArg.IntimateAge -> ProgressTrackerMeasurementResultNavEvent.BackToAreYouReady
            ProgressTrackerSourceArg.KegelTraining -> ProgressTrackerMeasurementResultNavEvent.MainProgressTracker
        }

        _event.trySend(event)
    }

    /**
     * An Initial intimate-age measure opens the congrats screen; a Repeat one opens the analyzing
     * screen.
     */
    private fun ProgressTrackerSourceArg.IntimateAgeMeasure.toResultNavEvent() = when (this) {
        ProgressTrackerSourceArg.IntimateAgeMeasure.Initial ->
            ProgressTrackerMeasurementResultNavEvent.OpenIntimateAgeCongrats

        ProgressTrackerSourceArg.IntimateAgeMeasure.Repeat ->
            ProgressTrackerMeasurementResultNavEvent.OpenIntimateAgeAnalyzing
    }
}
