/*
 * Works out, once at construction, which exercises in the current session are new, then posts them
 * for logging. It finds the session from the month, day and session indices in storage.
 */
package com.fensanix.kegel.screens.main.excellentjob

import androidx.lifecycle.LiveData
import com.fensanix.kegel.base.SingleLiveEvent
import com.fensanix.kegel.base.progress.WorkoutProgressViewModel
import com.fensanix.kegel.framework.managers.exercise.ExerciseManager
import com.fensanix.kegel.framework.repository.UserProgressRepository
import com.fensanix.kegel.framework.storage.Storage

class ExcellentJobViewModel(
    private val userProgressRepository: UserProgressRepository,
    storage: Storage,
    exerciseManager: ExerciseManager
) : WorkoutProgressViewModel(storage, exerciseManager) {

    private val _startSessionsEvent = SingleLiveEvent<Int>()
    val startSessionsEvent: LiveData<Int> = _startSessionsEvent

    private val _logDiscoveredExercises = SingleLiveEvent<List<String>>()
    val logDiscoveredExercises: SingleLiveEvent<List<String>> = _logDiscoveredExercises

    init {
        val session = userProgressRepository.getSession(
            storage.currentMonth,
            storage.currentDay,
            storage.currentSession
        )
        // Rest entries are dropped so they are never reported as learned exercises.
        val exercises = session.exercises.filter { it != "Rest" }

        hasNewExercises(exercises)
            .run {
                // The list is posted even when it is empty; the fragment then logs nothing.
                _logDiscoveredExercises.postValue(toList())
                // Only a non-empty result is recorded as temporarily discovered.
                if (isNotEmpty()) addExercisesAsTempDiscovered(this)
            }
    }

    fun startWorkoutSession() {
        // The number comes from the repository rather than storage.currentSession, and postValue
        // allows the call from any thread.
        _startSessionsEvent.postValue(userProgressRepository.getCurrentSessionNumber())
    }
}
