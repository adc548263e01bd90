/*
 * Fetches the best recorded squeeze muscle result from the repository through a suspending invoke,
 * so the instance is called like a function.
 */
package com.fensanix.kegel.core.progresstracker.domain.usecase

import com.fensanix.kegel.feature.progresstracker.common.domain.model.SqueezeMuscleProgress
import com.fensanix.kegel.feature.progresstracker.common.domain.repository.ProgressTrackerRepository

class GetBestSqueezeMuscleProgressUseCase(
    private val repository: ProgressTrackerRepository,
) {

    /**
     * Returns null whenever the repository does; the value passes through unchanged.
     */
    suspend operator fun invoke(): SqueezeMuscleProgress? {
        return repository.getBestResult()
    }
}
