/*
 * Runs CountDownTimerPausedImpl on Robolectric's paused main looper, moving the clock forward so
 * that ticks and the finish can be counted.
 */
package com.fensanix.kegel.framework.util.timer

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The exercise countdown: a pause freezes the time left and resume finishes after exactly that much more. */
@RunWith(RobolectricTestRunner::class)
class CountDownTimerPausedImplTest {

    private var finishes = 0
    private val timer = CountDownTimerPausedImpl.create(millisInFuture = 10_000, countDownInterval = 1_000, onFinish = { finishes++ })
    /**
     * idleFor moves the looper clock forward and runs every message that comes due.
     */
    private fun advance(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun pauseFreezesTheTimeLeftAndResumeFinishesAfterIt() {
        timer.start()
        advance(3_500)
        timer.pause()
        val left = timer.getMillisUntilFinished()
        // After 3.5 s about 6.5 s remain; the range allows for one tick of slack.
        assertTrue("left=$left", left in 6_000..7_000)

        advance(20_000)
        assertEquals(left, timer.getMillisUntilFinished())
        assertFalse(timer.isTimerFinished())

        timer.resume()
        // 100 ms short of the remaining time nothing has finished yet, and 1.1 s more passes the
        // end.
        advance(left - 100)
        assertEquals(0, finishes)
        advance(1_100)
        assertEquals(1, finishes)
        assertTrue(timer.isTimerFinished())
    }

    @Test
    fun updateTimeStopsTheRunUntilStartedAgain() {
        timer.start()
        advance(2_000)
        // updateTime sets the time left to 4 s and stops the run, so even 30 s later the timer has
        // not finished.
        timer.updateTime(4_000)
        advance(30_000)
        assertEquals(0, finishes)
        assertEquals(4_000, timer.getMillisUntilFinished())
    }
}
