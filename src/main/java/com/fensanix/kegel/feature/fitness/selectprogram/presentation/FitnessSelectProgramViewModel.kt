/*
 * Drives the fitness program selection screen. At construction it reads the current program id and
 * the full program list, maps them into items and publishes them through viewState. selectLevel
 * rewrites the selection flags in that one state flow. saveCurrentProgram reads the selected item,
 * reports it to analytics, clears workout information for it and stores it as the current program,
 * then emits a one-shot close event.
 */
package com.fensanix.kegel.feature.fitness.selectprogram.presentation

import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.feature.fitness.common.domain.usecase.GetAllFitnessProgramListUseCase
import com.fensanix.kegel.feature.fitness.common.domain.usecase.GetCurrentFitnessProgramUseCase
import com.fensanix.kegel.feature.fitness.selectprogram.analytics.FitnessSelectProgramAnalyticsSender
import com.fensanix.kegel.feature.fitness.selectprogram.domain.usecase.ClearFitnessWorkoutInformationUseCase
import com.fensanix.kegel.feature.fitness.selectprogram.domain.usecase.SaveCurrentFitnessProgramUseCase
import com.fensanix.kegel.feature.fitness.selectprogram.presentation.mapper.mapToFitnessSelectProgramUIList
import com.fensanix.kegel.feature.fitness.selectprogram.presentation.model.FitnessSelectProgramViewState
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

class FitnessSelectProgramViewModel(
    private val getAllFitnessProgramListUseCase: GetAllFitnessProgramListUseCase,
    private val getCurrentFitnessProgramUseCase: GetCurrentFitnessProgramUseCase,
    private val saveCurrentFitnessProgramUseCase: SaveCurrentFitnessProgramUseCase,
    private val clearFitnessWorkoutInformationUseCase: ClearFitnessWorkoutInformationUseCase,
    private val analyticsSender: FitnessSelectProgramAnalyticsSender,
) : BaseViewModel() {

    /**
     * The item list starts as whatever init() gives and is replaced once loading finishes, so it
     * can still hold the initial items when the user first interacts.
     */
    private val _viewState: MutableStateFlow<FitnessSelectProgramViewState> =
        MutableStateFlow(FitnessSelectProgramViewState.init())
    val viewState: StateFlow<FitnessSelectProgramViewState>
        get() = _viewState.asStateFlow()

    /**
     * This is a default rendezvous channel, so send suspends until a collector takes the event,
     * and receiveAsFlow hands each event to only one collector.
     */
    private val _closeScreenEvent = Channel<Unit>()
    val closeScreenEvent: Flow<Unit> get() = _closeScreenEvent.receiveAsFlow()

    init {
        loadFitnessProgramData()
    }

    private fun loadFitnessProgramData() {
        viewModelScope.launch {
            // The current id is read first because the mapper needs it to build the items from the
            // list.
            val currentProgramId = getCurrentFitnessProgramUseCase()
            val fitnessProgramList = getAllFitnessProgramListUseCase()
            val items = fitnessProgramList.mapToFitnessSelectProgramUIList(currentProgramId)
            _viewState.update { state ->
                state.copy(items = items)
            }
        }
    }

    fun selectLevel(selectedProgramId: Int) {
        viewModelScope.launch {
            // Every item's isSelected is recomputed, which clears any earlier choice. With ids 1,
            // 2 and 3 and a selected id of 2, only item 2 is selected; an id that is not in the
            // list leaves no item selected.
            _viewState.update { state ->
                val selectedLevel = state.items
                    .map { item ->
                        item.copy(isSelected = item.id == selectedProgramId)
                    }
                state.copy(items = selectedLevel)
            }
        }
    }

    fun saveCurrentProgram() {
        // find takes the first selected item and gives null when none is selected.
        val selectedProgramId = _viewState.value.items
            .find { it.isSelected }?.id
        // This runs before the save coroutine is launched, so the current program read here is
        // still the previous one and gets paired with the new id.
        selectedProgramId?.let { selectedProgramId ->
            analyticsSender.sendDoneButtonClickedEvent(
                getCurrentFitnessProgramUseCase(),
                selectedProgramId
            )
        }
        viewModelScope.launch {
            selectedProgramId?.let { selectedProgramId ->
                clearOldProgramInformation(selectedProgramId)
                saveCurrentFitnessProgramUseCase(selectedProgramId)
            }
            // The close event is sent even when nothing was selected, so the screen closes without
            // saving.
            _closeScreenEvent.send(Unit)
        }
    }

    fun onScreenCreated() {
        analyticsSender.sendScreenShownEvent()
    }

    private suspend fun clearOldProgramInformation(selectedProgramId: Int) {
        clearFitnessWorkoutInformationUseCase(
            selectedProgramId
        )
    }
}
