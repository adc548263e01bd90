/*
 * Gives consumers the broker's subscription-changed events as a Flow, passing the broker's stream
 * through unchanged.
 */
package com.fensanix.kegel.core.billing.domain

import com.fensanix.kegel.core.billing.domain.model.SubscriptionChangedBusinessEvent
import com.fensanix.kegel.screens.main.billing.common.domain.SubscriptionBroker
import kotlinx.coroutines.flow.Flow

class SubscriptionBusinessEventSubscriber(
    private val broker: SubscriptionBroker
) {
    fun getEvent(): Flow<SubscriptionChangedBusinessEvent> = broker.event
}
