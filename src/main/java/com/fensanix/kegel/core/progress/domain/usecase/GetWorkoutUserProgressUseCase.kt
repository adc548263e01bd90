/*
 * Reads the current exercises progress day from the repository as a suspending call.
 */
package com.fensanix.kegel.core.progress.domain.usecase

import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.repository.UserProgressRepository
import kotlinx.coroutines.withContext

class GetWorkoutUserProgressUseCase(
    private val userProgressRepository: UserProgressRepository,
    private val dispatcherProvider: DispatcherProvider
) {

    /**
     * withContext runs the repository read on the io dispatcher and returns its Int to the
     * caller's context.
     */
    suspend operator fun invoke(): Int = withContext(dispatcherProvider.io) {
        userProgressRepository.getCurrentExercisesProgressDay()
    }
}
