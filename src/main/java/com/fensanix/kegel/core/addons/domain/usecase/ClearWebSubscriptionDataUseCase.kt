/*
 * Clears web subscription data in two steps: first the repository's stored data, then the
 * manager's in-memory subscription state.
 */
package com.fensanix.kegel.core.addons.domain.usecase

import com.fensanix.kegel.core.addons.domain.repository.WebSubscriptionRepository
import com.fensanix.kegel.framework.managers.subscription.WebSubscriptionManager

class ClearWebSubscriptionDataUseCase(
    private val webSubscriptionRepository: WebSubscriptionRepository,
    private val webSubscriptionManager: WebSubscriptionManager,
) {

    suspend operator fun invoke() {
        // Both calls run in sequence in the caller's coroutine, so if this one throws, the manager
        // state is left uncleared.
        webSubscriptionRepository.clearWebSubscriptionData()
        webSubscriptionManager.clearSubscriptionState()
    }

}
