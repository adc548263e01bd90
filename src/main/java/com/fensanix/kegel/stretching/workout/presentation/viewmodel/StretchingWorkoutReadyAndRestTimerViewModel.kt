/*
 * Wraps a pausable countdown timer and republishes its ticks and its completion as TimerEvent
 * values on a shared flow. init must be called first, because it stores the coroutine scope used
 * for every emission and builds the timer; any other method would throw on the uninitialized
 * lateinit timer. The timer is built with a one-second length, so callers set the real length
 * through updateTimer before starting it. increaseTimer adds capped rest time and emits the new
 * value at once.
 */
package com.fensanix.kegel.stretching.workout.presentation.viewmodel

import com.fensanix.kegel.framework.util.timer.CountDownTimerPaused
import com.fensanix.kegel.framework.util.timer.CountDownTimerPausedImpl
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

private const val COUNTDOWN_INTERVAL_MS = 1000L

/**
 * Seconds added by each increaseTimer call.
 */
private const val REST_INCREASE_TIME_SECONDS = 10

/**
 * Cap on rest after an increase; 115 + 10 = 125 becomes 120.
 */
private const val REST_THRESHOLD_SECONDS = 120

class StretchingWorkoutReadyAndRestTimerViewModel(
    private val countDownTimerFactory: (
        millisInFuture: Long,
        onTick: (millisUntilFinished: Long) -> Unit,
        onFinish: CountDownTimerPausedImpl.() -> Unit
    ) -> CountDownTimerPaused
) {
    /**
     * There is no replay or buffer, so events emitted while nothing collects are lost.
     */
    private val _timerEvent = MutableSharedFlow<TimerEvent>()
    val timerEvent: Flow<TimerEvent> = _timerEvent.asSharedFlow()

    private lateinit var scope: CoroutineScope
    private lateinit var restTimer: CountDownTimerPaused

    fun init(scope: CoroutineScope) {
        this.scope = scope
        initTimer()
    }

    fun pauseTimer() {
        restTimer.pause()
    }

    fun resumeTimer() {
        restTimer.resume()
    }

    fun stopTimer() {
        restTimer.cancel()
    }

    fun updateTimer(newSeconds: Int) {
        restTimer.updateTime(TimeUnit.SECONDS.toMillis(newSeconds.toLong()))
    }

    fun startTimerIfNeeded(isNeedStart: Boolean) {
        if (isNeedStart) {
            restTimer.start()
        }
    }

    fun updateAndStartTimerIfNeeded(newSeconds: Int, isNeedStart: Boolean = true) {
        updateTimer(newSeconds)
        startTimerIfNeeded(isNeedStart)
    }

    /**
     * The Tick is emitted here so the new value shows without waiting for the timer's next tick.
     */
    fun increaseTimer(currentTimeSec: Int) {
        val timeUntilSec = calculateTimeToIncrease(currentTimeSec)
        updateTimer(timeUntilSec)
        updateEvent(TimerEvent.Tick(timeUntilSec))
    }

    private fun initTimer() {
        restTimer = countDownTimerFactory(
            COUNTDOWN_INTERVAL_MS,
            {
                // Round the remaining milliseconds up to whole seconds
                val timeUntilSec = ((it + 999L) / 1000).toInt()
                // For example, 1001 ms shows 2 and 1000 ms shows 1.
                updateEvent(
                    TimerEvent.Tick(
                        timeUntilSec
                    )
                )
            },
            {
                updateEvent(TimerEvent.Finish)
            },
        )
    }

    private fun updateEvent(value: TimerEvent) {
        // Timer callbacks cannot suspend, so each event gets its own coroutine in the stored
        // scope.
        scope.launch {
            _timerEvent.emit(value)
        }
    }

    /**
     * For example, 50 gives 60, and 110 or more gives 120.
     */
    private fun calculateTimeToIncrease(currentTimeSec: Int): Int {
        val increased = currentTimeSec + REST_INCREASE_TIME_SECONDS
        return if (increased < REST_THRESHOLD_SECONDS) {
            increased
        } else {
            REST_THRESHOLD_SECONDS
        }
    }

    sealed class TimerEvent {
        data class Tick(
            val secUntilFinished: Int
        ) : TimerEvent()

        data object Finish : TimerEvent()
    }
}
