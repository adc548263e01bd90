package com.fensanix.kegel.screens.trainingchecklist.provider

/**
 * Implementations choose the clock; FutureTimeProviderImpl reads now() on every call.
 */
interface FutureTimeProvider {
    /**
     * Calculates the future time in milliseconds and in local device zone.
     */
    fun calculateFutureTimeInMillis(days: Int): Long

    /**
     * Calculates the future time in milliseconds and in local device zone.
     */
    fun calculateFutureMinuteTimeInMillis(minutes: Int): Long
}
