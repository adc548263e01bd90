/*
 * Decides whether the sexology addon is usable, either once through the suspend invoke or as a
 * Boolean flow mapped from the repository's addon stream. Both paths share isActive, which needs
 * non-null data, an active status from the validator, and at least one of courses or categories
 * that is not all unavailable.
 */
package com.fensanix.kegel.core.addons.domain.usecase

import com.fensanix.kegel.core.addons.domain.repository.AddonsRepository
import com.fensanix.kegel.core.addons.domain.validator.ActiveStatusValidator
import com.fensanix.kegel.feature.addons.domain.model.AddonDataAccessibility
import com.fensanix.kegel.feature.addons.domain.model.AddonSexology
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class HasSexologyAddonUseCase(
    private val addonsRepository: AddonsRepository,
    private val activeStatusValidator: ActiveStatusValidator,
) {

    fun getSexologyAddonAvailabilityFlow(): Flow<Boolean> = addonsRepository
        .getAddonSexologyFlow()
        .map { isActive(it) }

    suspend operator fun invoke(): Boolean {
        return isActive(
            data = addonsRepository.getAddonSexologyData()
        )
    }

    fun isActive(data: AddonSexology?): Boolean {
        return data != null
                && activeStatusValidator.isActive(
            isActive = data.isActive,
            startedAt = data.startedAt,
            expiredAt = data.expiredAt,
        )
                && (data.accessibleCourses.isAnyDataAccessible()
                || data.accessibleCategories.isAnyDataAccessible())
    }

    /**
     * Only AllUnavailable yields false. PartiallyAvailable counts as accessible, so one partly
     * available list keeps the addon active.
     */
    private fun AddonDataAccessibility.isAnyDataAccessible(): Boolean {
        return when (this) {
            AddonDataAccessibility.AllAvailable -> true
            AddonDataAccessibility.AllUnavailable -> false
            is AddonDataAccessibility.PartiallyAvailable -> true
        }
    }

}
