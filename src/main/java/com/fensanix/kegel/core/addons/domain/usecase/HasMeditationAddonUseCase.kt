/*
 * Answers whether the meditation addon is usable, once via the suspending invoke or as a flow
 * mapped from the repository record. Both paths share one check: the validator must accept the
 * record's flag and dates, and some meditation content must be accessible.
 */
package com.fensanix.kegel.core.addons.domain.usecase

import com.fensanix.kegel.core.addons.domain.repository.AddonsRepository
import com.fensanix.kegel.core.addons.domain.validator.ActiveStatusValidator
import com.fensanix.kegel.feature.addons.domain.model.AddonDataAccessibility
import com.fensanix.kegel.feature.addons.domain.model.AddonMeditations
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class HasMeditationAddonUseCase(
    private val addonsRepository: AddonsRepository,
    private val activeStatusValidator: ActiveStatusValidator,
) {
    fun getMeditationAddonAvailabilityFlow(): Flow<Boolean> {
        return addonsRepository.getAddonMeditationsFlow().map { isActive(it) }
    }

    suspend operator fun invoke(): Boolean {
        return isActive(addonsRepository.getAddonMeditationsData())
    }

    private fun isActive(data: AddonMeditations?): Boolean {
        return data?.run {
            // Content access is checked only after the validator passes, because &&
            // short-circuits; a null record gives false.
            activeStatusValidator.isActive(
                isActive,
                startedAt,
                expiredAt,
            ) && isAnyDataAccessible(accessibleMeditation)
        } ?: false
    }

    private fun isAnyDataAccessible(addonDataAccessibility: AddonDataAccessibility): Boolean {
        // Partial access counts as enough, so only AllUnavailable makes the addon unusable.
        return when (addonDataAccessibility) {
            AddonDataAccessibility.AllAvailable,
            is AddonDataAccessibility.PartiallyAvailable,
            -> true

            AddonDataAccessibility.AllUnavailable -> false
        }
    }
}
