/*
 * Gives the user age, which may be null, as a Flow or a single read. fetchUserAge returns a Result
 * whose success value can itself be null.
 */
package com.fensanix.kegel.core.intimateage.domain.repository.userage

import com.fensanix.kegel.common.result.Failure
import com.fensanix.kegel.core.intimateage.domain.model.userage.IntimateAgeUserAge
import com.github.michaelbull.result.Result
import kotlinx.coroutines.flow.Flow

interface IntimateAgeUserAgeRepository {

    fun getUserAgeFlow(): Flow<IntimateAgeUserAge?>

    suspend fun getUserAge(): IntimateAgeUserAge?

    suspend fun fetchUserAge(): Result<IntimateAgeUserAge?, Failure>

    suspend fun clearUserAge()
}
