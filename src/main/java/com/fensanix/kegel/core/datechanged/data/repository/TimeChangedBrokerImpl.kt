/*
 * Passes time-changed events through a single-item store. Publishing upserts the event object, and
 * subscribers read the store's item changes.
 */
package com.fensanix.kegel.core.datechanged.data.repository

import com.fensanix.kegel.common.itemstore.ItemStore
import com.fensanix.kegel.core.datechanged.domain.model.TimeChangedBusinessEvent
import com.fensanix.kegel.core.datechanged.domain.repository.TimeChangedBroker
import com.fensanix.kegel.extensions.upsert
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

class TimeChangedBrokerImpl(
    private val store: ItemStore<TimeChangedBusinessEvent>,
) : TimeChangedBroker {

    /**
     * Null items from the store are dropped, so collectors receive only published events.
     */
    override val event: Flow<TimeChangedBusinessEvent>
        get() = store.itemChanges.filterNotNull()

    override suspend fun publishEvent(event: TimeChangedBusinessEvent) {
        store.upsert(event)
    }
}
