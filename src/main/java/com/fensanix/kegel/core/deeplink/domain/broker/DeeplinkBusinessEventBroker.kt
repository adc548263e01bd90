/*
 * Contract for publishing deeplink business events and exposing them as a flow to collectors.
 */
package com.fensanix.kegel.core.deeplink.domain.broker

import com.fensanix.kegel.core.deeplink.domain.model.DeeplinkEventOccurred
import kotlinx.coroutines.flow.Flow

interface DeeplinkBusinessEventBroker {
    suspend fun publishEvent(event: DeeplinkEventOccurred)
    val event: Flow<DeeplinkEventOccurred>
}
