/*
 * Adds pause and resume to Android's CountDownTimer, which cannot pause itself. pause() cancels
 * the running inner Timer, and resume() builds a new one for the remaining time. The inner Timer
 * writes each tick into currentTimerTime and passes ticks and the finish to the abstract
 * callbacks.
 */
package com.fensanix.kegel.framework.util

import android.os.CountDownTimer

abstract class CountDownTimerPaused(private val millisInFuture: Long,
                                    private val countDownInterval: Long = 10L
) {
    private var currentTimerTime: Long = 0
    private var timeLeft: Long = 0
    var isTimerFinished: Boolean = false
        private set
    private var timer: Timer? = null

    val millisUntilFinished: Long
        get() = currentTimerTime


    abstract fun onTick(millisUntilFinished: Long)


    abstract fun onFinish()

    fun cancel() {
        currentTimerTime = 0
        timeLeft = 0
        timer?.cancel()
        timer = null
    }

    fun pause() {
        // timeLeft takes the last ticked value, so resume() restarts from that tick, and time
        // passed since it is not counted.
        timeLeft = currentTimerTime
        timer?.cancel()
        timer = null
    }

    fun resume() {
        // This guard stops a repeated resume() from starting a second timer alongside the first.
        if (timer == null) {
            val newTimer = Timer(timeLeft, countDownInterval)
            newTimer.start()
            timer = newTimer
        }
    }

    /**
     * Start the countdown.
     */
    fun start(): CountDownTimerPaused {
        timer?.cancel()
        val newTimer = Timer(millisInFuture, countDownInterval)
        newTimer.start()
        timer = newTimer
        // millisUntilFinished reports the full span until the first tick overwrites it.
        currentTimerTime = millisInFuture
        return this
    }

    inner class Timer(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {

        override fun onTick(millisUntilFinished: Long) {
            isTimerFinished = false
            currentTimerTime = millisUntilFinished
            this@CountDownTimerPaused.onTick(millisUntilFinished)
        }

        override fun onFinish() {
            isTimerFinished = true
            timeLeft = 0
            timer = null
            this@CountDownTimerPaused.onFinish()
        }
    }
}
