/*
 * Tracks whether the workout controls are shown, publishing NotInitialized until the first change
 * and Update states after that. A pausable timer is built once in init, and its second callback
 * hides the controls, while its (Long) callback does nothing. show cancels that timer and makes
 * the controls visible, and only in landscape does it restart the three-second timer so they hide
 * again.
 */
package com.fensanix.kegel.stretching.workout.presentation.viewmodel

import com.fensanix.kegel.framework.util.timer.CountDownTimerPaused
import com.fensanix.kegel.framework.util.timer.CountDownTimerPausedImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class StretchingWorkoutControlsVisibilityViewModel(
    private val countDownTimerFactory: (Long, (Long) -> Unit, CountDownTimerPausedImpl.() -> Unit) -> CountDownTimerPaused,
) {

    private lateinit var timer: CountDownTimerPaused
    private val _controlsVisibilityState = MutableStateFlow<ControlsVisibilityState>(ControlsVisibilityState.NotInitialized)
    val controlsVisibilityState: StateFlow<ControlsVisibilityState>
        get() = _controlsVisibilityState.asStateFlow()

    init {
        initTimer()
    }

    private fun initTimer() {
        timer = countDownTimerFactory(
            COUNTDOWN_INTERVAL_MS,
            {},
            {
                emitChangeControlsVisibilityEvent(visibility = false)
            },
        )
    }

    fun show(isPortraitOrientation: Boolean) {
        timer.cancel()
        emitChangeControlsVisibilityEvent(visibility = true)
        // Portrait returns right after the cancel, so the controls stay shown with no hide
        // pending.
        if (isPortraitOrientation) return

        updateAndStartTimer()
    }

    fun updateAndStartTimer() {
        // Sets the full interval before starting, so each call restarts the delay.
        timer.updateTime(COUNTDOWN_INTERVAL_MS)
        timer.start()
    }

    private fun emitChangeControlsVisibilityEvent(visibility: Boolean) {
        _controlsVisibilityState.update { ControlsVisibilityState.Update(isVisible = visibility) }
    }
}

private const val COUNTDOWN_INTERVAL_MS = 3000L
