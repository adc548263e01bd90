/*
 * Emits a Unit on timeFlow about once per second, with ticks aligned to whole seconds of elapsed
 * time since startTime. pause cancels the loop and records the elapsed time. resume shifts
 * startTime back by that amount, so the tick phase survives the pause. start and resume suspend
 * until another coroutine cancels the loop with stop or pause.
 */
package com.fensanix.kegel.common.ticker

import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

private const val TIME_TRACKER_INTERVAL = 1000L

class TimeTicker {

    private var job: Job? = null

    private var startTime = 0L

    private var pausedTime = 0L

    private val _timeFlow = MutableSharedFlow<Unit>()
    val timeFlow: Flow<Unit> = _timeFlow.asSharedFlow()

    fun init() {
        resetTime()
    }

    /**
     * coroutineScope waits for its launched child, so the caller stays suspended for as long as
     * the loop runs.
     */
    private suspend fun startCountingJob() = coroutineScope {
        job = launch {
            while (isActive) {
                // Wait until the next whole interval measured from startTime
                delay(TIME_TRACKER_INTERVAL - (System.currentTimeMillis() - startTime) % TIME_TRACKER_INTERVAL)
                _timeFlow.emit(Unit)
            }
        }
    }

    fun pause() {
        cancelJob()
        pausedTime = System.currentTimeMillis() - startTime
    }

    suspend fun resume() {
        stop()
        // For example, pausing 2500 ms after start and resuming sets startTime 2500 ms back, so
        // the next tick fires 500 ms later.
        startTime = System.currentTimeMillis() - pausedTime
        startCountingJob()
    }

    suspend fun start() {
        stop()
        resetTime()
        startTime = System.currentTimeMillis()
        startCountingJob()
    }

    fun stop() {
        cancelJob()
    }

    private fun cancelJob() {
        job?.cancel()
        job = null
    }

    private fun resetTime() {
        startTime = 0L
        pausedTime = 0L
    }
}
