/*
 * Offers three ways to read a recap of a given type from IntimateAgeRecapRepository: a Flow that
 * keeps emitting updates, a one-shot read that may be null, and a fetch that reports errors as
 * Failure.
 */
package com.fensanix.kegel.core.intimateage.domain.usecase.recap

import com.fensanix.kegel.common.result.Failure
import com.fensanix.kegel.core.intimateage.domain.model.recap.IntimateAgeRecap
import com.fensanix.kegel.core.intimateage.domain.model.recap.IntimateAgeRecapType
import com.fensanix.kegel.core.intimateage.domain.repository.recap.IntimateAgeRecapRepository
import com.github.michaelbull.result.Result
import kotlinx.coroutines.flow.Flow

class IntimateAgeRecapDataUseCase(
    private val repository: IntimateAgeRecapRepository
) {

    fun observeRecap(type: IntimateAgeRecapType): Flow<IntimateAgeRecap?> {
        return repository.observeRecap(type)
    }

    suspend fun getRecap(type: IntimateAgeRecapType): IntimateAgeRecap? {
        return repository.getRecap(type)
    }
    /**
     * The success type is non-null, so callers get either a recap or a Failure, never null.
     */
    suspend fun fetchRecap(type: IntimateAgeRecapType): Result<IntimateAgeRecap, Failure> {
        return repository.fetchRecap(type)
    }
}
