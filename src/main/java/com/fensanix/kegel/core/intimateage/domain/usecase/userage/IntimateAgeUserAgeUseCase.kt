/*
 * Hands user-age requests straight to the repository: a flow of the stored age, a one-shot suspend
 * read, and a fetch that returns the age or a Failure wrapped in a Result.
 */
package com.fensanix.kegel.core.intimateage.domain.usecase.userage

import com.fensanix.kegel.common.result.Failure
import com.fensanix.kegel.core.intimateage.domain.model.userage.IntimateAgeUserAge
import com.fensanix.kegel.core.intimateage.domain.repository.userage.IntimateAgeUserAgeRepository
import com.github.michaelbull.result.Result
import kotlinx.coroutines.flow.Flow

class IntimateAgeUserAgeUseCase(private val repository: IntimateAgeUserAgeRepository) {

    fun getUserAgeFlow(): Flow<IntimateAgeUserAge?> = repository.getUserAgeFlow()

    suspend fun getUserAge(): IntimateAgeUserAge? = repository.getUserAge()

    /**
     * A successful Result can still hold null.
     */
    suspend fun fetchUserAge(): Result<IntimateAgeUserAge?, Failure> = repository.fetchUserAge()
}
