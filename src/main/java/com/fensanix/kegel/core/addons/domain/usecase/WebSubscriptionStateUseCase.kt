/*
 * Turns the repository's web subscription data into a WebSubscriptionState, either once or for
 * every emission of its flow, or only reports whether the subscription is active. All three paths
 * share one rule: ActiveStatusValidator decides whether the subscription is active, and a missing
 * record counts as inactive.
 */
package com.fensanix.kegel.core.addons.domain.usecase

import com.fensanix.kegel.core.addons.domain.mapper.mapWebSubscriptionFunnelStateToType
import com.fensanix.kegel.core.addons.domain.model.WebSubscriptionState
import com.fensanix.kegel.core.addons.domain.model.WebSubscriptionType
import com.fensanix.kegel.core.addons.domain.repository.WebSubscriptionRepository
import com.fensanix.kegel.core.addons.domain.validator.ActiveStatusValidator
import com.fensanix.kegel.feature.addons.domain.model.WebSubscription
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class WebSubscriptionStateUseCase(
    private val webSubscriptionRepository: WebSubscriptionRepository,
    private val activeStatusValidator: ActiveStatusValidator,
) {
    fun getWebSubscriptionStateFlow(): Flow<WebSubscriptionState> {
        return webSubscriptionRepository.getWebSubscriptionFlow()
            .map { from(it) }
    }

    suspend fun getWebSubscriptionState(): WebSubscriptionState = from(
        webSubsData = webSubscriptionRepository.getWebSubscriptionData()
    )

    suspend fun isWebSubscriptionActive(): Boolean = isActiveState(
        webSubscriptionRepository.getWebSubscriptionData()
    )

    /**
     * Null data gives isActive false, isAutoRenewal false and type Default, and a record whose
     * funnelState is null also gets Default.
     */
    private fun from(webSubsData: WebSubscription?) = WebSubscriptionState(
        isActive = isActiveState(webSubsData),
        isAutoRenewal = webSubsData?.autorenewal == true,
        type = webSubsData?.funnelState?.let(::mapWebSubscriptionFunnelStateToType)
            ?: WebSubscriptionType.Default,
    )

    /**
     * Short-circuits on null, so the validator only ever gets a present record's active flag,
     * start time and expiry time.
     */
    private fun isActiveState(data: WebSubscription?): Boolean {
        return data != null && activeStatusValidator.isActive(
            isActive = data.isActive,
            startedAt = data.startedAt,
            expiredAt = data.expiredAt,
        )
    }
}
