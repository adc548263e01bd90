/*
 * Keeps the workout controls visible on demand and hides them again after a countdown. One timer
 * is created in the constructor with a 3000 ms time, an empty callback taking a Long, and a block
 * that publishes a hidden state; every call shares it. show cancels that timer and publishes a
 * visible state. Outside portrait, show then restarts the countdown, so each show in landscape
 * starts a fresh 3000 ms.
 */
package com.fensanix.kegel.feature.fitness.workout.presentation.viewmodel

import com.fensanix.kegel.feature.fitness.workout.presentation.model.ControlsVisibilityState
import com.fensanix.kegel.framework.util.timer.CountDownTimerPaused
import com.fensanix.kegel.framework.util.timer.CountDownTimerPausedImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

private const val COUNTDOWN_INTERVAL_MS = 3000L

class FitnessWorkoutControlsVisibilityViewModel(
    private val countDownTimerFactory: (Long, (Long) -> Unit, CountDownTimerPausedImpl.() -> Unit) -> CountDownTimerPaused,
) {
    private val _controlsVisibilityState: MutableStateFlow<ControlsVisibilityState> =
        MutableStateFlow(ControlsVisibilityState.NotInitialized)

    val controlsVisibilityState: StateFlow<ControlsVisibilityState>
        get() = _controlsVisibilityState.asStateFlow()

    private lateinit var timer: CountDownTimerPaused

    init {
        initTimer()
    }

    @Suppress("EmptyFunctionBlock")
    private fun initTimer() {
        timer = countDownTimerFactory(COUNTDOWN_INTERVAL_MS, {}) {
            emitChangeControlsVisibilityEvent(isVisible = false)
        }
    }

    fun show(isPortraitOrientation: Boolean) {
        // Cancelling first stops an earlier countdown from hiding the controls just after they are
        // shown again.
        timer.cancel()
        emitChangeControlsVisibilityEvent(isVisible = true)

        if (isPortraitOrientation) {
            return
        }

        updateAndStartTimer()
    }

    fun updateAndStartTimer() {
        // Sets the time to the full 3000 ms before start rather than relying on whatever a
        // previous run left behind.
        timer.updateTime(COUNTDOWN_INTERVAL_MS)
        timer.start()
    }

    private fun emitChangeControlsVisibilityEvent(isVisible: Boolean) {
        _controlsVisibilityState.update {
            ControlsVisibilityState.Update(isVisible = isVisible)
        }
    }
}
