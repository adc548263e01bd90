/*
 * Backs the vibro trainings screen: creating it starts an insight fetch-and-cache on the IO
 * dispatcher and exposes the stored new-exercise flag as LiveData. newExerciseChecked clears that
 * flag only once the current goal is achieved.
 */
package com.fensanix.kegel.screens.main.vibrotrainings

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.framework.repository.InsightRepository
import com.fensanix.kegel.framework.storage.Storage

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VibroTrainingsViewModel(
    private val storage: Storage,
    insightRepository: InsightRepository
) : BaseViewModel() {

    private val isNewExerciseOpened: LiveData<Boolean>

    init {
        // Not awaited, so the constructor returns at once, and the job is cancelled along with
        // viewModelScope.
        viewModelScope.launch(Dispatchers.IO) {
            insightRepository.fetchAndCacheInsights()
        }
        isNewExerciseOpened = storage.isNewExerciseOpenedFlow.asLiveData()
    }

    fun isNewExerciseOpened(): LiveData<Boolean> {
        return isNewExerciseOpened
    }

    fun newExerciseChecked() {
        // While the goal is not achieved, the flag is left as it is.
        if (storage.isCurrentGoalAchieved)
            storage.newExerciseOpened = false
    }
}
