/*
 * Contract for a countdown that can be paused, resumed, given a new duration and queried.
 */
package com.fensanix.kegel.framework.util.timer

interface CountDownTimerPaused {

    fun start(): CountDownTimerPaused

    fun cancel()

    fun pause()

    fun resume()

    fun updateTime(newMillisInFuture: Long)

    fun getMillisUntilFinished(): Long

    fun isTimerFinished(): Boolean
}
