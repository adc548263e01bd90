/*
 * Implements the notification repository by delegating to three stores: notification storage for
 * the onboarding flag, the progress DAO for all progress rows, and general storage for the
 * purchase flag. Only the purchase read is moved onto the IO dispatcher. The other calls run in
 * the caller's context unless the delegates switch context themselves.
 */
package com.fensanix.kegel.framework.repository.checklist

import com.fensanix.kegel.database.entity.progress.UserProgressDao
import com.fensanix.kegel.database.entity.progress.UserProgressEntity
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.storage.Storage
import com.fensanix.kegel.framework.storage.notifications.NotificationsStorage
import kotlinx.coroutines.withContext

class DiscoverChecklistNotificationRepositoryImpl(
    private val notificationsStorage: NotificationsStorage,
    private val storage: Storage,
    private val userProgressDao: UserProgressDao,
    private val dispatcherProvider: DispatcherProvider,
) : DiscoverChecklistNotificationRepository {

    override suspend fun getShouldShowOnBoardingNotifications(): Boolean {
        return notificationsStorage.getShouldShowOnBoardingNotifications()
    }

    override suspend fun setShouldShowOnBoardingNotifications(value: Boolean) {
        notificationsStorage.setShouldShowOnBoardingNotifications(value)
    }

    override suspend fun getAllWorkoutUserProgressData(): List<UserProgressEntity> {
        return userProgressDao.getAllData()
    }

    /**
     * withContext returns the flag read on the IO dispatcher as this function's result.
     */
    override suspend fun getHasActivePurchases(): Boolean = withContext(dispatcherProvider.io) {
        storage.hasActivePurchases
    }

}
