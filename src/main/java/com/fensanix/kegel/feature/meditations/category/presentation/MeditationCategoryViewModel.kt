/*
 * Drives a meditation category screen by exposing one category, picked by id from the categories
 * stream and mapped for display, and by turning meditation taps into one-shot navigation events.
 * Opening a meditation stores a pending action that records the open time and then navigates. The
 * action runs at once if access is available; otherwise a billing event is sent and the action
 * waits for continueAfterSuccessBilling.
 */
package com.fensanix.kegel.feature.meditations.category.presentation

import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.common.sdk.system.TimeProvider
import com.fensanix.kegel.feature.meditations.category.presentation.model.NavigationEvent
import com.fensanix.kegel.feature.meditations.common.domain.usecase.IsMeditationActivityAvailableUseCase
import com.fensanix.kegel.feature.meditations.main.domain.usecase.MeditationsCategoriesUseCase
import com.fensanix.kegel.feature.meditations.main.presentation.mappers.mapToMeditationCategoryUI
import com.fensanix.kegel.feature.meditations.main.presentation.model.MeditationUI
import com.fensanix.kegel.feature.meditations.meditation.domain.usecase.SetMeditationActivityOpenedTimeUseCase
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class MeditationCategoryViewModel(
    categoryId: Int,
    subscribeMeditationsCategoriesUseCase: MeditationsCategoriesUseCase,
    private val setMeditationActivityOpenedTimeUseCase: SetMeditationActivityOpenedTimeUseCase,
    private val timeProvider: TimeProvider,
    private val isMeditationActivityAvailableUseCase: IsMeditationActivityAvailableUseCase
) : BaseViewModel() {

    /**
     * The id must appear in every emitted list, because first throws when nothing matches; until
     * the first emission, collectors see the initial placeholder.
     */
    val category: Flow<MeditationUI.Category> = subscribeMeditationsCategoriesUseCase.getFlow()
        .map { categories -> mapToMeditationCategoryUI(categories.first { it.id == categoryId }) }
        .stateIn(viewModelScope, SharingStarted.Lazily, MeditationUI.Category.initial)

    /**
     * With the default rendezvous channel, send suspends until a collector receives, and each
     * event reaches only one collector.
     */
    private val _event = Channel<NavigationEvent>()
    val event
        get() = _event.receiveAsFlow()

    // Pending action, run once access is available (directly or after a successful purchase)
    private var continueAfterSuccessBillingAction: (suspend () -> Unit)? = null

    fun openMeditation(meditationId: Int) {
        // This replaces any earlier pending action, so only the latest tapped meditation is opened
        // after billing.
        continueAfterSuccessBillingAction = {
            setMeditationActivityOpenedTimeUseCase(meditationId, timeProvider.currentTimeMillis)
            _event.send(NavigationEvent.Meditation(meditationId))
        }

        viewModelScope.launch {
            if (isMeditationActivityAvailableUseCase(meditationId)) {
                invokeContinueAfterSuccessBilling()
            } else {
                _event.send(NavigationEvent.Billing)
            }
        }
    }

    fun continueAfterSuccessBilling() {
        viewModelScope.launch {
            invokeContinueAfterSuccessBilling()
        }
    }

    private suspend fun invokeContinueAfterSuccessBilling() {
        continueAfterSuccessBillingAction?.invoke()
        // Clearing after the run makes a repeated continueAfterSuccessBilling call do nothing.
        continueAfterSuccessBillingAction = null
    }
}
