/*
 * Publishes progress-tracker business events by writing them into an item store, and lets
 * subscribers receive them from the store's change stream. Null values from the store are filtered
 * out, so subscribers only ever see real events.
 */
package com.fensanix.kegel.feature.progresstracker.common.data.repository

import com.fensanix.kegel.common.itemstore.ItemStore
import com.fensanix.kegel.extensions.upsert
import com.fensanix.kegel.feature.progresstracker.common.domain.model.ProgressTrackerBusinessEvent
import com.fensanix.kegel.feature.progresstracker.common.domain.repository.ProgressTrackerBusinessEventBroker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

class ProgressTrackerBusinessEventBrokerImpl(
    private val store: ItemStore<ProgressTrackerBusinessEvent>,
) : ProgressTrackerBusinessEventBroker {

    override val event: Flow<ProgressTrackerBusinessEvent>
        get() = store.itemChanges
            .filterNotNull()

    override suspend fun publishEvent(event: ProgressTrackerBusinessEvent) {
        store.upsert(event)
    }
}
