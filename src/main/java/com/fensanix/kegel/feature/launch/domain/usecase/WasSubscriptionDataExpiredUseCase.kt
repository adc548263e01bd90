/*
 * Decides whether stored web subscription data is stale by comparing TimeProvider's current time
 * with the repository's last update time.
 */
package com.fensanix.kegel.feature.launch.domain.usecase

import com.fensanix.kegel.common.sdk.system.TimeProvider
import com.fensanix.kegel.core.addons.domain.repository.WebSubscriptionRepository

class WasSubscriptionDataExpiredUseCase(
    private val webSubscriptionRepository: WebSubscriptionRepository,
    private val timeProvider: TimeProvider
) {

    suspend operator fun invoke(): Boolean {
        val currentTime = timeProvider.currentTimeMillis
        // The comparison is strict, so data exactly seven days old still counts as fresh. An
        // update eight days ago gives 691,200,000 ms, which is above the limit, so the result is
        // true. A last update time later than now gives a negative difference and returns false.
        val lastUpdateTime = webSubscriptionRepository.getSubscriptionUpdateTimeMillis()

        // Data older than 7 days counts as expired
        return (currentTime - lastUpdateTime) > 604_800_000L
    }
}
