package com.fensanix.kegel.screens.main.billing.common.domain

import com.fensanix.kegel.core.billing.domain.model.SubscriptionChangedBusinessEvent
import kotlinx.coroutines.flow.Flow

/**
 * Lets code that detects subscription changes and code that reacts to them share one channel.
 */
interface SubscriptionBroker {

    /**
     * Flow of event's emitting
     */
    val event: Flow<SubscriptionChangedBusinessEvent>

    /**
     * Publishing business event that is then broadcasted to all subscribers
     */
    suspend fun publishEvent(event: SubscriptionChangedBusinessEvent)
}
