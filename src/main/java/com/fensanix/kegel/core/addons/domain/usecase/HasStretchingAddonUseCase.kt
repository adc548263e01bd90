/*
 * Reports whether the stretching addon is active, either once through the suspend invoke or as a
 * flow mapped from the repository's addon stream; both paths share isActive.
 */
package com.fensanix.kegel.core.addons.domain.usecase

import com.fensanix.kegel.core.addons.domain.repository.AddonsRepository
import com.fensanix.kegel.core.addons.domain.validator.ActiveStatusValidator
import com.fensanix.kegel.feature.addons.domain.model.AddonStretching
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class HasStretchingAddonUseCase(
    private val addonsRepository: AddonsRepository,
    private val activeStatusValidator: ActiveStatusValidator,
) {

    fun getStretchingAddonAvailabilityFlow(): Flow<Boolean> = addonsRepository
        .getAddonStretchingFlow()
        .map { isActive(it) }

    suspend operator fun invoke(): Boolean {
        return isActive(
            data = addonsRepository.getAddonStretchingData()
        )
    }

    /**
     * Null data means inactive. Otherwise the validator's verdict on the status flag and the start
     * and expiry times is the whole answer, with no course or category check.
     */
    fun isActive(data: AddonStretching?): Boolean {
        return data != null
                && activeStatusValidator.isActive(
            isActive = data.isActive,
            startedAt = data.startedAt,
            expiredAt = data.expiredAt,
        )
    }

}
