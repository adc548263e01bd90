/*
 * Holds the state for a stretching cheat screen and turns button actions into repository and
 * use-case calls. The state flow starts from StretchingCheatViewState.init, and construction
 * starts a load of the completed-workout count. The other public methods start writes and return
 * at once; the view model never waits for them. All of this work runs in viewModelScope, so it is
 * cancelled when the view model is cleared.
 */
package com.fensanix.kegel.stretching.cheat

import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.stretching.cheat.model.StretchingCheatViewState
import com.fensanix.kegel.stretching.feedback.domain.usecase.GetStretchingWorkoutCompletesCountUseCase
import com.fensanix.kegel.stretching.selectprogram.domain.usecase.ClearWorkoutInformationUseCase
import com.fensanix.kegel.stretching.tutorial.domain.repository.StretchingTutorialRepository
import com.fensanix.kegel.stretching.whatisstetching.domain.StretchingHowItWorksRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * This fixed value is passed to the clear use case in place of a real count.
 */
private const val INVALID_COMPLETE_WORKOUT_COUNT = -1

class StretchingCheatViewModel(
    private val stretchingHowItWorksRepository: StretchingHowItWorksRepository,
    private val stretchingTutRepository: StretchingTutorialRepository,
    private val clearWorkoutInformationUseCase: ClearWorkoutInformationUseCase,
    private val getStretchingWorkoutCompletesCountUseCase: GetStretchingWorkoutCompletesCountUseCase,
) : BaseViewModel() {

    /**
     * Only this class writes here; screens see it read-only through viewState.
     */
    private val _viewState: MutableStateFlow<StretchingCheatViewState> = MutableStateFlow(
        StretchingCheatViewState.init
    )
    val viewState: StateFlow<StretchingCheatViewState> get() = _viewState

    init {
        // Until the use case returns, collectors see the count from StretchingCheatViewState.init.
        loadCompletesCount()
    }

    private fun loadCompletesCount() {
        viewModelScope.launch {
            val completesCount = getStretchingWorkoutCompletesCountUseCase()
            // Because update copies the current state, fields other than completesCount are kept.
            _viewState.update { it.copy(completesCount = completesCount) }
        }
    }

    fun clearHowItWorksProgress() {
        launchInIO { stretchingHowItWorksRepository.setHowItWorksAsEnabled() }
    }

    fun setTutorialAsWatched() {
        launchInIO { stretchingTutRepository.setIsTutorialWatched(value = true) }
    }

    fun setTutorialAsNotWatched() {
        launchInIO {
            // Both writes run in one coroutine, so the flag is set before the index becomes 0.
            stretchingTutRepository.setIsTutorialWatched(value = false)
            stretchingTutRepository.setTutorialWatchedIndex(value = 0)
        }
    }

    fun skipTutorial() {
        // The watched flag is left unchanged; only the index becomes 100.
        launchInIO { stretchingTutRepository.setTutorialWatchedIndex(value = 100) }
    }

    fun clearCompleteWorkoutsCount() {
        viewModelScope.launch {
            val nullableCompletesCount = INVALID_COMPLETE_WORKOUT_COUNT

            // viewState is not refreshed after this call, so completesCount keeps its earlier
            // value.
            clearWorkoutInformationUseCase(nullableCompletesCount)
        }
    }

    /**
     * Each call starts its own coroutine on Dispatchers.IO, so writes from separate calls may
     * finish in any order.
     */
    private fun launchInIO(block: suspend () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) { block() }
    }
}
