/*
 * Records the user's first app launch through the event repository; it suspends, so call it from a
 * coroutine.
 */
package com.fensanix.kegel.domain.usecase.settings

import com.fensanix.kegel.framework.repository.app.UserEventRepository

class UpdateUserFirstTimeLaunchAppUseCase(private val userEventRepository: UserEventRepository) {

    suspend operator fun invoke() {
        userEventRepository.updateUserFirstTimeLaunchApp()
    }
}
