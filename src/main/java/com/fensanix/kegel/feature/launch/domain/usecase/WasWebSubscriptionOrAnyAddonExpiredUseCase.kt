/*
 * Reads the stored web subscription and the four addon records (stretching, fitness, sexology,
 * meditations) and re-checks each one with ActiveStatusValidator. The validator is given the
 * record's stored isActive flag plus its startedAt and expiredAt. The use case reports whether any
 * record is missing or has a stored flag that no longer matches the validated result.
 */
package com.fensanix.kegel.feature.launch.domain.usecase

import com.fensanix.kegel.core.addons.domain.repository.AddonsRepository
import com.fensanix.kegel.core.addons.domain.repository.WebSubscriptionRepository
import com.fensanix.kegel.core.addons.domain.validator.ActiveStatusValidator

class WasWebSubscriptionOrAnyAddonExpiredUseCase(
    private val webSubscriptionRepository: WebSubscriptionRepository,
    private val addonsRepository: AddonsRepository,
    private val activeStatusValidator: ActiveStatusValidator,
) {

    /**
     * The five repository reads run one after another in the calling coroutine. The result is
     * false only when all five records exist and every stored flag equals its validated state.
     */
    suspend operator fun invoke(): Boolean {
        val web = webSubscriptionRepository.getWebSubscriptionData()
        val stretching = addonsRepository.getAddonStretchingData()
        val fitness = addonsRepository.getAddonFitnessData()
        val sexology = addonsRepository.getAddonSexologyData()
        val meditation = addonsRepository.getAddonMeditationsData()

        // Example: stored isActive true, but the validator returns false because expiredAt has
        // passed. Then webIsActual (false) differs from web.isActive (true), so invoke returns
        // true.
        val webIsActual = web?.let { activeStatusValidator.isActive(it.isActive, it.startedAt, it.expiredAt) } ?: false
        val stretchingIsActual = stretching?.let { activeStatusValidator.isActive(it.isActive, it.startedAt, it.expiredAt) } ?: false
        val fitnessIsActual = fitness?.let { activeStatusValidator.isActive(it.isActive, it.startedAt, it.expiredAt) } ?: false
        val sexologyIsActual = sexology?.let { activeStatusValidator.isActive(it.isActive, it.startedAt, it.expiredAt) } ?: false
        val meditationIsActual = meditation?.let { activeStatusValidator.isActive(it.isActive, it.startedAt, it.expiredAt) } ?: false

        // True when any data is missing or its stored active flag differs from the validated state
        return !(
            stretching != null && stretchingIsActual == stretching.isActive &&
                fitness != null && fitnessIsActual == fitness.isActive &&
                sexology != null && sexologyIsActual == sexology.isActive &&
                meditation != null && meditationIsActual == meditation.isActive &&
                web != null && webIsActual == web.isActive
            )
    }

}
