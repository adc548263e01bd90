/*
 * Drives the failed-workout screen, where closing it clears the stored workout-failed state.
 */
package com.fensanix.kegel.screens.main.trainig.fail.presentation

import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.screens.main.trainig.common.domain.usecase.KegelTrainingWorkoutFailedStateUseCase
import kotlinx.coroutines.launch

class KegelTrainingFailViewModel(
    private val kegelTrainingWorkoutFailedStateUseCase: KegelTrainingWorkoutFailedStateUseCase
) : BaseViewModel() {

    fun onScreenClose() {
        // The reset runs in viewModelScope, so it is cancelled if the ViewModel is cleared first.
        viewModelScope.launch {
            kegelTrainingWorkoutFailedStateUseCase.resetWorkoutProgressFailedState()
        }
    }

}
