/*
 * Loads the exercise list once, off the main thread, and turns taps into navigation events. The
 * init block maps every exercise against the stored progress day and a first-session flag, then
 * replaces the initial state. A tap wraps the tutorial navigation in a PostBillingAction. The
 * handler either runs it at once or reports Skipped, and on Skipped the Billing event is sent
 * instead. processBillingPostAction later asks the handler to run whatever it deferred.
 */
package com.fensanix.kegel.screens.main.allexercises

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.base.action.data.PostBillingAction
import com.fensanix.kegel.base.action.handler.PostBillingActionHandler
import com.fensanix.kegel.domain.usecase.progress.HasVibroTrainingProgressUseCase
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.mappers.ExerciseItemProgressMapper
import com.fensanix.kegel.framework.repository.UserProgressRepository
import com.fensanix.kegel.model.AllExercisesData
import com.fensanix.kegel.model.ExerciseItem
import com.fensanix.kegel.screens.main.allexercises.model.NavigationEvent
import com.fensanix.kegel.screens.main.allexercises.model.ViewState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * All exercises with the user's progress on them. An exercise opens its tutorial only with a
 * subscription; without one the paywall is shown and the tutorial follows a purchase.
 */
class AllExercisesViewModel(
    private val userProgressRepository: UserProgressRepository,
    private val exerciseItemProgressMapper: ExerciseItemProgressMapper,
    private val hasVibroTrainingProgressUseCase: HasVibroTrainingProgressUseCase,
    private val postBillingActionHandler: PostBillingActionHandler,
    private val dispatcherProvider: DispatcherProvider,
) : ViewModel() {

    private val _viewState = MutableStateFlow(ViewState.initial)
    val viewState: StateFlow<ViewState> = _viewState.asStateFlow()

    /**
     * Channel() is a rendezvous channel read through receiveAsFlow, so each event goes to one
     * collector and send suspends until it is taken. Unlike a StateFlow, a delivered event is not
     * kept to be delivered again.
     */
    private val _event = Channel<NavigationEvent>()
    val event: Flow<NavigationEvent> = _event.receiveAsFlow()

    init {
        viewModelScope.launch(dispatcherProvider.io) {
            // No vibro training progress stored yet means this is the user's first session, and
            // the mapper receives that flag together with the progress day.
            val isFirstSession = !hasVibroTrainingProgressUseCase()
            val progress = userProgressRepository.getCurrentExercisesProgressDay()
            _viewState.value = ViewState(
                with(exerciseItemProgressMapper) { AllExercisesData.exercises.map(progress, isFirstSession) }
            )
        }
    }

    fun onExerciseClick(exercise: ExerciseItem) {
        viewModelScope.launch {
            val action = PostBillingAction.with { _event.send(NavigationEvent.OpenExerciseTutorial(exercise.nameId)) }
            // Skipped means the action did not run now, so the paywall is opened and the tutorial
            // waits for processDeferred.
            when (postBillingActionHandler.invokeOrDefer(action)) {
                PostBillingActionHandler.SubscriptionActionInvocationResult.Executed -> Unit
                PostBillingActionHandler.SubscriptionActionInvocationResult.Skipped -> _event.send(NavigationEvent.Billing)
            }
        }
    }

    /**
     * Call once billing has finished, so that a tutorial deferred by onExerciseClick opens.
     */
    fun processBillingPostAction() {
        viewModelScope.launch { postBillingActionHandler.processDeferred() }
    }
}
