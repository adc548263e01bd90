/*
 * Resolves sexology addon accessibility, either streamed from the repository's sexology flow or
 * read once through a suspend call. Both paths pass accessibleCategories to orDefault, with
 * HasSexologyAddonUseCase's result as the fallback.
 */
package com.fensanix.kegel.core.addons.domain.usecase

import com.fensanix.kegel.core.addons.domain.repository.AddonsRepository
import com.fensanix.kegel.extensions.orDefault
import com.fensanix.kegel.feature.addons.domain.model.AddonDataAccessibility
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SexologyAvailableCategoriesUseCase(
    private val addonsRepository: AddonsRepository,
    private val hasSexologyAddonUseCase: HasSexologyAddonUseCase
) {

    fun getAvailableCategoriesFlow(): Flow<AddonDataAccessibility> {
        return addonsRepository
            .getAddonSexologyFlow()
            .map { userSexology ->
                userSexology?.accessibleCategories.orDefault(hasSexologyAddonUseCase())
            }
    }

    suspend fun getAvailableCategories():
            AddonDataAccessibility {
        // HasSexologyAddonUseCase is called on every read, even when accessibleCategories is
        // present, because arguments are evaluated first. Null data reaches orDefault as null
        // through the safe call.
        return addonsRepository.getAddonSexologyData()?.accessibleCategories
            .orDefault(
                hasSexologyAddonUseCase()
            )
    }

}
