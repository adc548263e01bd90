/*
 * Contract for reading, setting and clearing the app's first-launch flag.
 */
package com.fensanix.kegel.framework.repository.app

interface UserEventRepository {

    suspend fun isFirstTimeLaunch(): Boolean

    suspend fun updateUserFirstTimeLaunchApp()

    suspend fun resetUserFirstTimeLaunchApp()

}
