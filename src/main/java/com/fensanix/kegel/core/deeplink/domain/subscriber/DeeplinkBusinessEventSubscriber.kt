/*
 * Gives consumers the broker's deep-link event stream, the receiving side of the publisher's
 * calls.
 */
package com.fensanix.kegel.core.deeplink.domain.subscriber

import com.fensanix.kegel.core.deeplink.domain.broker.DeeplinkBusinessEventBroker
import com.fensanix.kegel.core.deeplink.domain.model.DeeplinkEventOccurred
import kotlinx.coroutines.flow.Flow

class DeeplinkBusinessEventSubscriber(
    private val broker: DeeplinkBusinessEventBroker,
) {

    /**
     * A getter, so broker.event is read on each access.
     */
    val event: Flow<DeeplinkEventOccurred>
        get() = broker.event
}
