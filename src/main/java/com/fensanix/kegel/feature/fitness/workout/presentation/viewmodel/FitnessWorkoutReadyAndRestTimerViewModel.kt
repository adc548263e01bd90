/*
 * Runs a pausable countdown for ready and rest periods and publishes the time left as a TimerState
 * flow. The timer is built once in init through the injected factory with a one-second interval,
 * so every public method can use restTimer right after construction. Tick callbacks emit whole
 * seconds left, and the finish callback emits Finish. Until one of these fires, the flow holds
 * NotInitialized. Callers set the time in seconds, and increaseTimer lengthens a rest up to a
 * 120-second cap.
 */
package com.fensanix.kegel.feature.fitness.workout.presentation.viewmodel

import com.fensanix.kegel.framework.util.timer.CountDownTimerPaused
import com.fensanix.kegel.framework.util.timer.CountDownTimerPausedImpl

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class FitnessWorkoutReadyAndRestTimerViewModel(
    private val countDownTimerFactory: (Long, (Long) -> Unit, CountDownTimerPausedImpl.() -> Unit) -> CountDownTimerPaused
) {
    private val _timerState = MutableStateFlow<TimerState>(TimerState.NotInitialized)
    val timerState: StateFlow<TimerState>
        get() = _timerState.asStateFlow()

    private lateinit var restTimer: CountDownTimerPaused

    init {
        initTimer()
    }

    fun pauseTimer() = restTimer.pause()

    fun resumeTimer() = restTimer.resume()

    fun stopTimer() = restTimer.cancel()

    fun updateTimer(newSeconds: Int) =
        restTimer.updateTime(TimeUnit.SECONDS.toMillis(newSeconds.toLong()))

    fun startTimerIfNeeded(isNeedStart: Boolean) {
        if (isNeedStart) restTimer.start()
    }

    fun updateAndStartTimerIfNeeded(newSeconds: Int, isNeedStart: Boolean = true) {
        updateTimer(newSeconds)
        startTimerIfNeeded(isNeedStart)
    }

    fun increaseTimer(currentTimeSec: Int) {
        val secondsToIncrease = calculateTimeToIncrease(currentTimeSec)
        updateTimer(secondsToIncrease)
        // The new length is emitted here directly instead of waiting for the timer's tick
        // callback.
        updateState(TimerState.Tick(secondsToIncrease))
    }

    private fun initTimer() {
        // Rounding up keeps a partial second visible: 1500 ms shows 2, 1000 shows 1, and only 0
        // shows 0.
        restTimer = countDownTimerFactory(
            COUNTDOWN_INTERVAL_MS,
            { millisUntilFinished ->
                // Round remaining milliseconds up to whole seconds
                updateState(
                    TimerState.Tick(((millisUntilFinished + COUNTDOWN_INTERVAL_MS - 1) / COUNTDOWN_INTERVAL_MS).toInt())
                )
            },
            { updateState(TimerState.Finish) }
        )
    }

    /**
     * A StateFlow skips a value equal to its current one, so a repeated Tick with the same seconds
     * does not reach collectors again.
     */
    private fun updateState(value: TimerState) = _timerState.update { value }

    /**
     * Adds 10 seconds up to a limit of 120: 100 becomes 110, while 110 and 115 both become 120.
     */
    private fun calculateTimeToIncrease(currentTimeSec: Int): Int =
        if (currentTimeSec + REST_INCREASE_TIME_SECONDS < REST_THRESHOLD_SECONDS) {
            currentTimeSec + REST_INCREASE_TIME_SECONDS
        } else {
            REST_THRESHOLD_SECONDS
        }

    sealed class TimerState {
        data object NotInitialized : TimerState()
        data class Tick(val secUntilFinished: Int) : TimerState()
        data object Finish : TimerState()
    }
}

private const val COUNTDOWN_INTERVAL_MS = 1000L

private const val REST_INCREASE_TIME_SECONDS = 10

private const val REST_THRESHOLD_SECONDS = 120
