/*
 * Base view model for checklist story screens. It exposes and changes the sound-playback flag
 * through the injected ChecklistSoundStateViewModel, and it lets callers start fetching the
 * checklist videos through the use case.
 */
package com.fensanix.kegel.screens.trainingchecklist

import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.domain.usecase.checklist.FetchChecklistVideosUseCase
import com.fensanix.kegel.feature.checklist.common.presentation.ChecklistSoundStateViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

open class BaseStoryChecklistViewModel(
    private val fetchChecklistVideosUseCase: FetchChecklistVideosUseCase,
    private val checklistSoundStateViewModel: ChecklistSoundStateViewModel,
) : BaseViewModel() {

    /**
     * The getter reads the delegate's flow on every access and keeps no copy.
     */
    val mediaPlaybackEnabledState: Flow<Boolean>
        get() = checklistSoundStateViewModel.isPlaybackSoundEnabledFlow

    fun toggleSound(isSoundEnabled: Boolean) {
        // Runs in viewModelScope, so the call returns at once and the work is cancelled when this
        // view model is cleared.
        viewModelScope.launch {
            checklistSoundStateViewModel.toggleSound(isSoundEnabled)
        }
    }

    /**
     * Suspends until the use case finishes, so the caller decides the scope; any result is
     * discarded.
     */
    suspend fun loadChecklistVideoList() {
        fetchChecklistVideosUseCase()
    }
}
