/*
 * Contract for observing the in-app sound setting as a flow and for changing it.
 */
package com.fensanix.kegel.core.sound.domain.repository

import kotlinx.coroutines.flow.Flow

interface AppSoundRepository {

    fun isInAppSoundEnabledFlow(): Flow<Boolean>

    suspend fun setIsInAppSoundEnabled(value: Boolean)
}
