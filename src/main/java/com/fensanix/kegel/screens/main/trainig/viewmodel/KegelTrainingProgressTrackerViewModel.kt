/*
 * Feeds the training screen's progress tracker card and picks where tapping it leads. Subscription
 * state, whether squeeze measurements exist and the app lifecycle state are combined and let
 * through only while the app is resumed. Each result is built into UI data from best and last
 * measurement lookups plus weekly chart data, then exposed as LiveData paired with the
 * subscription type. The navigation method reads the existence flow once and checks vibro training
 * progress to choose one of three tracker entry screens.
 */
package com.fensanix.kegel.screens.main.trainig.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.fensanix.kegel.core.addons.domain.model.WebSubscriptionType
import com.fensanix.kegel.core.addons.domain.usecase.WebSubscriptionStateUseCase
import com.fensanix.kegel.core.app.domain.model.AppState
import com.fensanix.kegel.core.app.domain.state.AppStateObserver
import com.fensanix.kegel.core.progresstracker.domain.usecase.GetBestSqueezeMuscleProgressUseCase
import com.fensanix.kegel.core.progresstracker.domain.usecase.GetLastSqueezeMuscleProgressUseCase
import com.fensanix.kegel.core.progresstracker.domain.usecase.ObserveSqueezeMuscleProgressExistenceUseCase
import com.fensanix.kegel.core.progresstracker.presentation.ProgressTrackerChartDataViewModel
import com.fensanix.kegel.core.progresstracker.presentation.mapper.mapToLastMeasurementText
import com.fensanix.kegel.core.progresstracker.presentation.model.ProgressTrackerMeasurementState
import com.fensanix.kegel.core.progresstracker.presentation.model.ProgressTrackerPeriod
import com.fensanix.kegel.core.progresstracker.presentation.model.ProgressTrackerProgressState
import com.fensanix.kegel.domain.usecase.progress.HasVibroTrainingProgressUseCase
import com.fensanix.kegel.screens.main.trainig.data.NavigationEvent
import com.fensanix.kegel.screens.main.trainig.data.ProgressTrackerUIData
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class KegelTrainingProgressTrackerViewModel(
    private val observeSqueezeMuscleProgressExistenceUseCase: ObserveSqueezeMuscleProgressExistenceUseCase,
    private val hasVibroTrainingProgressUseCase: HasVibroTrainingProgressUseCase,
    webSubscriptionStateUseCase: WebSubscriptionStateUseCase,
    private val chartDataViewModel: ProgressTrackerChartDataViewModel,
    private val getBestSqueezeMuscleProgressUseCase: GetBestSqueezeMuscleProgressUseCase,
    private val getLastSqueezeMuscleProgressUseCase: GetLastSqueezeMuscleProgressUseCase,
    appStateObserver: AppStateObserver,
) {

    /**
     * combine waits until all three sources have emitted once, then re-emits on any change, so a
     * switch back to Resumed itself produces a fresh emission and rebuilds the card; emissions
     * while not resumed are dropped, not queued.
     */
    val progressTrackerLiveData: LiveData<Pair<WebSubscriptionType, ProgressTrackerUIData>> =
        combine(
            webSubscriptionStateUseCase.getWebSubscriptionStateFlow(),
            observeSqueezeMuscleProgressExistenceUseCase(),
            appStateObserver.appStateObservable,
        ) { state, hasMeasurement, appState ->
            Triple(state, hasMeasurement, appState)
        }
            // Only emit while the app is resumed
            .filter { (_, _, appState) -> appState == AppState.Resumed }
            .map { (subscriptionState, hasMeasurement, _) ->
                subscriptionState.type to convertToProgressTrackerUIData(hasMeasurement)
            }
            .asLiveData()

    /**
     * first() suspends until the existence flow yields a value and then stops collecting, so this
     * is a one-shot snapshot rather than an observation.
     */
    suspend fun getOpenTrackerNavigationEvent(): NavigationEvent {
        val hasMeasurementProgress = observeSqueezeMuscleProgressExistenceUseCase().first()
        val hasVibroProgress = hasVibroTrainingProgressUseCase()
        // Measurements take priority over vibro progress: (false, false) gives BeforeYouStart,
        // (false, true) gives AreYouReady, and any case with a measurement gives StartMeasurement
        // whatever the vibro result.
        return when {
            !hasMeasurementProgress && !hasVibroProgress -> {
                NavigationEvent.OpenTrackerBeforeYouStart
            }

            !hasMeasurementProgress && hasVibroProgress -> {
                NavigationEvent.OpenTrackerAreYouReady
            }

            else -> NavigationEvent.OpenTrackerStartMeasurement
        }
    }

    /**
     * The period is fixed to Days, and the chart receives the same existence flag as the
     * measurement state, so both halves of the card agree on whether data exists.
     */
    private suspend fun convertToProgressTrackerUIData(
        hasAnyMeasurementProgress: Boolean,
    ): ProgressTrackerUIData {
        return ProgressTrackerUIData(
            progressTrackerMeasurementState = buildMeasurementState(hasAnyMeasurementProgress),
            progressTrackerProgressState =
                ProgressTrackerProgressState.Progress(
                    period = ProgressTrackerPeriod.Days,
                    data = chartDataViewModel.buildWeeklyChartData(hasAnyMeasurementProgress),
                ),
            hasAnyMeasurementProgress = hasAnyMeasurementProgress,
        )
    }

    private suspend fun buildMeasurementState(
        hasAnyProgress: Boolean,
    ): ProgressTrackerMeasurementState {
        return if (!hasAnyProgress) {
            ProgressTrackerMeasurementState.Empty
        } else {
            // The existence flag can be true while the best lookup still returns null; that case
            // falls back to Empty instead of failing.
            val bestProgress = getBestSqueezeMuscleProgressUseCase()
                ?: return ProgressTrackerMeasurementState.Empty
            val lastProgress = getLastSqueezeMuscleProgressUseCase()
            val lastMeasurementText = lastProgress?.let { mapToLastMeasurementText(it) }
            // Data needs both the best duration and a last measurement text, so a missing last
            // measurement or a null mapped text also yields Empty.
            if (lastMeasurementText != null) {
                ProgressTrackerMeasurementState.Data(bestProgress.durationSeconds, lastMeasurementText)
            } else {
                ProgressTrackerMeasurementState.Empty
            }
        }
    }
}
