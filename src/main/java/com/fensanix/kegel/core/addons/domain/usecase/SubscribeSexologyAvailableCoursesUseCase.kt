/*
 * Reads the sexology addon data from the repository, once or as a flow, and gives its accessible
 * courses, passing the result of hasSexologyAddonUseCase to orDefault as the fallback.
 */
package com.fensanix.kegel.core.addons.domain.usecase

import com.fensanix.kegel.core.addons.domain.repository.AddonsRepository
import com.fensanix.kegel.extensions.orDefault
import com.fensanix.kegel.feature.addons.domain.model.AddonDataAccessibility
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SubscribeSexologyAvailableCoursesUseCase(
    private val addonsRepository: AddonsRepository,
    private val hasSexologyAddonUseCase: HasSexologyAddonUseCase,
) {

    suspend fun getSexologyAvailableCourses(): AddonDataAccessibility {
        return addonsRepository.getAddonSexologyData()
            ?.accessibleCourses
            .orDefault(hasSexologyAddonUseCase())
    }

    /**
     * Calls hasSexologyAddonUseCase again on each emission of the repository flow, including
     * emissions where the data is null.
     */
    operator fun invoke(): Flow<AddonDataAccessibility> = addonsRepository
        .getAddonSexologyFlow()
        .map { it?.accessibleCourses.orDefault(hasSexologyAddonUseCase()) }
}
