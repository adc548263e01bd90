package com.fensanix.kegel.base.progress

import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.framework.managers.exercise.ExerciseManager
import com.fensanix.kegel.framework.storage.Storage
import com.fensanix.kegel.model.Exercise

open class WorkoutProgressViewModel(
    private val storage: Storage,
    private val exerciseManager: ExerciseManager
) : BaseViewModel() {

    /**
     * Compares the ex list with the discovered exercises list and returns the exercises that
     * are NOT included in discovered list.
     * So basically this function comes up with a list of NEW exercises that have to be added
     * to the list of discovered exercises
     * */
    protected fun hasNewExercises(
        newExercises: List<String>
    ): Set<String> {
        // Every branch ends in a HashSet, so duplicate names collapse and input order is lost.
        val diffExercises = if (
            storage.discoveredExercises.containsAll(newExercises)
        ) {
            emptyList()
        } else if (storage.discoveredExercises.isNotEmpty()) {
            // Example: input [a, b, c] with discovered {b} gives {a, c}.
            newExercises.toHashSet() - storage.discoveredExercises
        } else {
            newExercises
        }

        return diffExercises.toHashSet()
    }

    protected fun addExercisesToDiscovered(
        newExercises: Set<String>
    ) {
        // Reassigned rather than mutated, so the storage setter receives the merged set.
        val updatedDiscovered = storage.discoveredExercises + newExercises
        storage.discoveredExercises = updatedDiscovered.toHashSet()
    }

    protected fun moveTempDiscoveredToDiscovered() {
        addExercisesToDiscovered(storage.tempDiscoveredExercises)
    }

    protected fun addExercisesAsTempDiscovered(newExercises: Set<String>) {
        // Replaces any earlier temp set instead of merging with it.
        storage.tempDiscoveredExercises = newExercises
    }

    protected fun fetchExerciseData(
        exercises: List<String>
    ): List<Exercise> {
        // Names the manager returns null for are dropped, so the result can be shorter than the
        // input.
        return exercises.mapNotNull {
            exerciseManager.getExerciseWithCurrentLevel(it)
        }
    }
}
