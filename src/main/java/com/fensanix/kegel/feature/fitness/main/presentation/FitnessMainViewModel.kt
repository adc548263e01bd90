/*
 * Runs the fitness main screen by combining the current program with the tutorial setting into one
 * view state, and by sending one-shot navigation events through a channel. A start request checks
 * purchases and the fitness addon, then opens a job that starts the workout and collects its
 * progress in parallel. Progress updates the button inside the launch state, and Start or NoWiFi
 * data ends the loading with a navigation event. The one startFitnessJob is shared by start, both
 * cancel paths and the NoWiFi branch, so a new start cancels the previous one.
 */
package com.fensanix.kegel.feature.fitness.main.presentation

import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.core.addons.domain.usecase.HasFitnessAddonUseCase
import com.fensanix.kegel.domain.usecase.purchase.HasActivePurchasesUseCase
import com.fensanix.kegel.feature.fitness.common.domain.usecase.SubscribeIsFitnessShowExerciseTutorialEnabledUseCase
import com.fensanix.kegel.feature.fitness.common.domain.usecase.ToggleIsFitnessShowExerciseTutorialEnabledUseCase
import com.fensanix.kegel.feature.fitness.main.analytics.FitnessMainAnalyticsSender
import com.fensanix.kegel.feature.fitness.main.domain.model.StartFitnessData
import com.fensanix.kegel.feature.fitness.main.domain.usecase.StartFitnessUseCase
import com.fensanix.kegel.feature.fitness.main.domain.usecase.SubscribeCurrentFitnessProgramUseCase
import com.fensanix.kegel.feature.fitness.main.presentation.mapper.mapToFitnessMainExercises
import com.fensanix.kegel.feature.fitness.main.presentation.mapper.mapToFitnessMainLaunchState
import com.fensanix.kegel.feature.fitness.main.presentation.model.FitnessMainLaunchState
import com.fensanix.kegel.feature.fitness.main.presentation.model.FitnessMainViewState
import com.fensanix.kegel.feature.fitness.main.presentation.model.LaunchState
import com.fensanix.kegel.stretching.main.domain.usecase.CancelDownloadingUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class FitnessMainViewModel(
    private val subscribeCurrentFitnessProgramUseCase: SubscribeCurrentFitnessProgramUseCase,
    private val subscribeIsFitnessShowExerciseTutorialEnabledUseCase: SubscribeIsFitnessShowExerciseTutorialEnabledUseCase,
    private val toggleIsFitnessShowExerciseTutorialEnabledUseCase: ToggleIsFitnessShowExerciseTutorialEnabledUseCase,
    private val startFitnessUseCase: StartFitnessUseCase,
    private val cancelDownloadingUseCase: CancelDownloadingUseCase,
    private val hasActivePurchasesUseCase: HasActivePurchasesUseCase,
    private val analyticsSender: FitnessMainAnalyticsSender,
    private val hasFitnessAddonUseCase: HasFitnessAddonUseCase
) : BaseViewModel() {

    /**
     * Holds the current start attempt. Each startFitness call replaces it, and cancelDownloading,
     * cancelFitnessStart and NoWiFi data cancel it.
     */
    private var startFitnessJob: Job? = null

    private val _viewState = MutableStateFlow(FitnessMainViewState.initial)
    val viewState: StateFlow<FitnessMainViewState>
        get() = _viewState.asStateFlow()

    /**
     * A default Channel has no buffer, so send suspends until a collector takes the event, and
     * receiveAsFlow hands each event to one collector only.
     */
    private val _event = Channel<NavigationEvent>()
    val event: Flow<NavigationEvent>
        get() = _event.receiveAsFlow()

    init {
        collectItems()
    }

    /**
     * The combine lambda writes into _viewState and returns Unit, so the bare collect only keeps
     * the flow alive. The state is rebuilt whenever either source emits.
     */
    private fun collectItems() {
        viewModelScope.launch {
            subscribeCurrentFitnessProgramUseCase()
                .combine(
                    subscribeIsFitnessShowExerciseTutorialEnabledUseCase()
                ) { program, isShowExerciseTutorialEnabled ->
                    _viewState.update {
                        it.copy(
                            launchState = program.mapToFitnessMainLaunchState(),
                            exerciseItems = program.mapToFitnessMainExercises(),
                            isAutoSkipTutorialEnabled = isShowExerciseTutorialEnabled
                        )
                    }
                }.distinctUntilChanged()
                .collect()
        }
    }

    /**
     * Purchases are checked first. Without one, a missing addon sends the user to billing, and an
     * owned addon is enough to start. For example, no purchase but the addon present leads to
     * startFitness.
     */
    fun onStartFitnessClicked() {
        analyticsSender.sendStartButtonClickedEvent()
        viewModelScope.launch {
            if (hasActivePurchasesUseCase()) {
                startFitness()
            } else if (!hasFitnessAddonUseCase()) {
                emitEvent(NavigationEvent.Billing)
            } else {
                startFitness()
            }
        }
    }

    fun onScreenCreated() {
        analyticsSender.sendScreenShownEvent()
    }

    fun onChangeLevelButtonClicked() {
        viewModelScope.launch {
            emitEvent(NavigationEvent.SelectProgram)
        }
    }

    fun toggleAutoSkipTutorial() {
        viewModelScope.launch {
            toggleIsFitnessShowExerciseTutorialEnabledUseCase()
        }
    }

    private suspend fun emitEvent(event: NavigationEvent) {
        _event.send(event)
    }

    /**
     * The previous job is cancelled before the new one is stored. Progress collection and the
     * start call run as children of one job, so a single cancel stops both.
     */
    fun startFitness() {
        viewModelScope.launch {
            startFitnessJob?.cancel()
            startFitnessJob = viewModelScope.launch {
                launch {
                    collectLoadingData()
                }
                launch {
                    startFitnessUseCase()
                }
            }
        }
    }

    /**
     * The job is cancelled before the use case runs, so no later progress update from it can
     * overwrite the Default state set afterwards.
     */
    fun cancelDownloading() {
        startFitnessJob?.cancel()
        viewModelScope.launch {
            cancelDownloadingUseCase()
            updateLaunchState(LaunchState.Default)
        }
    }

    /**
     * Only an active purchase starts the workout here; the addon is not checked on this path.
     */
    fun handleBillingResult() {
        viewModelScope.launch {
            if (hasActivePurchasesUseCase()) {
                startFitness()
            }
        }
    }

    /**
     * This collect does not end on its own and runs until startFitnessJob is cancelled. After
     * Start it keeps listening, because the job is left running.
     */
    private suspend fun collectLoadingData() {
        startFitnessUseCase.startFitnessDataFlow.collect { data ->
            when (data) {
                is StartFitnessData.Start -> {
                    emitEvent(NavigationEvent.Workout)
                    updateLaunchState(LaunchState.Default)
                }
                is StartFitnessData.NoWiFi -> {
                    startFitnessJob?.cancel()
                    emitEvent(NavigationEvent.NoWiFi)
                    updateLaunchState(LaunchState.Default)
                }
                is StartFitnessData.LoadingData -> updateLaunchState(
                    launchState = LaunchState.Progress(data.percent)
                )
            }
        }
    }

    /**
     * Requires the current launchState to be FitnessMainLaunchState.Update, because the cast
     * throws otherwise. Only its btnState is replaced.
     */
    private fun updateLaunchState(launchState: LaunchState) {
        _viewState.update { currentState ->
            val state = currentState.launchState as FitnessMainLaunchState.Update
            currentState.copy(launchState = state.copy(btnState = launchState))
        }
    }

    fun openFAQScreen() {
        viewModelScope.launch {
            analyticsSender.sendFAQShownEvent()
            emitEvent(NavigationEvent.FAQ)
        }
    }

    /**
     * Unlike cancelDownloading, this calls the start use case's cancel and leaves the launch state
     * unchanged.
     */
    fun cancelFitnessStart() {
        startFitnessJob?.cancel()
        startFitnessUseCase.cancel()
    }

    /**
     * One-off destinations that the screen receives through event, each delivered once.
     */
    sealed class NavigationEvent {
        data object NoWiFi : NavigationEvent()
        data object Workout : NavigationEvent()
        data object Billing : NavigationEvent()
        data object FAQ : NavigationEvent()
        data object SelectProgram : NavigationEvent()
    }

}
