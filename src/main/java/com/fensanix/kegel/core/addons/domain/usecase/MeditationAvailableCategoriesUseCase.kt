/*
 * Resolves meditation addon accessibility, either streamed from the repository's meditation flow
 * or read once through a suspend call. Both paths pass accessibleMeditation to orDefault, with
 * HasMeditationAddonUseCase's result as the fallback.
 */
package com.fensanix.kegel.core.addons.domain.usecase

import com.fensanix.kegel.core.addons.domain.repository.AddonsRepository
import com.fensanix.kegel.extensions.orDefault
import com.fensanix.kegel.feature.addons.domain.model.AddonDataAccessibility
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class MeditationAvailableCategoriesUseCase(
    private val addonsRepository: AddonsRepository,
    private val hasMeditationAddonUseCase: HasMeditationAddonUseCase
) {

    fun getAvailableCategoriesFlow(): Flow<AddonDataAccessibility> {
        return addonsRepository
            .getAddonMeditationsFlow()
            .map { userMeditations ->
                userMeditations?.accessibleMeditation.orDefault(hasMeditationAddonUseCase())
            }
    }

    suspend fun getAvailableCategories():
            AddonDataAccessibility {
        return addonsRepository.getAddonMeditationsData()?.accessibleMeditation
            .orDefault(
                hasMeditationAddonUseCase()
            )
    }

}
