/*
 * Passes workout business events from publishers to subscribers through a single item store
 * holding the latest event.
 */
package com.fensanix.kegel.screens.workout.common.data

import com.fensanix.kegel.common.itemstore.ItemStore
import com.fensanix.kegel.core.workout.domain.model.WorkoutBusinessEvent
import com.fensanix.kegel.screens.workout.common.domain.WorkoutBroker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

class WorkoutBrokerImpl(
    private val store: ItemStore<WorkoutBusinessEvent>,
) : WorkoutBroker {

    override val event: Flow<WorkoutBusinessEvent>
        get() = store
            .itemChanges
            .filterNotNull()

    override suspend fun publishEvent(event: WorkoutBusinessEvent) {
        store.setItem(event)
    }

}
