/*
 * Holds an on/off flag as an observable Boolean flow with suspending setters to switch it.
 */
package com.fensanix.kegel.stretching.whatisstetching.domain

import kotlinx.coroutines.flow.Flow

interface StretchingHowItWorksRepository {
    fun isHowItWorksEnabledFlow(): Flow<Boolean>

    suspend fun setHowItWorksAsEnabled()

    suspend fun setHowItWorksAsDisabled()
}
