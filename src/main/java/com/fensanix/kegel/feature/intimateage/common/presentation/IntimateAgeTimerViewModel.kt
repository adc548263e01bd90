/*
 * Produces a cold flow of countdown events for a 21-day unlock period measured from the start date
 * of the current stage. Each collection reads the stage once. If there is no timer stage, or its
 * time has already run out, it sends Finish and closes. Otherwise it sends an immediate Tick and
 * then runs a pausable countdown timer: each tick becomes a Tick event, and the timer's finish
 * sends Finish. An AtomicBoolean shared by the callbacks and awaitClose stops sends after close
 * and prevents a second Finish.
 */
package com.fensanix.kegel.feature.intimateage.common.presentation

import com.fensanix.kegel.common.sdk.system.TimeProvider
import com.fensanix.kegel.core.intimateage.domain.model.stage.IntimateAgeProgressStage
import com.fensanix.kegel.core.intimateage.domain.usecase.stage.IntimateAgeProgressStageUseCase
import com.fensanix.kegel.feature.intimateage.common.presentation.model.IntimateAgeTimerEvent
import com.fensanix.kegel.framework.util.timer.CountDownTimerPaused
import com.fensanix.kegel.framework.util.timer.CountDownTimerPausedImpl
import java.time.OffsetDateTime
import java.time.temporal.ChronoUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.time.Duration
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.toJavaDuration
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

private const val COUNTDOWN_INTERVAL_MS = 1000L

private const val DEFAULT_TIMER_VALUE_MS = 0L

internal val FEATURE_UNLOCK_DURATION: Duration = 21.days

class IntimateAgeTimerViewModel(
    private val intimateAgeProgressStageUseCase: IntimateAgeProgressStageUseCase,
    private val timeProvider: TimeProvider,
    private val countDownTimerFactory: (
        millisInFuture: Long,
        onTick: (Long) -> Unit,
        onFinish: (CountDownTimerPausedImpl) -> Unit
    ) -> CountDownTimerPaused
) {

    val events: Flow<IntimateAgeTimerEvent> = callbackFlow {
        val isClosed = AtomicBoolean(false)

        // Sends Finish at most once and closes the channel
        fun completeWithFinish() {
            // compareAndSet lets only the first caller through. A later timer finish or early-exit
            // path returns without sending again.
            if (!isClosed.compareAndSet(false, true)) return

            trySend(IntimateAgeTimerEvent.Finish)

            close()
        }

        // Any stage other than InTimer gives null here, which is treated as nothing to count down.
        val timerStartDate = (intimateAgeProgressStageUseCase.getStage() as? IntimateAgeProgressStage.InTimer)?.startDate

        if (timerStartDate == null) {
            completeWithFinish()
            return@callbackFlow
        }

        val remainingMs = calculateRemainingMs(timerStartDate)

        // calculateRemainingMs clamps to zero, so an expired period lands here rather than showing
        // a negative Tick.
        if (remainingMs <= 0L) {
            completeWithFinish()
            return@callbackFlow
        }

        // Sending the current value at once means the UI does not wait one interval for its first
        // Tick.
        trySend(remainingMs.toTick())

        val timer = countDownTimerFactory(
            COUNTDOWN_INTERVAL_MS,
            { timeLeftMs ->
                if (!isClosed.get()) {
                    trySend(timeLeftMs.toTick())
                }
            },
            {
                completeWithFinish()
            }
        )

        timer.updateTime(remainingMs)
        timer.start()

        // Marking the flow closed before cancelling the timer keeps a late tick from sending into
        // a closed channel.
        awaitClose {
            isClosed.set(true)
            timer.cancel()
        }
    }

    private fun calculateRemainingMs(startDate: OffsetDateTime): Long {
        val endDate = startDate.plus(
            FEATURE_UNLOCK_DURATION.toJavaDuration()
        )

        // Example: with a start at noon on day 0 and now at noon on day 20, the result is
        // 86,400,000 ms. The value is negative once now is past the end date.
        val diffMs = ChronoUnit.MILLIS.between(
            timeProvider.nowWithOffset,
            endDate
        )

        return diffMs.coerceAtLeast(0L)
    }

    private fun Long.toTick(): IntimateAgeTimerEvent.Tick {
        val duration = this.milliseconds
        // Example: 90,061,000 ms splits into 1 day, 1 h, 1 min and 1 s. Leftover nanoseconds are
        // dropped, and the Long day count is narrowed to Int.
        return duration.toComponents { days, hours, minutes, seconds, _ ->
            IntimateAgeTimerEvent.Tick(
                days = days.toInt(),
                hours = hours,
                minutes = minutes,
                seconds = seconds
            )
        }
    }
}
