/*
 * Turns an item store into an event channel: publishing stores the event, and subscribers read the
 * store's change stream with null entries dropped.
 */
package com.fensanix.kegel.screens.main.billing.common.data

import com.fensanix.kegel.common.itemstore.ItemStore
import com.fensanix.kegel.core.billing.domain.model.SubscriptionChangedBusinessEvent
import com.fensanix.kegel.screens.main.billing.common.domain.SubscriptionBroker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

internal class SubscriptionBrokerImpl(
    private val store: ItemStore<SubscriptionChangedBusinessEvent>
) : SubscriptionBroker {

    /**
     * The getter builds a new filtered flow on each access, so nulls never reach collectors.
     */
    override val event: Flow<SubscriptionChangedBusinessEvent>
        get() = store.itemChanges.filterNotNull()

    override suspend fun publishEvent(event: SubscriptionChangedBusinessEvent) {
        store.setItem(event)
    }
}
