/*
 * Tracks how far into the whole workout playback is, as one running total changed by two paths.
 * calculateWorkoutDuration sets the total to the summed durations of the steps before an index,
 * and each value from the ticker's flow then adds 1000 to it. init must run first, because it
 * stores the scope that start and resume launch into and the per-step durations.
 */
package com.fensanix.kegel.feature.fitness.workout.presentation.viewmodel

import com.fensanix.kegel.feature.fitness.workout.presentation.model.FitnessWorkoutUiData
import com.fensanix.kegel.utils.ticker.TimeTicker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class FitnessWorkoutDurationProgressViewModel(
    private val timeTicker: TimeTicker,
) {

    private lateinit var coroutineScope: CoroutineScope
    private lateinit var times: List<Long>

    private var _currentWorkoutDuration = 0L
    val currentTimeProgress: Long
        get() = _currentWorkoutDuration

    val timeFlow: Flow<Long>
        get() = timeTicker.timeFlow.map {
            // The total is changed inside map, so every collector of timeFlow adds to the same
            // counter; two collectors receiving the same tick would advance it twice.
            _currentWorkoutDuration += 1000
            _currentWorkoutDuration
        }

    fun init(
        scope: CoroutineScope,
        exerciseUiDataList: List<FitnessWorkoutUiData>,
    ) {
        this.coroutineScope = scope
        times = convertToWorkoutTimes(exerciseUiDataList)

        timeTicker.init()
    }

    fun start() =
        coroutineScope.launch {
            timeTicker.start()
        }

    fun pause() = timeTicker.pause()

    fun resume() =
        coroutineScope.launch {
            timeTicker.resume()
        }

    fun stop() = timeTicker.stop()

    fun clear() {
        timeTicker.stop()
        coroutineScope.coroutineContext.cancelChildren()
    }

    // sums the durations of all steps before the given index
    fun calculateWorkoutDuration(currentMediaIndex: Int): Long {
        // Example: step durations [30000, 0, 45000] with index 2 give 30000, and index 0 gives 0.
        // An index past the end sums every step.
        _currentWorkoutDuration = times.take(currentMediaIndex).sum()
        return _currentWorkoutDuration
    }

    // durations of the workout steps; rest steps count as zero
    private fun convertToWorkoutTimes(exerciseUiDataList: List<FitnessWorkoutUiData>) =
        exerciseUiDataList.map { uiData ->
            when (uiData) {
                is FitnessWorkoutUiData.Rest,
                is FitnessWorkoutUiData.RestSwitch -> 0L
                is FitnessWorkoutUiData.Exercise,
                is FitnessWorkoutUiData.Tutorial -> uiData.duration
            }
        }
}
