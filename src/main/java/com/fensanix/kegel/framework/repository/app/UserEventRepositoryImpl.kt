/*
 * Passes each first-launch call straight to UserEventManager with no logic of its own, so how the
 * flag is stored and what it defaults to are decided there.
 */
package com.fensanix.kegel.framework.repository.app

import com.fensanix.kegel.framework.managers.app.UserEventManager

class UserEventRepositoryImpl(
    private val userEventManager: UserEventManager
) : UserEventRepository {

    override suspend fun isFirstTimeLaunch(): Boolean = userEventManager.isFirstTimeLaunch()

    override suspend fun updateUserFirstTimeLaunchApp() = userEventManager.updateUserFirstTimeLaunchApp()

    override suspend fun resetUserFirstTimeLaunchApp() = userEventManager.resetUserFirstTimeLaunchApp()
}
