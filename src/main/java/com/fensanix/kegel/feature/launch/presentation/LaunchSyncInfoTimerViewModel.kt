/*
 * Runs one-shot countdowns in a scope supplied by the caller and emits TimerEvents on a shared
 * flow. init must be called before startTimer, or the lateinit scope throws. A Main start emits
 * StartMainProgress after 2000 ms, then EndMainProgress after another 5000 ms. An Error start
 * emits EndErrorProgress after 3000 ms.
 */
package com.fensanix.kegel.feature.launch.presentation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * start picks its branch by comparing against these values, so the three delays must stay
 * distinct.
 */
private const val START_ERROR_TIMER_DELAY = 3000L
private const val START_MAIN_LOADING_DELAY = 5000L
private const val START_MAIN_TIMER_DELAY = 2000L

class LaunchSyncInfoTimerViewModel {
    private var job: Job? = null
    private lateinit var scope: CoroutineScope

    /**
     * Uses the default settings, with no replay or buffer, so an event emitted while nothing
     * collects is dropped.
     */
    private val _timerFlow = MutableSharedFlow<TimerEvent>()
    val timerFlow: Flow<TimerEvent> get() = _timerFlow

    /**
     * False before any start, after stop, and once the countdown coroutine finishes.
     */
    fun isTimerActive(): Boolean {
        return job?.isActive == true
    }

    fun init(coroutineScope: CoroutineScope) {
        scope = coroutineScope
    }

    fun startTimer(source: StartTimerSource) {
        val startDelay = when (source) {
            StartTimerSource.Error -> START_ERROR_TIMER_DELAY
            StartTimerSource.Main -> START_MAIN_TIMER_DELAY
        }
        // Overwrites the stored reference, so stop and isTimerActive act only on the most recent
        // launch.
        job = scope.launch {
            start(startDelay)
        }
    }

    fun stop() {
        job?.cancel()
        job = null
    }

    /**
     * The branch depends on the delay just waited. The main path calls start again with the
     * loading delay to reach its second event.
     */
    private suspend fun start(startDelay: Long) {
        delay(startDelay)
        when (startDelay) {
            START_MAIN_TIMER_DELAY -> {
                emitEvent(TimerEvent.StartMainProgress)
                start(START_MAIN_LOADING_DELAY)
            }

            START_MAIN_LOADING_DELAY -> {
                emitEvent(TimerEvent.EndMainProgress)
            }

            START_ERROR_TIMER_DELAY -> {
                emitEvent(TimerEvent.EndErrorProgress)
            }

            else -> {}
        }
    }

    private suspend fun emitEvent(event: TimerEvent) {
        _timerFlow.emit(event)
    }

    enum class StartTimerSource {
        Main,
        Error
    }

    enum class TimerEvent {
        StartMainProgress,
        EndMainProgress,
        EndErrorProgress,
    }
}
