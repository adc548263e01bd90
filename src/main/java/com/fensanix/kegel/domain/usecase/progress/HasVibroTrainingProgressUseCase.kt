/*
 * Reports whether the user has any training progress. It offers a live flow from the repository
 * and a one-shot check, run on the IO dispatcher, that any day progress exists.
 */
package com.fensanix.kegel.domain.usecase.progress

import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.repository.UserProgressRepository
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

class HasVibroTrainingProgressUseCase(
    private val userProgressRepository: UserProgressRepository,
    private val dispatcherProvider: DispatcherProvider
) {

    val hasVibroTrainingProgressFlow: Flow<Boolean>
        get() = userProgressRepository.getHasAnyProgressFlow()

    /**
     * An empty list of day progress gives false.
     */
    suspend operator fun invoke(): Boolean = withContext(dispatcherProvider.io) {
        userProgressRepository.getAllDaysProgress().isNotEmpty()
    }

}
