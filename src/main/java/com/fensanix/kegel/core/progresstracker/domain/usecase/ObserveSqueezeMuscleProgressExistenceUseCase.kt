/*
 * Passes on the repository's Flow of whether any progress exists.
 */
package com.fensanix.kegel.core.progresstracker.domain.usecase

import com.fensanix.kegel.feature.progresstracker.common.domain.repository.ProgressTrackerRepository
import kotlinx.coroutines.flow.Flow

class ObserveSqueezeMuscleProgressExistenceUseCase(
    private val repository: ProgressTrackerRepository
) {

    /**
     * Not suspending, since it only returns the Flow; values arrive as the caller collects it.
     */
    operator fun invoke(): Flow<Boolean> = repository.getHasAnyProgressFlow()
}
