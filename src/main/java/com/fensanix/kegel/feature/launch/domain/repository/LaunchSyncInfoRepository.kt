/*
 * Declares a suspending read of the subscription update time as a Long.
 */
package com.fensanix.kegel.feature.launch.domain.repository

interface LaunchSyncInfoRepository {
    suspend fun getSubscriptionUpdateTimeMillis(): Long
}
