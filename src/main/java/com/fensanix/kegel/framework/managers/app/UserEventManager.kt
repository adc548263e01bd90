/*
 * Suspending operations to record, reset and query the first app launch.
 */
package com.fensanix.kegel.framework.managers.app

interface UserEventManager {
    suspend fun updateUserFirstTimeLaunchApp()

    suspend fun resetUserFirstTimeLaunchApp()

    suspend fun isFirstTimeLaunch(): Boolean
}
