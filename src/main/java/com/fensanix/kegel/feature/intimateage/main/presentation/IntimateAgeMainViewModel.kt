/*
 * Drives the intimate-age main screen. After an active-subscription check, it follows the
 * progress-stage flow and turns each stage into a MainScreenState held in a StateFlow: either a
 * live locked countdown built from timer events, or an unlocked list built from user age, addon
 * availability and the current time. When no age is available, the screen shows a NoWifi state.
 * Retry runs a sync that lasts at least three seconds and then rebuilds the unlocked state.
 * One-off navigation goes through a buffered channel read as a flow, while item clicks rewrite the
 * unlocked list inside the state. Nothing is observed until onScreenShown is called, so the state
 * stays at its initial value until then.
 */
package com.fensanix.kegel.feature.intimateage.main.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.common.sdk.system.TimeProvider
import com.fensanix.kegel.core.addons.domain.usecase.GetAddonFeaturesAvailabilityUseCase
import com.fensanix.kegel.core.intimateage.domain.model.stage.IntimateAgeFeatureUnlockState
import com.fensanix.kegel.core.intimateage.domain.model.stage.IntimateAgeProgressStage
import com.fensanix.kegel.core.intimateage.domain.model.sync.IntimateAgeDataSyncState
import com.fensanix.kegel.core.intimateage.domain.usecase.stage.IntimateAgeProgressStageUseCase
import com.fensanix.kegel.core.intimateage.domain.usecase.sync.SyncIntimateAgeDataUseCase
import com.fensanix.kegel.core.intimateage.domain.usecase.userage.IntimateAgeUserAgeUseCase
import com.fensanix.kegel.domain.usecase.subscription.HasAnyActiveSubscriptionUseCase
import com.fensanix.kegel.domain.usecase.userid.GetUserIdUseCase
import com.fensanix.kegel.feature.intimateage.common.analytics.mapToAnalyticsErrorReason
import com.fensanix.kegel.feature.intimateage.common.presentation.IntimateAgeTimerViewModel
import com.fensanix.kegel.feature.intimateage.common.presentation.converter.convertToTimerDigits
import com.fensanix.kegel.feature.intimateage.common.presentation.model.IntimateAgeTimerEvent
import com.fensanix.kegel.feature.intimateage.common.presentation.model.IntimateAgeTimerEvent.Finish
import com.fensanix.kegel.feature.intimateage.common.presentation.model.IntimateAgeTimerEvent.Tick
import com.fensanix.kegel.feature.intimateage.main.analytics.IntimateAgeMainAnalyticsSender
import com.fensanix.kegel.feature.intimateage.main.presentation.mappers.mapToIntimateAgeMainInsightsData
import com.fensanix.kegel.feature.intimateage.main.presentation.mappers.mapToUnlockedState
import com.fensanix.kegel.feature.intimateage.main.presentation.model.IntimateAgeMainEvent
import com.fensanix.kegel.feature.intimateage.main.presentation.model.IntimateAgeMainItemAction
import com.fensanix.kegel.feature.intimateage.main.presentation.model.IntimateAgeMainTimerState
import com.fensanix.kegel.feature.intimateage.main.presentation.model.IntimateAgeMainUnlockedItem
import com.fensanix.kegel.feature.intimateage.main.presentation.model.IntimateAgeMainViewState
import com.fensanix.kegel.feature.intimateage.main.presentation.model.LockedTimerState
import com.fensanix.kegel.feature.intimateage.main.presentation.model.MainScreenState
import com.fensanix.kegel.feature.intimateage.main.presentation.model.MainScreenState.LockedTimer
import com.fensanix.kegel.feature.intimateage.main.presentation.model.MainScreenState.NoWifi
import com.fensanix.kegel.feature.intimateage.main.presentation.model.MainScreenState.Unlocked
import com.fensanix.kegel.nowifi.view.model.NoWiFiViewState
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * The timer view model is injected as a plain dependency, and its events feed the locked-stage
 * screen flow.
 */
internal class IntimateAgeMainViewModel(
    private val intimateAgeTimerViewModel: IntimateAgeTimerViewModel,
    private val intimateAgeProgressStageUseCase: IntimateAgeProgressStageUseCase,
    private val userAgeUseCase: IntimateAgeUserAgeUseCase,
    private val addonFeaturesAvailabilityUseCase: GetAddonFeaturesAvailabilityUseCase,
    private val syncIntimateAgeDataUseCase: SyncIntimateAgeDataUseCase,
    private val getUserIdUseCase: GetUserIdUseCase,
    private val hasAnyActiveSubscriptionUseCase: HasAnyActiveSubscriptionUseCase,
    private val analyticsSender: IntimateAgeMainAnalyticsSender,
    private val timeProvider: TimeProvider,
) : ViewModel() {

    /**
     * Holds the stage collector so a repeated onScreenShown cancels the earlier collection instead
     * of running two collectors that both write the screen state.
     */
    private var observeStageJob: Job? = null
    /**
     * Lets onRetryClicked ignore taps while a retry is still running, so syncs never overlap.
     */
    private var retryJob: Job? = null

    private val _viewState = MutableStateFlow(IntimateAgeMainViewState.init)
    /**
     * Read-only view of the same state, so only this class can write the screen state.
     */
    val viewState: StateFlow<IntimateAgeMainViewState>
        get() = _viewState.asStateFlow()

    /**
     * A BUFFERED channel lets non-suspending trySend calls queue events before the screen collects
     * them; trySend fails and drops the event only once the buffer is full. receiveAsFlow hands
     * each event to a single collector, so an event is consumed once.
     */
    private val _event = Channel<IntimateAgeMainEvent>(Channel.BUFFERED)
    val event = _event
        .receiveAsFlow()

    private fun observeFeatureStage() {
        observeStageJob?.cancel()

        // distinctUntilChanged stops an equal stage from rebuilding the screen. flatMapLatest
        // cancels the previous stage's inner flow, so timer ticks stop as soon as the stage moves
        // to an unlocked one.
        observeStageJob = intimateAgeProgressStageUseCase.stage
            .distinctUntilChanged()
            .flatMapLatest { stage -> screenStateFlowFor(stage) }
            .onEach(::updateScreenState)
            .launchIn(viewModelScope)
    }

    private suspend fun screenStateFlowFor(stage: IntimateAgeProgressStage): Flow<MainScreenState> =
        when (stage) {
            // Every stage before the feature is unlocked shares one countdown flow, so switching
            // between these stages restarts timer mapping but keeps the same screen type.
            IntimateAgeProgressStage.NotStarted,
            IntimateAgeProgressStage.InIntro,
            IntimateAgeProgressStage.InSurvey,
            IntimateAgeProgressStage.InMeasurement,
            is IntimateAgeProgressStage.InTimer,
            is IntimateAgeProgressStage.InUnlockFeature,
            -> timerScreenStateFlow()
            // These stages emit a single resolved state and complete. Later changes arrive only
            // through a new stage emission, a retry or an item click.
            IntimateAgeProgressStage.InUnlockedFeature,
            is IntimateAgeProgressStage.InAgeRecount,
            -> flowOf(resolveUnlockedScreenState())
        }

    private suspend fun resolveUnlockedScreenState(): MainScreenState {
        // A missing age is shown as NoWifi with isLoading false, which is the state where the user
        // can retry.
        val age = userAgeUseCase.getUserAge() ?: return noWifiState(isLoading = false)
        // The stage is read again at call time, so it can differ from the stage that triggered
        // this call through the flow.
        val stage = intimateAgeProgressStageUseCase.getStage()
        return mapToUnlockedState(
            userAge = age,
            availability = addonFeaturesAvailabilityUseCase(),
            nowWithOffset = timeProvider.nowWithOffset,
            stage = stage,
        )
    }

    /**
     * A null user id becomes an empty string so NoWiFiViewState always gets a non-null value.
     */
    private fun noWifiState(isLoading: Boolean) = NoWifi(
        state = NoWiFiViewState(isLoading = isLoading, userId = getUserIdUseCase().orEmpty()),
    )

    fun onScreenShown() {
        // Analytics is sent whether or not the subscription check passes.
        sendScreenShownAnalytics()
        viewModelScope.launch {
            if (hasAnyActiveSubscriptionUseCase()) {
                observeFeatureStage()
            } else {
                // Without an active subscription, only the Billing event is sent and stage
                // observation never starts.
                _event.trySend(IntimateAgeMainEvent.Billing)
            }
        }
    }

    fun onRetryClicked() {
        if (retryJob?.isActive == true) return
        retryJob = viewModelScope.launch {
            // The loading NoWifi state is shown first so the user sees progress during the minimum
            // delay.
            updateScreenState(noWifiState(isLoading = true))
            when (val syncStatus = syncWithMinDelay()) {
                is IntimateAgeDataSyncState.Failed -> {
                    analyticsSender.sendSyncErrorEvent(
                        syncStatus.reason.mapToAnalyticsErrorReason()
                    )
                    // After a failed sync, the screen returns to the retryable NoWifi state.
                    updateScreenState(noWifiState(isLoading = false))
                }
                IntimateAgeDataSyncState.Idle,
                IntimateAgeDataSyncState.InProgress -> {
                    // Any non-failed status rebuilds the unlocked state directly, not through the
                    // stage flow. If the age is still missing, the screen falls back to NoWifi
                    // with isLoading false.
                    updateScreenState(resolveUnlockedScreenState())
                }
            }
        }
    }

    // waits at least RETRY_MIN_DELAY_SEC and for the first sync status that is not in progress
    private suspend fun syncWithMinDelay() = coroutineScope {
        // The sync runs in parallel with the delay, so the total wait is the longer of the two.
        // For example, a sync that finishes in 1 s returns at 3 s, and one that takes 5 s returns
        // at 5 s.
        val syncStatus = async {
            syncIntimateAgeDataUseCase()
            syncIntimateAgeDataUseCase.syncStatusFlow
                .first { it !is IntimateAgeDataSyncState.InProgress }
        }
        delay(RETRY_MIN_DELAY_SEC)
        // The InProgress filter means the awaited status is never InProgress.
        syncStatus.await()
    }

    private fun sendScreenShownAnalytics() {
        // Runs in its own coroutine so the suspending reads do not hold up the subscription check
        // in onScreenShown. The age may be null here.
        viewModelScope.launch {
            analyticsSender.sendScreenShownEvent(
                stage = intimateAgeProgressStageUseCase.getStage(),
                userAge = userAgeUseCase.getUserAge(),
            )
        }
    }

    fun openRecap(action: IntimateAgeMainItemAction) {
        when (action) {
            IntimateAgeMainItemAction.RECAP_SEVEN -> emitEvent(IntimateAgeMainEvent.OpenRecapSeven)
            IntimateAgeMainItemAction.RECAP_FOURTEEN -> emitEvent(
                IntimateAgeMainEvent.OpenRecapFourteen
            )
            // The final-survey item does not map to a fixed event; its destination depends on the
            // stored stage.
            IntimateAgeMainItemAction.TAKE_FINAL_SURVEY -> openUnlockStep()
        }
    }

    private fun openUnlockStep() {
        viewModelScope.launch {
            val stage = intimateAgeProgressStageUseCase.getStage()
            // The stage is read before sending, so the event matches the stage at tap time.
            _event.trySend(resolveUnlockStepEvent(stage))
        }
    }

    private fun resolveUnlockStepEvent(
        stage: IntimateAgeProgressStage
    ): IntimateAgeMainEvent = when (stage) {
        is IntimateAgeProgressStage.InUnlockFeature -> {
            // Only InUnlockFeature picks a step from its sub-state. For example, Measure opens the
            // unlock measurement.
            when (stage.state) {
                IntimateAgeFeatureUnlockState.Survey -> IntimateAgeMainEvent.OpenCongratsTwentyOne
                IntimateAgeFeatureUnlockState.Measure -> IntimateAgeMainEvent.OpenUnlockMeasure
                IntimateAgeFeatureUnlockState.Analyzing -> IntimateAgeMainEvent.OpenAnalyzing
            }
        }

        IntimateAgeProgressStage.InUnlockedFeature,
        IntimateAgeProgressStage.NotStarted,
        IntimateAgeProgressStage.InIntro,
        IntimateAgeProgressStage.InSurvey,
        IntimateAgeProgressStage.InMeasurement,
        is IntimateAgeProgressStage.InTimer,
        is IntimateAgeProgressStage.InAgeRecount -> {
            // Every other stage falls back to the same event as the Survey sub-state.
            IntimateAgeMainEvent.OpenCongratsTwentyOne
        }
    }

    fun updateAge() {
        viewModelScope.launch {
            val stage = intimateAgeProgressStageUseCase.getStage()
            // Mirrors openUnlockStep but routes through the age-recount steps.
            _event.trySend(resolveAgeRecountStepEvent(stage))
        }
    }

    private fun resolveAgeRecountStepEvent(
        stage: IntimateAgeProgressStage
    ): IntimateAgeMainEvent = when (stage) {
        is IntimateAgeProgressStage.InAgeRecount -> {
            // Only InAgeRecount picks a step from its sub-state. Analyzing opens the same screen
            // as in the unlock flow.
            when (stage.state) {
                IntimateAgeFeatureUnlockState.Survey -> IntimateAgeMainEvent.OpenRecountAvailable
                IntimateAgeFeatureUnlockState.Measure -> IntimateAgeMainEvent.OpenRecountMeasure
                IntimateAgeFeatureUnlockState.Analyzing -> IntimateAgeMainEvent.OpenAnalyzing
            }
        }

        IntimateAgeProgressStage.InUnlockedFeature,
        IntimateAgeProgressStage.InIntro,
        IntimateAgeProgressStage.InSurvey,
        IntimateAgeProgressStage.InMeasurement,
        is IntimateAgeProgressStage.InTimer,
        IntimateAgeProgressStage.NotStarted,
        is IntimateAgeProgressStage.InUnlockFeature -> {
            // Every other stage starts the recount from its first step.
            IntimateAgeMainEvent.OpenRecountAvailable
        }
    }

    fun onInfoClicked() {
        emitEvent(IntimateAgeMainEvent.OpenInfoStories)
    }

    private fun emitEvent(event: IntimateAgeMainEvent) {
        _event.trySend(event)
    }

    fun onItemClick(itemIndex: Int) {
        // update may rerun the lambda under contention, so it only computes a new state. If the
        // screen is not Unlocked or the index is out of range, the current state is returned
        // unchanged.
        _viewState.update {
            val unlockedState = it.mainScreenState as? Unlocked ?: return@update it
            val item = unlockedState.itemList.getOrNull(itemIndex) ?: return@update it
            val changedItem = onClicked(item)
            // Returning the same state when nothing changed leaves the StateFlow value equal, so
            // collectors get no new emission.
            if (item != changedItem) {
                it.copy(
                    mainScreenState = unlockedState.copy(
                        itemList = unlockedState.itemList.set(itemIndex, changedItem)
                    )
                )
            } else {
                it
            }
        }
    }

    /**
     * Expands one entry inside the first SurveyResults item in the unlocked list.
     */
    fun onSurveyResultItemClick(surveyResultIndex: Int) {
        _viewState.update {
            val unlockedState = it.mainScreenState as? Unlocked ?: return@update it
            // indexOfFirst gives -1 when there is no SurveyResults item, and getOrNull(-1) is
            // null, which leaves the state unchanged.
            val index = unlockedState.itemList
                .indexOfFirst { item -> item is IntimateAgeMainUnlockedItem.SurveyResults }
            val item = unlockedState.itemList.getOrNull(index) as?
                IntimateAgeMainUnlockedItem.SurveyResults ?: return@update it
            val surveyItem = item.items.getOrNull(surveyResultIndex) ?: return@update it
            // Entries only expand, never collapse. Clicking an already expanded entry produces an
            // equal copy, so the state is kept as is.
            val changedSurveyItem = surveyItem.copy(isExpanded = true)
            if (surveyItem != changedSurveyItem) {
                it.copy(
                    mainScreenState = unlockedState.copy(
                        itemList = unlockedState.itemList.set(
                            index,
                            item.copy(
                                items = item.items.set(surveyResultIndex, changedSurveyItem)
                            )
                        )
                    )
                )
            } else {
                it
            }
        }
    }

    private fun onClicked(item: IntimateAgeMainUnlockedItem): IntimateAgeMainUnlockedItem {
        // Non-Expandable items come back unchanged, which makes onItemClick a no-op for them.
        return (item as? IntimateAgeMainUnlockedItem.Expandable)?.expand() ?: item
    }

    private fun timerScreenStateFlow(): Flow<MainScreenState> {
        // Each timer event maps to a full locked screen state, so every tick replaces
        // mainScreenState.
        return intimateAgeTimerViewModel.events
            .map { mapTimerEventToScreenState(it) }
    }

    private fun mapTimerEventToScreenState(event: IntimateAgeTimerEvent): MainScreenState {
        return when (event) {
            is Tick -> buildTimerTickState(event)
            is Finish -> buildTimerFinishedState()
        }
    }

    private fun buildTimerTickState(event: Tick): MainScreenState = LockedTimer(
        state = LockedTimerState(
            timer = buildTimerState(event),
            insights = mapToIntimateAgeMainInsightsData(event.days + 1),
        )
    )

    /**
     * When the timer finishes, the countdown resets to Initial and insights use day 0 until the
     * stage flow moves on.
     */
    private fun buildTimerFinishedState(): MainScreenState = LockedTimer(
        state = LockedTimerState(
            timer = IntimateAgeMainTimerState.Initial,
            insights = mapToIntimateAgeMainInsightsData(0),
        )
    )

    private fun updateScreenState(screenState: MainScreenState) {
        // Only mainScreenState is replaced; every other field of the view state is kept.
        _viewState.update { it.copy(mainScreenState = screenState) }
    }

    private fun buildTimerState(event: Tick) = IntimateAgeMainTimerState(
        isVisible = true,
        days = convertToTimerDigits(event.days),
        hours = convertToTimerDigits(event.hours),
        minutes = convertToTimerDigits(event.minutes),
        seconds = convertToTimerDigits(event.seconds),
    )
}

/**
 * A Duration of three seconds, passed to the Duration overload of delay as the minimum length of a
 * retry.
 */
private val RETRY_MIN_DELAY_SEC = 3.toDuration(DurationUnit.SECONDS)
