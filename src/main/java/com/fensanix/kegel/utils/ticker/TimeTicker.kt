/*
 * Emits Unit on timeFlow once per second of running time, with each tick aligned to when counting
 * began and kept aligned across pause and resume. start and resume suspend while ticking runs,
 * because the job is launched inside coroutineScope. Calling pause or stop from elsewhere cancels
 * the job and lets them return.
 */
package com.fensanix.kegel.utils.ticker

import java.lang.System.currentTimeMillis
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

private const val TIME_TRACKER_INTERVAL = 1000L

class TimeTicker {
    private var startTime = 0L
    private var pausedTime = 0L

    private var job: Job? = null

    /**
     * This flow has no replay or buffer, so ticks emitted while nothing is collecting are dropped.
     */
    private val _timeFlow = MutableSharedFlow<Unit>()
    val timeFlow: Flow<Unit> = _timeFlow.asSharedFlow()

    fun init() {
        resetTime()
    }

    suspend fun start() {
        stop()
        resetTime()
        startTime = currentTimeMillis()
        startCountingJob()
    }

    fun pause() {
        cancelJob()
        pausedTime = currentTimeMillis() - startTime
    }

    suspend fun resume() {
        stop()
        // Moving startTime back by the paused amount makes elapsed time continue from where pause
        // left it.
        startTime = currentTimeMillis() - pausedTime
        startCountingJob()
    }

    fun stop() {
        cancelJob()
    }

    private fun resetTime() {
        startTime = 0L
        pausedTime = 0L
    }

    private fun cancelJob() {
        job?.cancel()
        job = null
    }

    private suspend fun startCountingJob() = coroutineScope {
        job = launch {
            while (isActive) {
                // Delay until the next full interval counted from startTime
                val elapsedTime = currentTimeMillis() - startTime
                // For example, an elapsed time of 2300 ms gives 1000 - 300 = 700 ms, so the tick
                // lands at 3000 ms.
                val nextInvocationTime = TIME_TRACKER_INTERVAL - elapsedTime % TIME_TRACKER_INTERVAL
                delay(nextInvocationTime)

                _timeFlow.emit(Unit)
            }
        }
    }

}
