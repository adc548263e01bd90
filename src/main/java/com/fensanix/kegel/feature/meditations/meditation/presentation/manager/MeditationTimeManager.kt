package com.fensanix.kegel.feature.meditations.meditation.presentation.manager

import com.fensanix.kegel.utils.ticker.TimeTicker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach

// Screen time in milliseconds after which the meditation counts as started
private const val SCREEN_TIME_AMOUNT = 10000

class MeditationTimeManager(private val timeTicker: TimeTicker) {
    private var _meditationStartedEventWasSent = false
    private var openScreenTime = 0L
    val meditationStartedEventWasSent get() = _meditationStartedEventWasSent

    suspend fun start() {
        timeTicker.start()
    }

    fun stop() {
        timeTicker.stop()
    }

    // Each tick adds one second; once the threshold is reached the ticker stops and a single event is emitted
    val flow: Flow<Unit> = flow<Unit> {
        timeTicker.timeFlow.onEach {
            // Counts 1000 ms per tick, so the 10000 ms threshold passes on the tenth tick.
            openScreenTime += 1000
        }.filter {
            openScreenTime >= SCREEN_TIME_AMOUNT
        }.collect {
            // Set before stopping and emitting so the flag already reads true when collectors
            // receive the event.
            _meditationStartedEventWasSent = true
            stop()
            emit(Unit)
        }
    }
}
