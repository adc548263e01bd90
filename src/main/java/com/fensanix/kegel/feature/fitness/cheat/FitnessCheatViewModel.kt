/*
 * Holds UI state with the count of completed fitness workouts, loading it from a use case when
 * created and again after workout information is cleared. The view model exposes a read-only
 * StateFlow, and only updateFitnessCompleteWorkoutCounts writes to it, by copying the current
 * state with the new count. Resetting the first-session flag goes straight to the repository and
 * does not refresh the state.
 */
package com.fensanix.kegel.feature.fitness.cheat

import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.core.fitness.domain.repository.FitnessFirstSessionRepository
import com.fensanix.kegel.feature.fitness.cheat.model.FitnessCheatViewState
import com.fensanix.kegel.feature.fitness.common.domain.usecase.GetFitnessWorkoutCompletesCountUseCase
import com.fensanix.kegel.feature.fitness.selectprogram.domain.usecase.ClearFitnessWorkoutInformationUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

private const val INVALID_COMPLETE_WORKOUT_COUNT = -1

class FitnessCheatViewModel(
    private val clearWorkoutInformationUseCase: ClearFitnessWorkoutInformationUseCase,
    private val fitnessFirstSessionRepository: FitnessFirstSessionRepository,
    private val getFitnessWorkoutCompletesCountUseCase: GetFitnessWorkoutCompletesCountUseCase,
) : BaseViewModel() {

    private val _viewState: MutableStateFlow<FitnessCheatViewState> =
        MutableStateFlow(FitnessCheatViewState.initial)
    val viewState: StateFlow<FitnessCheatViewState> = _viewState

    init {
        // Loads the count once at construction; until that coroutine finishes, observers see the
        // initial count of 0.
        viewModelScope.launch { updateFitnessCompleteWorkoutCounts() }
    }

    fun clearCompleteWorkoutsCount() {
        viewModelScope.launch {
            clearWorkoutInformationUseCase(INVALID_COMPLETE_WORKOUT_COUNT)
            // Runs after the clear call returns in the same coroutine, so the count is re-read
            // only once clearing has finished.
            updateFitnessCompleteWorkoutCounts()
        }
    }

    fun clearWasFirstSessionCompleted() {
        viewModelScope.launch { fitnessFirstSessionRepository.resetIsFirstSessionCompleted() }
    }

    private suspend fun updateFitnessCompleteWorkoutCounts() {
        val completeCount = getFitnessWorkoutCompletesCountUseCase()
        _viewState.update { viewState -> viewState.copy(completeCounts = completeCount) }
    }

}
