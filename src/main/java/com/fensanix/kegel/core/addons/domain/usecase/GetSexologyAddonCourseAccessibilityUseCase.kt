/*
 * Reads the stored sexology addon and returns only its accessible-courses data to callers.
 */
package com.fensanix.kegel.core.addons.domain.usecase

import com.fensanix.kegel.core.addons.domain.repository.AddonsRepository
import com.fensanix.kegel.feature.addons.domain.model.AddonDataAccessibility

class GetSexologyAddonCourseAccessibilityUseCase(
    private val addonsRepository: AddonsRepository,
) {

    suspend operator fun invoke(): AddonDataAccessibility? {
        // The ?. call yields null when the repository returns no sexology data.
        return addonsRepository.getAddonSexologyData()?.accessibleCourses
    }

}
