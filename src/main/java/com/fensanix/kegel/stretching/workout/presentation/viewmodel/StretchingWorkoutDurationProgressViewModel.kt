/*
 * Keeps the elapsed workout time in milliseconds, driven by a TimeTicker. init must run before
 * start, resume or clear, because those use its lateinit scope; start and resume launch the ticker
 * in that scope. calculateWorkoutDuration resets the total to the summed durations of earlier
 * items, and timeFlow then adds 1000 to it on each tick.
 */
package com.fensanix.kegel.stretching.workout.presentation.viewmodel

import com.fensanix.kegel.utils.ticker.TimeTicker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class StretchingWorkoutDurationProgressViewModel(
    private val timeTicker: TimeTicker,
) {

    private var _currentWorkoutDuration = 0L

    private lateinit var coroutineScope: CoroutineScope
    private lateinit var times: List<Long>

    val currentTimeProgress: Long
        get() = _currentWorkoutDuration

    // Each tick of the ticker advances the workout duration by one second
    val timeFlow: Flow<Long>
        get() = timeTicker.timeFlow.map {
            // Every collector adds to the same total, so each emission turns 5000 into 6000.
            _currentWorkoutDuration += 1000

            _currentWorkoutDuration
        }

    fun init(
        scope: CoroutineScope,
        exerciseTimes: List<Long>,
    ) {
        coroutineScope = scope
        times = exerciseTimes

        timeTicker.init()
    }

    fun start(): Job = coroutineScope.launch {
        timeTicker.start()
    }

    fun pause() {
        timeTicker.pause()
    }

    fun resume(): Job = coroutineScope.launch {
        timeTicker.resume()
    }

    fun stop() {
        timeTicker.stop()
    }

    fun clear() {
        timeTicker.stop()
        coroutineScope.coroutineContext.cancelChildren()
    }

    fun calculateWorkoutDuration(currentMediaIndex: Int): Long {
        // Sums the items before the index: [10000, 20000, 30000] with index 2 gives 30000, and
        // index 0 gives 0.
        val result = times.take(currentMediaIndex).sum()

        _currentWorkoutDuration = result

        return result
    }
}
