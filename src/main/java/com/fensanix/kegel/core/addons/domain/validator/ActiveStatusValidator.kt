/*
 * Reports active only when the flag is set and the provider's current time lies strictly between
 * the start and expiry times.
 */
package com.fensanix.kegel.core.addons.domain.validator

import com.fensanix.kegel.common.sdk.system.TimeProvider

class ActiveStatusValidator(private val timeProvider: TimeProvider) {

    fun isActive(
        isActive: Boolean,
        startedAt: Long?,
        expiredAt: Long?,
    ): Boolean {
        val currentTime = timeProvider.currentTimeMillis
        // A null expiry becomes 0, so the result is false.
        val expirationTime = expiredAt ?: 0L
        val startTime = startedAt ?: timeProvider.currentTimeMillis

        return isActive && startTime < currentTime && expirationTime > currentTime
    }
}
