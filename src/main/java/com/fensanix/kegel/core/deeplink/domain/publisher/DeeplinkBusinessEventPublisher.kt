/*
 * Maps three deep-link arrival paths to distinct DeeplinkEventOccurred subtypes and hands each to
 * the shared broker, whose event flow consumers read through DeeplinkBusinessEventSubscriber.
 */
package com.fensanix.kegel.core.deeplink.domain.publisher

import com.fensanix.kegel.core.deeplink.domain.broker.DeeplinkBusinessEventBroker
import com.fensanix.kegel.core.deeplink.domain.model.DeeplinkEventOccurred

/**
 * Each way a deep link arrives becomes its own event type on the broker.
 */
class DeeplinkBusinessEventPublisher(
    private val broker: DeeplinkBusinessEventBroker,
) {

    /**
     * Suspends until the broker's publishEvent returns; the userId is passed through unchanged.
     */
    suspend fun onDeeplinkReceived(userId: String) {
        broker.publishEvent(
            DeeplinkEventOccurred.DeeplinkReceivedOccurred(userId)
        )
    }

    suspend fun onAppLinkReceived(userId: String) {
        broker.publishEvent(
            DeeplinkEventOccurred.AppLinkReceived(userId)
        )
    }

    suspend fun onClipboardReceived(userId: String) {
        broker.publishEvent(
            DeeplinkEventOccurred.ClipboardReceived(userId)
        )
    }

}
