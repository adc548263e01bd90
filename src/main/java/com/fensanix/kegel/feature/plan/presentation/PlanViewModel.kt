/*
 * Turns the plan data stream into screen state and one-off navigation events. On creation the view
 * model collects planDataFlow in its own scope. PlanViewStateBuilder renders each value into a
 * PlanViewState, which is published and then compared with the previous state to decide whether to
 * request a scroll to the top. User actions only push PlanEvent values into a small channel that
 * the screen reads.
 */
package com.fensanix.kegel.feature.plan.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.feature.plan.analytics.PlanAnalyticsSender
import com.fensanix.kegel.feature.plan.presentation.builder.PlanViewStateBuilder
import com.fensanix.kegel.feature.plan.presentation.model.PlanData
import com.fensanix.kegel.feature.plan.presentation.model.PlanEvent
import com.fensanix.kegel.feature.plan.presentation.model.PlanItem
import com.fensanix.kegel.feature.plan.presentation.model.PlanViewState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * These four values are used only by the scroll check: month 1, day 1, and a completed session
 * count moving from 0 to 1.
 */
private const val FIRST_MONTH = 1

private const val FIRST_DAY = 1

private const val INITIAL_SESSION_NUMBER = 0

private const val COMPLETED_SESSION_NUMBER = 1

class PlanViewModel(
    private val observePlanScreenData: ObservePlanScreenData,
    private val planAnalyticsSender: PlanAnalyticsSender,
    private val planViewStateBuilder: PlanViewStateBuilder,
) : ViewModel() {

    private val _viewState = MutableStateFlow(PlanViewState.Initial)
    val viewState: StateFlow<PlanViewState>
        get() = _viewState.asStateFlow()

    /**
     * With capacity 1 and trySend, an event sent while another is still uncollected is dropped
     * rather than queued; receiveAsFlow hands each event to a single collector.
     */
    private val _event = Channel<PlanEvent>(capacity = 1)
    val event: Flow<PlanEvent>
        get() = _event.receiveAsFlow()

    init {
        observePlanData()
    }

    private fun observePlanData() {
        viewModelScope.launch {
            observePlanScreenData.planDataFlow
                .collect { handleNewPlanData(it) }
        }
    }

    private fun handleNewPlanData(planData: PlanData) {
        val newViewState = planViewStateBuilder.buildViewState(planData)

        // Read before _viewState is overwritten below, otherwise the previous and new items would
        // be identical; null when a state holds no KegelTraining item.
        val prevKegelTraining =
            _viewState.value.items.filterIsInstance<PlanItem.KegelTraining>().firstOrNull()
        val newKegelTraining =
            newViewState.items.filterIsInstance<PlanItem.KegelTraining>().firstOrNull()

        _viewState.value = newViewState

        computeAndEmitScrollEvent(prevKegelTraining, newKegelTraining)
    }

    // Scrolls to the top once the very first session of the plan has just been completed.
    private fun computeAndEmitScrollEvent(
        prevKegelTraining: PlanItem.KegelTraining?,
        newKegelTraining: PlanItem.KegelTraining?,
    ) {
        // Example: a previous item at month 1, day 1, completed 0 and a new item at month 1, day
        // 1, completed 1 give true. A missing item on either side gives false, as do later updates
        // where both items already show 1.
        val isDayChangedToFirst =
            prevKegelTraining != null &&
                prevKegelTraining.month == FIRST_MONTH &&
                prevKegelTraining.day == FIRST_DAY &&
                prevKegelTraining.progress.completedSessionNumber == INITIAL_SESSION_NUMBER &&
                newKegelTraining?.let { it.month == FIRST_MONTH && it.day == FIRST_DAY && it.progress.completedSessionNumber == COMPLETED_SESSION_NUMBER } ?: false
        if (isDayChangedToFirst) {
            sendEvent(PlanEvent.ScrollToTop)
        }
    }

    fun startSignIn() {
        sendEvent(PlanEvent.OpenSignInWith)
    }

    fun startSignUp() {
        sendEvent(PlanEvent.OpenChooseRegisterType)
    }

    fun openKegelTraining() {
        sendEvent(PlanEvent.OpenKegelTraining)
    }

    fun openMeditations() {
        sendEvent(PlanEvent.OpenMeditations)
    }

    fun openStretching() {
        sendEvent(PlanEvent.OpenStretching)
    }

    fun openFitness() {
        sendEvent(PlanEvent.OpenFitness)
    }

    fun openIntimateAge() {
        sendEvent(PlanEvent.OpenIntimateAge)
    }

    /**
     * Only reports the screen to analytics and does not touch view state or events.
     */
    fun onScreenCreated() {
        planAnalyticsSender.sendScreenShownEvent()
    }

    private fun sendEvent(event: PlanEvent) {
        _event.trySend(event)
    }
}
