/*
 * Passes the in-app sound setting straight through to the repository, exposing its flow for
 * observers and its suspending setter for changes, with no logic of its own.
 */
package com.fensanix.kegel.core.sound.domain.usecase

import com.fensanix.kegel.core.sound.domain.repository.AppSoundRepository
import kotlinx.coroutines.flow.Flow

class AppSoundStateUseCase(private val repository: AppSoundRepository) {

    fun isInAppSoundEnabledFlow(): Flow<Boolean> = repository.isInAppSoundEnabledFlow()

    suspend fun setIsInAppSoundEnabled(value: Boolean) = repository.setIsInAppSoundEnabled(value)
}
