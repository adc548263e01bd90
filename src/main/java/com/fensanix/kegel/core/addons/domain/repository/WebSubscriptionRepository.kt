package com.fensanix.kegel.core.addons.domain.repository

import com.fensanix.kegel.feature.addons.domain.model.WebSubscription
import kotlinx.coroutines.flow.Flow

/**
 * Repository interface for web subscription data.
 */
interface WebSubscriptionRepository {
    
    /**
     * Get web subscription data as a flow.
     */
    fun getWebSubscriptionFlow(): Flow<WebSubscription?>
    
    /**
     * Get web subscription data.
     */
    suspend fun getWebSubscriptionData(): WebSubscription?
    
    /**
     * Clear web subscription data.
     */
    suspend fun clearWebSubscriptionData()
    
    /**
     * Get subscription update time in milliseconds.
     */
    suspend fun getSubscriptionUpdateTimeMillis(): Long
}
