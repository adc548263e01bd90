/*
 * Combines the in-app subscription flag and web subscription state into one event and hands it to
 * the broker for delivery to its subscribers.
 */
package com.fensanix.kegel.screens.main.billing.common.domain

import com.fensanix.kegel.core.addons.domain.model.WebSubscriptionState
import com.fensanix.kegel.core.billing.domain.model.SubscriptionChangedBusinessEvent

internal class SubscriptionBusinessEventPublisher(
    private val broker: SubscriptionBroker
) {

    /**
     * Publishes SubscriptionChangedBusinessEvent to then broadcast it to all event's observers.
     */
    suspend fun onSubscriptionChanged(
        isInAppSubsActive: Boolean, webSubsState: WebSubscriptionState
    ) {
        // Arguments are passed by position, so their order must match the event constructor.
        broker.publishEvent(
            SubscriptionChangedBusinessEvent(
                isInAppSubsActive,
                webSubsState
            )
        )
    }
}
