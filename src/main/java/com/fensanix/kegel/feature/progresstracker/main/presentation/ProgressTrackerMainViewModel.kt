/*
 * Holds the progress tracker screen state and turns user actions into one-off navigation events.
 * When the view model is created, it starts collecting whether any squeeze-muscle progress exists.
 * Each emission rebuilds both the chart for the currently selected period and the best/last
 * measurement summary. `changePeriod` rebuilds only the chart, reusing the `hasAnyProgress` flag
 * stored by the last emission. `takeMeasurement` combines that flag with subscription and
 * vibro-training checks to choose a single event, which it sends through a channel.
 */
package com.fensanix.kegel.feature.progresstracker.main.presentation

import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.core.progresstracker.domain.usecase.GetBestSqueezeMuscleProgressUseCase
import com.fensanix.kegel.core.progresstracker.domain.usecase.GetLastSqueezeMuscleProgressUseCase
import com.fensanix.kegel.core.progresstracker.domain.usecase.ObserveSqueezeMuscleProgressExistenceUseCase
import com.fensanix.kegel.core.progresstracker.presentation.ProgressTrackerChartDataViewModel
import com.fensanix.kegel.core.progresstracker.presentation.mapper.mapToLastMeasurementText
import com.fensanix.kegel.core.progresstracker.presentation.model.ProgressTrackerMeasurementState
import com.fensanix.kegel.core.progresstracker.presentation.model.ProgressTrackerPeriod
import com.fensanix.kegel.core.progresstracker.presentation.model.ProgressTrackerProgressState
import com.fensanix.kegel.domain.usecase.progress.HasVibroTrainingProgressUseCase
import com.fensanix.kegel.domain.usecase.subscription.HasAnyActiveSubscriptionUseCase
import com.fensanix.kegel.feature.progresstracker.main.analytics.ProgressTrackerMainAnalyticsSender
import com.fensanix.kegel.feature.progresstracker.main.presentation.model.ProgressTrackerMainEvent
import com.fensanix.kegel.feature.progresstracker.main.presentation.model.ProgressTrackerMainViewState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class ProgressTrackerMainViewModel(
    private val observeSqueezeMuscleProgressExistenceUseCase: ObserveSqueezeMuscleProgressExistenceUseCase,
    private val hasVibroTrainingProgressUseCase: HasVibroTrainingProgressUseCase,
    private val getBestSqueezeMuscleProgressUseCase: GetBestSqueezeMuscleProgressUseCase,
    private val getLastSqueezeMuscleProgressUseCase: GetLastSqueezeMuscleProgressUseCase,
    private val hasAnyActiveSubscriptionUseCase: HasAnyActiveSubscriptionUseCase,
    private val chartDataViewModel: ProgressTrackerChartDataViewModel,
    private val analyticsSender: ProgressTrackerMainAnalyticsSender
) : BaseViewModel() {

    /**
     * The initial state supplies the period used by the first emission of `observeProgress`, so it
     * sets which chart is built first.
     */
    private val _viewState = MutableStateFlow(ProgressTrackerMainViewState.initial)
    val viewState: StateFlow<ProgressTrackerMainViewState> = _viewState.asStateFlow()

    /**
     * Because of `receiveAsFlow`, each event is received by only one collector rather than being
     * broadcast or replayed like `viewState`.
     */
    private val _event = Channel<ProgressTrackerMainEvent>()
    val event: Flow<ProgressTrackerMainEvent> = _event.receiveAsFlow()

    /**
     * Collection begins at construction and lasts as long as `viewModelScope`, so the state
     * follows the progress source without any call from the screen.
     */
    init {
        observeProgress()
    }

    fun onScreenShown() {
        analyticsSender.sendScreenShownEvent()
    }

    fun changePeriod(period: ProgressTrackerPeriod) {
        // A coroutine is needed because `buildProgressState` suspends while the chart data is
        // built.
        viewModelScope.launch {
            _viewState.update { state ->
                state.copy(
                    progressState = buildProgressState(
                        period = period,
                        hasAnyProgress = _viewState.value.hasAnyProgress
                    )
                )
            }
        }
    }

    /**
     * Subscription is checked first and overrides everything else. For example, no subscription
     * with existing progress gives `OpenBilling`. Subscribed with progress gives
     * `OpenStartMeasurement`. Subscribed with no squeeze progress but vibro progress gives
     * `OpenAreYouReady`, and subscribed with neither gives `OpenBeforeYouStart`.
     */
    fun takeMeasurement() {
        viewModelScope.launch {
            val hasAnyProgress = _viewState.value.hasAnyProgress
            val hasVibroProgress = hasVibroTrainingProgressUseCase()
            val hasActiveSubscription = hasAnyActiveSubscriptionUseCase()

            val event = when {
                !hasActiveSubscription -> {
                    ProgressTrackerMainEvent.OpenBilling
                }

                hasAnyProgress -> {
                    ProgressTrackerMainEvent.OpenStartMeasurement
                }

                // This branch is reached only by subscribed users without squeeze progress, so
                // here vibro progress alone decides between the two intro screens.
                !hasAnyProgress && hasVibroProgress -> {
                    ProgressTrackerMainEvent.OpenAreYouReady
                }

                else -> {
                    ProgressTrackerMainEvent.OpenBeforeYouStart
                }
            }

            _event.trySend(event)
        }
    }

    private fun observeProgress() {
        viewModelScope.launch {
            observeSqueezeMuscleProgressExistenceUseCase()
                .collect { hasAnyProgress ->
                    // The period is taken once, before the state update loop
                    val period = _viewState.value.progressState.period
                    // The flag, chart and measurement summary are written in one update, so the
                    // screen never shows a chart built for a different existence value than the
                    // stored flag.
                    _viewState.update { state ->
                        state.copy(
                            hasAnyProgress = hasAnyProgress,
                            progressState = buildProgressState(
                                period = period,
                                hasAnyProgress = hasAnyProgress
                            ),
                            measurementState = buildMeasurementState(
                                hasAnyProgress = hasAnyProgress
                            )
                        )
                    }
                }
        }
    }

    private suspend fun buildProgressState(
        period: ProgressTrackerPeriod,
        hasAnyProgress: Boolean
    ): ProgressTrackerProgressState {
        // Each period maps to one chart span: `Days` gives the weekly chart, `Weeks` the monthly
        // chart, and `Months` the yearly chart. The exhaustive `when` means a new period value
        // will not compile until it is given a chart here.
        val chartData = when (period) {
            ProgressTrackerPeriod.Days -> {
                chartDataViewModel.buildWeeklyChartData(
                    hasAnyProgress = hasAnyProgress
                )
            }

            ProgressTrackerPeriod.Weeks -> {
                chartDataViewModel.buildMonthlyChartData(
                    hasAnyProgress = hasAnyProgress
                )
            }

            ProgressTrackerPeriod.Months -> {
                chartDataViewModel.buildYearlyChartData(
                    hasAnyProgress = hasAnyProgress
                )
            }
        }

        // The `Progress` variant is returned even when there is no progress; the empty case is
        // left to the chart builders through `hasAnyProgress`.
        return ProgressTrackerProgressState.Progress(
            period = period,
            data = chartData
        )
    }

    private suspend fun buildMeasurementState(
        hasAnyProgress: Boolean
    ): ProgressTrackerMeasurementState {
        // Returning early avoids querying best and last progress when the source reports none
        // exist.
        if (!hasAnyProgress) {
            return ProgressTrackerMeasurementState.Empty
        }

        // `Data` is produced only when best progress, last progress and the formatted text are all
        // non-null; any one missing gives `Empty`.
        val bestProgress = getBestSqueezeMuscleProgressUseCase()
            ?: return ProgressTrackerMeasurementState.Empty
        val lastProgress = getLastSqueezeMuscleProgressUseCase()
            ?: return ProgressTrackerMeasurementState.Empty
        val lastMeasurementText = mapToLastMeasurementText(lastProgress)
            ?: return ProgressTrackerMeasurementState.Empty

        // The best result comes from the best record's duration in seconds, while the text
        // describes the last record, so the two fields can refer to different measurements.
        return ProgressTrackerMeasurementState.Data(
            bestResultSec = bestProgress.durationSeconds,
            lastMeasurement = lastMeasurementText
        )
    }
}
