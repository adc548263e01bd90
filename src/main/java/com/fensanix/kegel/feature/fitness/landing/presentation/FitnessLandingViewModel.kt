/*
 * Holds the fitness landing screen's state and turns user actions into analytics calls and
 * one-shot navigation events. Construction starts loading items from the use case, maps them to UI
 * items, publishes them through viewState, then tells the scroll controller the last index. Scroll
 * positions reported by the UI go to the same controller. Its scrolledPercent is attached to the
 * continue and close analytics events before the matching navigation event is sent over the
 * channel.
 */
package com.fensanix.kegel.feature.fitness.landing.presentation

import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.feature.fitness.landing.analytics.FitnessLandingAnalyticsSender
import com.fensanix.kegel.feature.fitness.landing.domain.usecase.GetFitnessLandingDataUseCase
import com.fensanix.kegel.feature.fitness.landing.presentation.mapper.mapToUIItems
import com.fensanix.kegel.feature.fitness.landing.presentation.model.FitnessLandingViewState
import com.fensanix.kegel.feature.fitness.landing.ui.controllers.FitnessLandingScrollUiController
import com.fensanix.kegel.feature.fitness.landing.ui.model.FitnessLandingNavigationSource
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class FitnessLandingViewModel(
    private val source: FitnessLandingNavigationSource,
    private val getFitnessLandingDataUseCase: GetFitnessLandingDataUseCase,
    private val analyticsSender: FitnessLandingAnalyticsSender,
    private val fitnessLandingScrollUiController: FitnessLandingScrollUiController,
) : BaseViewModel() {

    private val _viewState = MutableStateFlow(FitnessLandingViewState.init())
    val viewState: StateFlow<FitnessLandingViewState> = _viewState.asStateFlow()

    /**
     * The default channel has no buffer, so each send suspends in its coroutine until a collector
     * takes the event. receiveAsFlow hands each event to one collector only, and nothing is
     * replayed to later collectors.
     */
    private val _event = Channel<NavigationEvent>()
    val event: Flow<NavigationEvent> = _event.receiveAsFlow()

    init {
        loadData()
    }

    fun showContinueButton() {
        // Screens opened from FitnessInfo never show the continue button, so the call does nothing
        // there.
        if (source == FitnessLandingNavigationSource.FitnessInfo) return

        _viewState.update { it.copy(isContinueButtonVisible = true) }
    }

    private fun loadData() {
        viewModelScope.launch {
            val data = getFitnessLandingDataUseCase().mapToUIItems()
            _viewState.update {
                it.copy(dataList = data)
            }
            // Passes the last index, for example 9 for ten items; an empty list gives -1.
            fitnessLandingScrollUiController.updateTotalItemPosition(data.size - 1)
        }
    }

    fun onContinueClicked() {
        analyticsSender.sendContinueEvent(fitnessLandingScrollUiController.scrolledPercent.toString())
        emitEvent(NavigationEvent.Continue)
    }

    fun sendScreenShownEvent() {
        analyticsSender.sendShownEvent()
    }

    fun onCloseClicked() {
        analyticsSender.sendCloseEvent(fitnessLandingScrollUiController.scrolledPercent.toString())
        emitEvent(NavigationEvent.Close)
    }

    private fun emitEvent(event: NavigationEvent) {
        viewModelScope.launch {
            _event.send(event)
        }
    }

    fun updateViewedItemPosition(viewedPosition: Int) {
        fitnessLandingScrollUiController.updateViewedItemPosition(viewedPosition)
    }

    sealed class NavigationEvent {
        data object Continue : NavigationEvent()

        data object Close : NavigationEvent()
    }
}
