/*
 * Relays business events through a single-item store: publishing overwrites the stored event,
 * clearing resets the store, and subscribers receive the stream of changes.
 */
package com.fensanix.kegel.feature.info.data

import com.fensanix.kegel.common.itemstore.ItemStore
import com.fensanix.kegel.core.info.domain.model.InfoVideoDomainBusinessEvent
import com.fensanix.kegel.feature.info.domain.repository.InfoVideoBroker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

internal class InfoVideoBrokerImpl(
    private val store: ItemStore<InfoVideoDomainBusinessEvent>,
) : InfoVideoBroker {

    /**
     * The store's change stream is nullable, so null values are filtered out and collectors
     * receive only actual events.
     */
    override fun getEvent(): Flow<InfoVideoDomainBusinessEvent> =
        store.itemChanges.filterNotNull()

    override suspend fun publishEvent(event: InfoVideoDomainBusinessEvent) {
        store.setItem(event)
    }

    override suspend fun clearEvent() {
        store.reset()
    }
}
