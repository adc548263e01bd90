/*
 * Drives the main stretching screen: it keeps a StateFlow of ViewState fed by three combined
 * domain flows and sends one-shot NavigationEvent values through a channel. A start request first
 * passes a purchase or addon check, then a tutorial-watched check. Only then does a single tracked
 * job launch stretching, and cancelling downloads cancels that job and resets the launch button to
 * DEFAULT. The end of the stretching tutorial video, seen on the shared info-video event stream,
 * starts stretching once.
 */
package com.fensanix.kegel.stretching.main.presentation

import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.core.addons.domain.usecase.HasStretchingAddonUseCase
import com.fensanix.kegel.core.info.domain.InfoVideoBusinessEventSubscriber
import com.fensanix.kegel.domain.usecase.purchase.HasActivePurchasesUseCase
import com.fensanix.kegel.stretching.common.domain.usecase.DisableHowItWorksUseCase
import com.fensanix.kegel.stretching.common.domain.usecase.GetCurrentStretchingProgramUseCase
import com.fensanix.kegel.stretching.common.domain.usecase.GetStretchingTutorialIsWatchedUseCase
import com.fensanix.kegel.stretching.common.domain.usecase.SubscribeIsShowExerciseTutorialEnabledUseCase
import com.fensanix.kegel.stretching.common.domain.usecase.ToggleIsShowExerciseTutorialEnabledUseCase
import com.fensanix.kegel.stretching.main.analytics.StretchingMainAnalyticsSender
import com.fensanix.kegel.stretching.main.domain.usecase.CancelDownloadingUseCase
import com.fensanix.kegel.stretching.main.domain.usecase.StartStretchingUseCase
import com.fensanix.kegel.stretching.main.domain.usecase.SubscribeHowItWorksEnabledUseCase
import com.fensanix.kegel.stretching.main.presentation.model.LaunchState
import com.fensanix.kegel.stretching.main.presentation.model.MainStretchingUI
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.update

private const val MAIN_STRETCHING_VIDEO_URI = "file:///android_asset/stretching/cover_placeholder.mp4"

class MainStretchingViewModel(
    private val subscribeHowItWorksEnabledUseCase: SubscribeHowItWorksEnabledUseCase,
    private val disableHowItWorksUseCase: DisableHowItWorksUseCase,
    private val getCurrentStretchingProgramUseCase: GetCurrentStretchingProgramUseCase,
    val startStretchingUseCase: StartStretchingUseCase,
    private val cancelDownloadingUseCase: CancelDownloadingUseCase,
    private val getStretchingTutorialIsWatchedUseCase: GetStretchingTutorialIsWatchedUseCase,
    private val hasActivePurchasesUseCase: HasActivePurchasesUseCase,
    private val analyticsSender: StretchingMainAnalyticsSender,
    private val subscribeIsShowExerciseTutorialEnabledUseCase: SubscribeIsShowExerciseTutorialEnabledUseCase,
    private val toggleIsShowExerciseTutorialEnabledUseCase: ToggleIsShowExerciseTutorialEnabledUseCase,
    private val infoVideoBusinessEventSubscriber: InfoVideoBusinessEventSubscriber,
    private val hasStretchingAddonUseCase: HasStretchingAddonUseCase,
) : BaseViewModel() {

    /**
     * Holds only the most recently launched stretching job. startStretching cancels and replaces
     * it, and cancelDownloading cancels it, so no earlier tracked launch keeps running.
     */
    var startStretchingJob: Job? = null

    val _viewState = MutableStateFlow(ViewState.init())
    /**
     * Created with no capacity, so it is a rendezvous channel: send suspends until the screen
     * receives the event. Through receiveAsFlow, each event reaches a single collector.
     */
    private val _event = Channel<NavigationEvent>()

    /**
     * Property initializers and init blocks run in source order, so _viewState and _event,
     * declared above, are already set when these launches start.
     */
    init {
        collectItems()
        subscribeToTutorialStoryEvent()
    }

    val viewState: StateFlow<ViewState>
        get() = _viewState.asStateFlow()
    val event: Flow<NavigationEvent>
        get() = _event.receiveAsFlow()

    private fun collectItems() {
        // The work of the combined lambda lies in updateStretchingItems. collect() with no action
        // only keeps the chain running for as long as viewModelScope lives.
        viewModelScope.launch {
            // The state updates only after each of the three flows has emitted at least once.
            combine(
                subscribeHowItWorksEnabledUseCase(),
                getCurrentStretchingProgramUseCase(),
                subscribeIsShowExerciseTutorialEnabledUseCase(),
            ) { isHowItWorksEnabled, program, isShowExerciseTutorialEnabled ->
                updateStretchingItems(isHowItWorksEnabled, program, isShowExerciseTutorialEnabled)
            }.distinctUntilChanged()
                .collect()
        }
    }

    /**
     * Suspends while startStretchingDataFlow keeps emitting and hands each value to a
     * LoadingDataCollector bound to this view model. It must be called from a coroutine.
     */
    suspend fun collectLoadingData() {
        startStretchingUseCase.startStretchingDataFlow
            .collect(LoadingDataCollector(this))
    }

    fun onStartStretchingClicked() {
        analyticsSender.sendStartButtonClickedEvent()

        viewModelScope.launch {
            // An active purchase always starts stretching; otherwise the addon decides. Example:
            // no purchase and no addon gives Billing, while no purchase with the addon gives
            // startStretching().
            when {
                hasActivePurchasesUseCase() -> startStretching()
                !hasStretchingAddonUseCase() -> emitEvent(NavigationEvent.Billing)
                else -> startStretching()
            }
        }
    }

    fun startStretching() {
        viewModelScope.launch {
            // An unwatched tutorial sends the Tutorial event instead. When the stretching tutorial
            // video ends, subscribeToTutorialStoryEvent calls this method again.
            val isWatched = getStretchingTutorialIsWatchedUseCase.invoke()
            if (isWatched) {
                // The old job is cancelled before the reference is replaced; otherwise it would
                // keep running with nothing left able to cancel it.
                startStretchingJob?.cancel()
                startStretchingJob = viewModelScope.launch {
                    launchStretchingJobs(this)
                }
            } else {
                emitEvent(NavigationEvent.Tutorial)
            }
        }
    }

    fun disableHowItWorks() {
        analyticsSender.sendExpertSectionClosedEvent()

        viewModelScope.launch {
            disableHowItWorksUseCase()
        }
    }

    fun cancelDownloading() {
        // The job is cancelled at once, before the coroutine below runs the cancel use case and
        // then resets every Launch item's button to DEFAULT.
        startStretchingJob?.cancel()

        viewModelScope.launch {
            cancelDownloadingUseCase()
            updateLaunchState(LaunchState.DEFAULT)
        }
    }

    fun onScreenCreated() {
        analyticsSender.sendScreenShownEvent()
    }

    fun onLearnMoreButtonClicked() {
        analyticsSender.sendLearnMoreButtonClickedEvent()
        emitHowItWorksEventAndCancelDownloading()
    }

    fun onPlayButtonClicked() {
        analyticsSender.sendPlayButtonClickedEvent()
        emitHowItWorksEventAndCancelDownloading()
    }

    fun onChangeLevelButtonClicked() {
        viewModelScope.launch {
            emitEvent(NavigationEvent.SelectProgram)
        }
    }

    /**
     * Unlike onStartStretchingClicked, only an active purchase starts stretching here; the addon
     * is not checked, and without a purchase nothing happens.
     */
    fun handleBillingResult() {
        viewModelScope.launch {
            val hasActivePurchases = hasActivePurchasesUseCase()
            if (hasActivePurchases) {
                startStretching()
            }
        }
    }

    /**
     * The HowItWorks send runs in its own coroutine and does not wait for the cancel use case
     * launched by cancelDownloading.
     */
    private fun emitHowItWorksEventAndCancelDownloading() {
        cancelDownloading()

        viewModelScope.launch {
            emitEvent(NavigationEvent.HowItWorks)
        }
    }

    /**
     * update may rerun the lambda if the state changed meanwhile, so the mapping has no side
     * effects. Every Launch item gets the new state and the other items stay as they are; with an
     * empty list, as after ViewState.init, nothing changes.
     */
    fun updateLaunchState(launchState: LaunchState) {
        _viewState.update { current ->
            val updatedItems = current.items.map { item ->
                when (item) {
                    is MainStretchingUI.Launch -> item.copy(btnState = launchState)
                    else -> item
                }
            }
            current.copy(items = updatedItems)
        }
    }

    suspend fun emitEvent(value: NavigationEvent) {
        _event.send(value)
    }

    private fun subscribeToTutorialStoryEvent() {
        viewModelScope.launch {
            // Only the stretching tutorial's end starts stretching, once; take(1) then ends this
            // collector.
            TutorialEndVideoFilterFlow(infoVideoBusinessEventSubscriber.event)
                .take(1)
                .collect { startStretching() }
        }

        // A second subscription on the same event stream hands each event that passes
        // TutorialEventFilterFlow to TutorialStoryEventCollector.
        viewModelScope.launch {
            TutorialEventFilterFlow(infoVideoBusinessEventSubscriber.event)
                .collect(TutorialStoryEventCollector(this@MainStretchingViewModel))
        }
    }

    fun toggleAutoSkipTutorial() {
        viewModelScope.launch {
            toggleIsShowExerciseTutorialEnabledUseCase()
        }
    }

    data class ViewState(
        val videoUri: String,
        val isPlayButtonVisible: Boolean,
        val items: List<MainStretchingUI>
    ) {
        companion object {
            /**
             * Starting state before any domain flow emits: the placeholder cover video, a hidden
             * play button and no items.
             */
            fun init(): ViewState {
                return ViewState(
                    videoUri = "file:///android_asset/stretching/cover_placeholder.mp4",
                    isPlayButtonVisible = false,
                    items = listOf()
                )
            }
        }
    }

    /**
     * Each value is sent once through _event and is received by a single collector.
     */
    sealed class NavigationEvent {
        data object Workout : NavigationEvent()
        data object Billing : NavigationEvent()
        data object SelectProgram : NavigationEvent()
        data object HowItWorks : NavigationEvent()
        data object NoWiFi : NavigationEvent()
        data object Tutorial : NavigationEvent()
    }
}
