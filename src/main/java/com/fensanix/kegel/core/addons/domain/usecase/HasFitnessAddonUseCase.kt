/*
 * Answers whether the fitness addon is active, once via the suspending invoke or continuously as a
 * flow mapped from the repository record. Both paths share one check delegated to
 * ActiveStatusValidator.
 */
package com.fensanix.kegel.core.addons.domain.usecase

import com.fensanix.kegel.core.addons.domain.repository.AddonsRepository
import com.fensanix.kegel.core.addons.domain.validator.ActiveStatusValidator
import com.fensanix.kegel.feature.addons.domain.model.AddonFitness
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class HasFitnessAddonUseCase(
    private val addonsRepository: AddonsRepository,
    private val activeStatusValidator: ActiveStatusValidator,
) {
    fun getFitnessAddonAvailabilityFlow(): Flow<Boolean> {
        return addonsRepository.getAddonFitnessFlow().map { isActive(it) }
    }

    suspend operator fun invoke(): Boolean {
        return isActive(addonsRepository.getAddonFitnessData())
    }

    private fun isActive(data: AddonFitness?): Boolean {
        // A null record counts as inactive; otherwise the record's isActive flag, startedAt and
        // expiredAt go to the validator.
        return data
            ?.run {
                activeStatusValidator.isActive(
                    isActive,
                    startedAt,
                    expiredAt,
                )
            } ?: false
    }
}
