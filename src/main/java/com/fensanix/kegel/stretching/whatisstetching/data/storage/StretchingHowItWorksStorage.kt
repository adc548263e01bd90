/*
 * Contract for persisting the how-it-works enabled flag: a flow to observe it and suspend setters
 * to write it.
 */
package com.fensanix.kegel.stretching.whatisstetching.data.storage

import kotlinx.coroutines.flow.Flow

interface StretchingHowItWorksStorage {

    fun isHowItWorksEnabledFlow(): Flow<Boolean>

    suspend fun setHowItWorksAsEnabled()

    suspend fun setHowItWorksAsDisabled()
}
