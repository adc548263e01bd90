/*
 * Steps through a list of exercise ids, alternating between moving forward and stepping back.
 * show() posts the current id with true, or finishExerciseEvent once past the end. While no next()
 * has followed the last show(), show() steps back instead, posting the previous id with false, or
 * goBackEvent at index 0. next() advances the index only after such a show. With ids [5, 7]: show
 * posts (5, true), next moves to 1, show posts (7, true), next moves to 2, and show posts finish.
 */
package com.fensanix.kegel.screens.main.discover

import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.base.SingleLiveEvent

class ShowDiscoveredExerciseViewModel : BaseViewModel() {

    private var currentExerciseIndex = 0
    private val exercises = mutableListOf<Int>()
    private var showNext = true

    val showExerciseEvent = SingleLiveEvent<Pair<Int, Boolean>>()
    val finishExerciseEvent = SingleLiveEvent<Unit?>()
    val goBackEvent = SingleLiveEvent<Unit?>()

    /**
     * Appends to any ids already held.
     */
    fun start(exercises: List<Int>) {
        this.exercises.addAll(exercises)
    }

    fun show() {
        if (showNext) {
            showNext = false
            if (currentExerciseIndex < exercises.size) {
                showExerciseEvent.postValue(exercises[currentExerciseIndex] to true)
            } else {
                finishExerciseEvent.postValue(Unit)
            }
        } else {
            if (currentExerciseIndex > 0) {
                currentExerciseIndex--
                showExerciseEvent.postValue(exercises[currentExerciseIndex] to false)
            } else {
                goBackEvent.postValue(Unit)
            }
        }
    }

    fun next() {
        if (!showNext) {
            currentExerciseIndex++
        }
        showNext = true
    }
}
