/*
 * Declares suspend get and set calls for a stored flag that asks for a fitness progress reset.
 */
package com.fensanix.kegel.feature.fitness.common.data.storage

interface FitnessProgressStorage {

    suspend fun isNeedResetProgress(): Boolean

    suspend fun setNeedResetProgress(value: Boolean)
}
