/*
 * Exposes the stored web subscription to callers as a thin suspending pass-through over the web
 * subscription repository.
 */
package com.fensanix.kegel.core.addons.domain.usecase

import com.fensanix.kegel.core.addons.domain.repository.WebSubscriptionRepository
import com.fensanix.kegel.feature.addons.domain.model.WebSubscription

class GetWebSubscriptionUseCase(
    private val webSubscriptionRepository: WebSubscriptionRepository,
) {

    /**
     * Null until web subscription data has been saved.
     */
    suspend operator fun invoke(): WebSubscription? {
        // Nothing is cached here, so each invocation queries the repository again.
        return webSubscriptionRepository.getWebSubscriptionData()
    }

}
