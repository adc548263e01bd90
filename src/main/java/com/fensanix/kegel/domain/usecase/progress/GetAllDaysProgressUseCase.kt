/*
 * Loads the progress entities the repository returns for all days, switching to the injected IO
 * dispatcher before the read.
 */
package com.fensanix.kegel.domain.usecase.progress

import com.fensanix.kegel.database.entity.progress.UserProgressEntity
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.repository.UserProgressRepository
import kotlinx.coroutines.withContext

class GetAllDaysProgressUseCase(
    private val userProgressRepository: UserProgressRepository,
    private val dispatcherProvider: DispatcherProvider,
) {

    suspend operator fun invoke(): List<UserProgressEntity> {
        // The read runs on the IO dispatcher, and the list is then returned to the caller's own
        // context.
        return withContext(dispatcherProvider.io) {
            userProgressRepository.getAllDaysProgress()
        }
    }
}
