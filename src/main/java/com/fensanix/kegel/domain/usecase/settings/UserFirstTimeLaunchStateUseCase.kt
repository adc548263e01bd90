/*
 * Groups three suspend calls on the user event repository's first-launch state: reading it,
 * updating it, and resetting it.
 */
package com.fensanix.kegel.domain.usecase.settings

import com.fensanix.kegel.framework.repository.app.UserEventRepository

class UserFirstTimeLaunchStateUseCase(
    private val userEventRepository: UserEventRepository
) {
    suspend fun isFirstTimeLaunch(): Boolean = userEventRepository.isFirstTimeLaunch()

    /**
     * Passes no value, so the repository alone decides what is stored.
     */
    suspend fun updateState() {
        userEventRepository.updateUserFirstTimeLaunchApp()
    }

    suspend fun resetState() {
        userEventRepository.resetUserFirstTimeLaunchApp()
    }
}
