/*
 * Reports whether the web subscription repository holds any subscription data, treating only null
 * as absent.
 */
package com.fensanix.kegel.feature.launch.domain.usecase

import com.fensanix.kegel.core.addons.domain.repository.WebSubscriptionRepository

class HasWebSubscriptionDataUseCase(
    private val webSubscriptionRepository: WebSubscriptionRepository
) {

    suspend operator fun invoke(): Boolean {
        return webSubscriptionRepository.getWebSubscriptionData() != null
    }
}
