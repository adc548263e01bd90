/*
 * Shows the stretching programs, lets the user mark one as selected and saves it as the current
 * program. On creation the view model loads the current program and the full list into viewState.
 * selectLevel only edits that in-memory list. saveCurrentProgram reads the selected item from the
 * list, clears old workout data, stores the new id and then signals the screen to close through
 * closeScreenEvent.
 */
package com.fensanix.kegel.stretching.selectprogram.presentation

import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.stretching.selectprogram.analytics.StretchingSelectProgramAnalyticsSender
import com.fensanix.kegel.stretching.selectprogram.domain.usecase.ClearWorkoutInformationUseCase
import com.fensanix.kegel.stretching.selectprogram.domain.usecase.GetAllStretchingProgramListUseCase
import com.fensanix.kegel.stretching.selectprogram.domain.usecase.GetCurrentProgramUseCase
import com.fensanix.kegel.stretching.selectprogram.domain.usecase.SaveCurrentProgramUseCase
import com.fensanix.kegel.stretching.selectprogram.presentation.mappers.convertToStretchingSelectProgramUIList
import com.fensanix.kegel.stretching.selectprogram.presentation.model.StretchingSelectProgramUI
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class StretchingSelectProgramViewModel(
    private val getAllStretchingProgramListUseCase: GetAllStretchingProgramListUseCase,
    private val getCurrentProgramUseCase: GetCurrentProgramUseCase,
    private val saveCurrentProgramUseCase: SaveCurrentProgramUseCase,
    private val clearWorkoutInformationUseCase: ClearWorkoutInformationUseCase,
    private val analyticsSender: StretchingSelectProgramAnalyticsSender,
) : BaseViewModel() {

    /**
     * Screen state, which stays empty until the load started in init finishes.
     */
    data class ViewState(val items: List<StretchingSelectProgramUI>) {
        companion object {
            fun init() = ViewState(emptyList())
        }
    }

    private val _viewState: MutableStateFlow<ViewState> = MutableStateFlow(ViewState.init())
    val viewState: StateFlow<ViewState> = _viewState.asStateFlow()
    /**
     * A default Channel is rendezvous, so the send in saveCurrentProgram suspends until the screen
     * collects closeScreenEvent.
     */
    private val _closeScreenEvent = Channel<Unit>()
    val closeScreenEvent: Flow<Unit> = _closeScreenEvent.receiveAsFlow()

    init {
        loadStretchingProgramData()
    }

    private fun loadStretchingProgramData() {
        viewModelScope.launch {
            // The current program is fetched first so the mapper can mark which list item starts
            // selected.
            val currentProgram = getCurrentProgramUseCase()
            val programList = getAllStretchingProgramListUseCase()
            _viewState.update {
                it.copy(items = programList.convertToStretchingSelectProgramUIList(currentProgram))
            }
        }
    }

    fun selectLevel(selectedProgramId: Int) {
        viewModelScope.launch {
            // Exactly one item ends up selected when the id exists. For example, ids 1, 2, 3 with
            // selectedProgramId 2 leave only item 2 selected, while an unknown id leaves none
            // selected.
            _viewState.update { state ->
                state.copy(items = state.items.map { it.copy(isSelected = it.id == selectedProgramId) })
            }
        }
    }

    fun saveCurrentProgram() {
        val selectedProgram = _viewState.value.items.firstOrNull { it.isSelected }?.id
        // Runs before the save coroutine starts, so prevLevelId still reads the old current
        // program.
        selectedProgram?.run {
            analyticsSender.sendDoneButtonClickedEvent(
                prevLevelId = getCurrentProgramUseCase.invoke(),
                nextLevelId = this,
            )
        }
        viewModelScope.launch {
            // With no selected item, nothing is cleared or saved, yet the screen still closes.
            selectedProgram?.let {
                clearOldProgramInformation(it) // Need to delete all info before set new program
                saveCurrentProgramUseCase(it)
            }
            _closeScreenEvent.send(Unit)
        }
    }

    fun onScreenCreated() {
        analyticsSender.sendScreenShownEvent()
    }

    private suspend fun clearOldProgramInformation(selectedProgramId: Int) {
        clearWorkoutInformationUseCase(selectedProgramId)
    }

}
