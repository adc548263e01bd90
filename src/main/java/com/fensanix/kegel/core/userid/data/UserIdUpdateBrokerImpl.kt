/*
 * Relays user id update events through an ItemStore: publishing writes the event into the store,
 * and subscribers read the store's change stream.
 */
package com.fensanix.kegel.core.userid.data

import com.fensanix.kegel.common.itemstore.ItemStore
import com.fensanix.kegel.core.userid.domain.UserIdUpdateBroker
import com.fensanix.kegel.core.userid.domain.model.UserIdUpdateEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

/**
 * Implementation of [UserIdUpdateBroker] who manage the user id updates(via events)
 */
class UserIdUpdateBrokerImpl(private val store: ItemStore<UserIdUpdateEvent>) : UserIdUpdateBroker {

    /**
     * Null items from the store are dropped, so collectors only receive actual events.
     */
    override val event: Flow<UserIdUpdateEvent>
        get() = store.itemChanges.filterNotNull()

    override suspend fun publishEvent(event: UserIdUpdateEvent) {
        store.setItem(event)
    }
}
