/*
 * Backs the deeplink event broker with an ItemStore holding the latest event, so publishing writes
 * into the store and collectors receive its changes.
 */
package com.fensanix.kegel.core.deeplink.data.broker

import com.fensanix.kegel.common.itemstore.ItemStore
import com.fensanix.kegel.core.deeplink.domain.broker.DeeplinkBusinessEventBroker
import com.fensanix.kegel.core.deeplink.domain.model.DeeplinkEventOccurred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

class DeeplinkBusinessEventBrokerImpl(
    private val store: ItemStore<DeeplinkEventOccurred>,
) : DeeplinkBusinessEventBroker {
    /**
     * Null store values are dropped, so collectors see only published events.
     */
    override val event: Flow<DeeplinkEventOccurred>
        get() = store.itemChanges.filterNotNull()

    override suspend fun publishEvent(event: DeeplinkEventOccurred) {
        // The first publish sets the item; later ones pass updateItem a lambda that ignores the
        // old value.
        if (store.item == null) {
            store.setItem(event)
        } else {
            store.updateItem { event }
        }
    }
}
