package com.fensanix.kegel.core.addons.domain.usecase

import com.fensanix.kegel.core.addons.domain.repository.WebSubscriptionRepository
import com.fensanix.kegel.feature.addons.domain.model.WebSubscription

class GetWebSubscriptionUseCase(
    private val webSubscriptionRepository: WebSubscriptionRepository,
) {

    /**
     * The result is non-null by type, unlike the nullable add-on lookups in AddonsRepository.
     */
    suspend operator fun invoke(): WebSubscription {
        return webSubscriptionRepository.getWebSubscriptionData()
    }

}
