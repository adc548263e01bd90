/*
 * Makes android.os.CountDownTimer pausable: pause() cancels the running Timer and resume() builds
 * a new one from the time left. The inner Timer writes each tick into currentTimerTime, pause()
 * copies it into timeLeft, and start() always runs the full millisInFuture. Instances come only
 * from create(), which seeds both fields with the duration.
 */
package com.fensanix.kegel.framework.util.timer

import android.os.CountDownTimer

class CountDownTimerPausedImpl private constructor(
    private var millisInFuture: Long,
    private val countDownInterval: Long,
    private val onTick: ((millisUntilFinished: Long) -> Unit)?,
    private val onFinish: ((CountDownTimerPaused) -> Unit)?
) : CountDownTimerPaused {

    /**
     * Null when no run is active; resume() starts a new run only then, so calling it while running
     * does nothing.
     */
    private var timer: Timer? = null
    /**
     * Last value from onTick, so it trails real time by up to countDownInterval.
     */
    private var currentTimerTime: Long = 0
    private var timeLeft: Long = 0
    private var isTimerFinished: Boolean = false

    override fun start(): CountDownTimerPaused {
        createTimerAndStart(millisInFuture)
        return this
    }

    override fun cancel() {
        currentTimerTime = 0
        timeLeft = 0
        isTimerFinished = false
        timer?.cancel()
        timer = null
    }

    override fun pause() {
        // Example: a 5 000 ms run whose last tick reported 3 210 stores 3 210, and resume() counts
        // down from 3 210.
        timeLeft = currentTimerTime
        timer?.cancel()
        timer = null
    }

    override fun resume() {
        if (timer == null) {
            createTimerAndStart(this.timeLeft)
        }
    }

    /**
     * Leaves the timer stopped; start() or resume() must follow to run the new duration.
     */
    override fun updateTime(newMillisInFuture: Long) {
        cancel()
        millisInFuture = newMillisInFuture
        timeLeft = newMillisInFuture
        currentTimerTime = newMillisInFuture
    }

    override fun getMillisUntilFinished() = currentTimerTime

    override fun isTimerFinished() = isTimerFinished

    private fun createTimerAndStart(millisInFuture: Long) {
        // Cancelling first means a start() during a run restarts it rather than running two at
        // once.
        timer?.cancel()
        timer = Timer(millisInFuture, countDownInterval)
            .also {
                it.start()
            }
    }

    inner class Timer(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {

        override fun onTick(millisUntilFinished: Long) {
            isTimerFinished = false
            currentTimerTime = millisUntilFinished
            onTick?.invoke(millisUntilFinished)
        }

        override fun onFinish() {
            isTimerFinished = true
            // The callback runs after timeLeft and timer are cleared, so it may start a new run.
            timeLeft = 0
            timer = null
            onFinish?.invoke(this@CountDownTimerPausedImpl)
        }
    }

    companion object {

        fun create(
            millisInFuture: Long = 0L,
            countDownInterval: Long = 10L,
            onTick: ((millisUntilFinished: Long) -> Unit)? = null,
            onFinish: ((CountDownTimerPaused) -> Unit)? = null
        ): CountDownTimerPaused =
            CountDownTimerPausedImpl(
                millisInFuture = millisInFuture,
                countDownInterval = countDownInterval,
                onTick = onTick,
                onFinish = onFinish
            ).also {
                it.currentTimerTime = millisInFuture
                it.timeLeft = millisInFuture
            }
    }
}
