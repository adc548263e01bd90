package com.fensanix.kegel.core.intimateage.domain.repository.recap

import com.fensanix.kegel.common.result.Failure
import com.fensanix.kegel.core.intimateage.domain.model.recap.IntimateAgeRecap
import com.fensanix.kegel.core.intimateage.domain.model.recap.IntimateAgeRecapType
import com.github.michaelbull.result.Result
import kotlinx.coroutines.flow.Flow

interface IntimateAgeRecapRepository {

    fun observeRecap(type: IntimateAgeRecapType): Flow<IntimateAgeRecap?>

    /**
     * Returns the stored recap, or null when none is stored; no Failure type, unlike fetchRecap.
     */
    suspend fun getRecap(type: IntimateAgeRecapType): IntimateAgeRecap?

    /**
     * Errors come back as a Failure in the Result.
     */
    suspend fun fetchRecap(type: IntimateAgeRecapType): Result<IntimateAgeRecap, Failure>

    /**
     * Takes no type, so it is not limited to one recap type.
     */
    suspend fun clearRecaps()
}
