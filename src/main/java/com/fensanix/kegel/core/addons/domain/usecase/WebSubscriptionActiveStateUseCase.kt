/*
 * Decides whether the stored web subscription counts as active, either once on demand or as a
 * stream that is re-evaluated on each repository emission. Both paths use one private check, which
 * passes the decision to the validator.
 */
package com.fensanix.kegel.core.addons.domain.usecase

import com.fensanix.kegel.core.addons.domain.repository.WebSubscriptionRepository
import com.fensanix.kegel.core.addons.domain.validator.ActiveStatusValidator
import com.fensanix.kegel.feature.addons.domain.model.WebSubscription
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class WebSubscriptionActiveStateUseCase(
    private val webSubscriptionRepository: WebSubscriptionRepository,
    private val activeStatusValidator: ActiveStatusValidator
) {

    suspend operator fun invoke(): Boolean {
        val addons = webSubscriptionRepository.getWebSubscriptionData()
        return addons != null && isActiveState(addons)
    }

    /**
     * Each emission, including null, becomes a Boolean, so the stream emits false while no
     * subscription exists.
     */
    fun getWebSubscriptionActiveStateFlow(): Flow<Boolean> = webSubscriptionRepository
        .getWebSubscriptionFlow()
        .map(::isActiveState)

    /**
     * Null counts as inactive. Otherwise the validator weighs the flag, start time and expiry time
     * together.
     */
    private fun isActiveState(data: WebSubscription?): Boolean = data != null
        && activeStatusValidator.isActive(
        isActive = data.isActive,
        startedAt = data.startedAt,
        expiredAt = data.expiredAt
    )

}
