/*
 * Builds the meditation main screen's state and its one-shot navigation events, and gates opening
 * a meditation behind an availability check. At construction, a coroutine combines three
 * subscribed streams (the how-it-works flag, non-empty category lists and recently launched
 * activities) into one ViewState.Initialized item list. Navigation and scroll requests go out
 * through channels exposed as flows, so each event reaches a single collector once. Opening a
 * meditation stores a pending action that runs at once when the activity is available, or later
 * through continueAfterSuccessBilling once the billing screen has been shown.
 */
package com.fensanix.kegel.feature.meditations.main.presentation

import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.common.sdk.system.TimeProvider
import com.fensanix.kegel.feature.meditations.common.domain.model.MeditationActivity
import com.fensanix.kegel.feature.meditations.common.domain.usecase.IsMeditationActivityAvailableUseCase
import com.fensanix.kegel.feature.meditations.common.domain.usecase.MeditationsDisableHowItWorksUseCase
import com.fensanix.kegel.feature.meditations.main.analytics.MeditationsMainAnalyticsSender
import com.fensanix.kegel.feature.meditations.main.domain.usecase.MeditationsCategoriesUseCase
import com.fensanix.kegel.feature.meditations.main.domain.usecase.SubscribeMeditationsHowItWorksEnabledUseCase
import com.fensanix.kegel.feature.meditations.main.domain.usecase.SubscribeMeditationsLaunchedActivitiesUseCase
import com.fensanix.kegel.feature.meditations.main.presentation.mappers.mapToMeditationActivityUIList
import com.fensanix.kegel.feature.meditations.main.presentation.mappers.mapToMeditationUIList
import com.fensanix.kegel.feature.meditations.main.presentation.model.MeditationCategoryData
import com.fensanix.kegel.feature.meditations.main.presentation.model.MeditationUI
import com.fensanix.kegel.feature.meditations.main.presentation.model.NavigationEvent
import com.fensanix.kegel.feature.meditations.main.presentation.model.RecentlyCheckOther
import com.fensanix.kegel.feature.meditations.main.presentation.model.ViewState
import com.fensanix.kegel.feature.meditations.meditation.domain.usecase.SetMeditationActivityOpenedTimeUseCase
import com.fensanix.kegel.framework.di.DispatcherProvider
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MeditationMainViewModel(
    private val meditationsDisableHowItWorksUseCase: MeditationsDisableHowItWorksUseCase,
    private val subscribeMeditationsHowItWorksEnabledUseCase: SubscribeMeditationsHowItWorksEnabledUseCase,
    private val subscribeMeditationsCategoriesUseCase: MeditationsCategoriesUseCase,
    private val setMeditationActivityOpenedTimeUseCase: SetMeditationActivityOpenedTimeUseCase,
    private val subscribeMeditationsLaunchedActivitiesUseCase: SubscribeMeditationsLaunchedActivitiesUseCase,
    private val timeProvider: TimeProvider,
    private val analyticsSender: MeditationsMainAnalyticsSender,
    private val isMeditationActivityAvailableUseCase: IsMeditationActivityAvailableUseCase,
    private val dispatcherProvider: DispatcherProvider,
) : BaseViewModel() {

    /**
     * Pending work for the last meditation the user tried to open. openMeditation overwrites it,
     * so only the latest request survives, and it is cleared after it runs.
     */
    private var continueAfterSuccessBillingAction: (suspend () -> Unit)? = null

    private val _viewState = MutableStateFlow<ViewState>(ViewState.NotInitialized)
    val viewState: StateFlow<ViewState> = _viewState.asStateFlow()
    /**
     * A default Channel has no buffer, so send suspends until the screen collects. For that reason
     * every send here happens inside a launched coroutine.
     */
    private val _event = Channel<NavigationEvent>()
    val event: Flow<NavigationEvent> = _event.receiveAsFlow()
    private val _scrollToFirstCategoryEvent = Channel<Boolean>()
    val scrollToFirstCategoryEvent: Flow<Boolean> = _scrollToFirstCategoryEvent.receiveAsFlow()

    init {
        collectItems()
    }

    private fun collectItems() {
        viewModelScope.launch(dispatcherProvider.default) {
            val flowHowItWorks = subscribeMeditationsHowItWorksEnabledUseCase()
            // Empty category emissions are dropped, so the state stays NotInitialized until at
            // least one category arrives.
            val flowCategories = subscribeMeditationsCategoriesUseCase.getFlow()
                .filter { it.isNotEmpty() }
            // combine waits until each of the three flows has emitted once, then rebuilds the
            // whole list whenever any of them changes.
            combine(
                flowHowItWorks,
                flowCategories,
                subscribeMeditationsLaunchedActivitiesUseCase.getMeditationsLaunchedActivitiesFlow(),
            ) { isHowItWorksEnabled, categories, recentlyLaunched ->
                _viewState.update {
                    // Items are ordered as the doctor card, then the recently launched block, then
                    // the categories. For example, with the flag on, two recent activities and
                    // three categories, the list is Doctor, RecentlyLaunched, then the mapped
                    // category items.
                    val list = mutableListOf<MeditationUI>()
                    if (isHowItWorksEnabled) {
                        list.add(MeditationUI.Doctor)
                    }
                    if (recentlyLaunched.isNotEmpty()) {
                        list.add(mapToRecentlyLaunched(recentlyLaunched))
                    }
                    list.addAll(categories.mapToMeditationUIList())
                    // The play button is visible only while the doctor card is hidden, so exactly
                    // one of the two is shown.
                    ViewState.Initialized(
                        isPlayButtonVisible = !isHowItWorksEnabled,
                        items = list
                    )
                }
            }.collect()
        }
    }

    fun onScreenCreated() {
        analyticsSender.sendScreenShownEvent()
    }

    fun disableHowItWorks() {
        analyticsSender.sendExpertSectionClosedEvent()
        viewModelScope.launch {
            meditationsDisableHowItWorksUseCase()
        }
    }

    fun onLearnMoreButtonClicked() {
        analyticsSender.sendLearnMoreButtonClickedEvent()
        emitHowItWorksEvent()
    }

    fun onPlayButtonClicked() {
        analyticsSender.sendPlayButtonClickedEvent()
        emitHowItWorksEvent()
    }

    fun openMeditation(meditationId: Int) {
        // The opened time is read when the action runs, not when the meditation is tapped. The
        // time is saved before the navigation event is sent.
        continueAfterSuccessBillingAction = {
            setMeditationActivityOpenedTimeUseCase(
                activityId = meditationId,
                openedTime = timeProvider.currentTimeMillis,
            )
            emitEvent(NavigationEvent.Meditation(meditationId))
        }
        viewModelScope.launch {
            // An unavailable activity leaves the action pending and sends the user to Billing
            // instead.
            if (isMeditationActivityAvailableUseCase(meditationId)) {
                invokeContinueAfterSuccessBilling()
            } else {
                emitEvent(NavigationEvent.Billing)
            }
        }
    }

    fun scrollToCategory() {
        viewModelScope.launch {
            val state = _viewState.value as? ViewState.Initialized
            // Sends true only when the state is initialized and its items contain the Doctor card.
            // Otherwise, including before initialization, it sends false.
            _scrollToFirstCategoryEvent.send(state?.items?.contains(MeditationUI.Doctor) == true)
        }
    }

    private fun mapToRecentlyLaunched(activities: List<MeditationActivity>): MeditationUI.RecentlyLaunched {
        val list = activities.mapToMeditationActivityUIList().toMutableList<MeditationCategoryData>()

        // A single recent activity is padded with a RecentlyCheckOther entry, while two or more
        // pass through unchanged. An empty list never reaches this point, because the caller
        // checks isNotEmpty first.
        if (list.size == 1) {
            list.add(RecentlyCheckOther)
        }

        return MeditationUI.RecentlyLaunched(list)
    }

    private fun emitHowItWorksEvent() {
        viewModelScope.launch {
            emitEvent(NavigationEvent.HowItWorks)
        }
    }

    private suspend fun emitEvent(
        event: NavigationEvent,
    ) {
        _event.send(event)
    }

    /**
     * If no action is pending, because it has already run or was never set, this does nothing.
     */
    fun continueAfterSuccessBilling() {
        viewModelScope.launch {
            invokeContinueAfterSuccessBilling()
        }
    }

    private suspend fun invokeContinueAfterSuccessBilling() {
        // The action is cleared only after it finishes, so repeated calls do not open the same
        // meditation twice.
        continueAfterSuccessBillingAction?.invoke()
        continueAfterSuccessBillingAction = null
    }
}

private const val CHECK_OTHER_PRACTICES_DISPLAYING_THRESHOLD = 1
