/*
 * Clears all stored squeeze muscle progress through the repository in one suspending call, keeping
 * callers off the repository.
 */
package com.fensanix.kegel.core.progresstracker.domain.usecase

import com.fensanix.kegel.feature.progresstracker.common.domain.repository.ProgressTrackerRepository

class ClearSqueezeMusclesProgressUseCase(
    private val repository: ProgressTrackerRepository
) {

    suspend operator fun invoke() {
        repository.clearProgress()
    }
}
