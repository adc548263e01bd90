/*
 * Publishes a three-phase analyzing countdown as a StateFlow that starts in PhaseOne, which
 * carries the total duration. start launches one coroutine in the caller's scope that moves the
 * state to PhaseTwo, then PhaseThree, then Finished. Each call launches another such coroutine,
 * and cancelling the scope halts the sequence at its current phase.
 */
package com.fensanix.kegel.feature.intimateage.analyz.presentation.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.time.DurationUnit
import kotlin.time.toDuration

private const val TIMER_TOTAL_MS = 10_000L
private const val PHASE_TWO_MS = 3_000L
private const val PHASE_THREE_MS = 6_000L

/**
 * Steps through the analyzing phases on a fixed schedule: phase two after [PHASE_TWO_MS],
 * phase three after [PHASE_THREE_MS] and finished after [TIMER_TOTAL_MS].
 */
class IntimateAgeAnalyzingTimerViewModel {

    private val _state = MutableStateFlow<TimerState>(TimerState.Running.PhaseOne())
    val state = _state.asStateFlow()

    fun start(scope: CoroutineScope) {
        scope.launch {
            delay(PHASE_TWO_MS.toDuration(DurationUnit.MILLISECONDS))
            _state.update { TimerState.Running.PhaseTwo }

            // Delays run back to back, so this gap is 6000 - 3000 = 3000 ms, which puts PhaseThree
            // 6 s after start.
            delay((PHASE_THREE_MS - PHASE_TWO_MS).toDuration(DurationUnit.MILLISECONDS))
            _state.update { TimerState.Running.PhaseThree }

            // Adds 10000 - 6000 = 4000 ms, so Finished arrives 10 s after start.
            delay((TIMER_TOTAL_MS - PHASE_THREE_MS).toDuration(DurationUnit.MILLISECONDS))
            _state.update { TimerState.Finished }
        }
    }

    sealed class TimerState {
        sealed class Running: TimerState() {
            data class PhaseOne(
                val timerDurationMs: Long = TIMER_TOTAL_MS,
            ): Running()
            data object PhaseTwo: Running()
            data object PhaseThree: Running()
        }
        data object Finished: TimerState()
    }
}
