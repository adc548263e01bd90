/*
 * Declares what is read and written when deciding on onboarding notifications: a stored show flag
 * with its setter, all workout progress records, and whether purchases are active.
 */
package com.fensanix.kegel.framework.repository.checklist

import com.fensanix.kegel.database.entity.progress.UserProgressEntity

interface DiscoverChecklistNotificationRepository {

    suspend fun getShouldShowOnBoardingNotifications(): Boolean

    suspend fun setShouldShowOnBoardingNotifications(value: Boolean)

    suspend fun getAllWorkoutUserProgressData(): List<UserProgressEntity>

    suspend fun getHasActivePurchases(): Boolean

}
