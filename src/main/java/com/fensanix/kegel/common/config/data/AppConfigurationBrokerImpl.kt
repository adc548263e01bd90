/*
 * Publishes configuration events by making each one the current item of an ItemStore, and serves
 * the store's non-null item changes as the event flow.
 */
package com.fensanix.kegel.common.config.data

import com.fensanix.kegel.common.config.domain.AppConfigurationBroker
import com.fensanix.kegel.common.config.domain.model.AppConfigEvent
import com.fensanix.kegel.common.itemstore.ItemStore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

class AppConfigurationBrokerImpl(
    private val store: ItemStore<AppConfigEvent>,
) : AppConfigurationBroker {
    override suspend fun publishEvent(event: AppConfigEvent) {
        // An empty store takes setItem; a filled one has its item replaced through updateItem.
        if (store.item == null) {
            store.setItem(event)
        } else {
            store.updateItem { event }
        }
    }

    override fun getEvent(): Flow<AppConfigEvent> = store.itemChanges.filterNotNull()
}
