/*
 * Carries workout-progress events through a shared ItemStore. Publishing writes the event into the
 * store, and subscribers read the store's changes as a flow.
 */
package com.fensanix.kegel.feature.progress.data.repository

import com.fensanix.kegel.common.itemstore.ItemStore
import com.fensanix.kegel.feature.progress.domain.model.WorkoutProgressUpdatedBusinessEvent
import com.fensanix.kegel.feature.progress.domain.repository.WorkoutProgressBusinessEventBroker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

class WorkoutProgressBusinessEventBrokerImpl(
    private val store: ItemStore<WorkoutProgressUpdatedBusinessEvent>,
) : WorkoutProgressBusinessEventBroker {
    /**
     * Null values in the store are filtered out, so subscribers only receive events that were
     * actually published.
     */
    override val event: Flow<WorkoutProgressUpdatedBusinessEvent>
        get() = store.itemChanges.filterNotNull()

    override suspend fun publishEvent(event: WorkoutProgressUpdatedBusinessEvent) {
        // An empty store gets its first value through setItem, and later publishes replace the
        // stored value through updateItem.
        if (store.item == null) {
            store.setItem(event)
        } else {
            store.updateItem { event }
        }
    }
}
