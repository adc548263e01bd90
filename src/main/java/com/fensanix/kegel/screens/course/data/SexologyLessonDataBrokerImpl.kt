/*
 * Relays lesson activity updates through a single-item store: pushData writes the newest
 * SexologyActivityData into it, and event relays the store's changes to collectors.
 */
package com.fensanix.kegel.screens.course.data

import com.fensanix.kegel.common.itemstore.ItemStore
import com.fensanix.kegel.model.sexology.SexologyActivityData
import com.fensanix.kegel.screens.course.domain.SexologyLessonDataBroker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

class SexologyLessonDataBrokerImpl(
    private val itemStore: ItemStore<SexologyActivityData>,
) : SexologyLessonDataBroker {

    /**
     * Null emissions from the store are dropped, so collectors receive only pushed data.
     */
    override val event: Flow<SexologyActivityData>
        get() = itemStore.itemChanges.filterNotNull()

    override suspend fun pushData(sexologyActivityData: SexologyActivityData) {
        // An empty store is seeded with setItem; otherwise updateItem replaces the whole value.
        if (itemStore.item == null) {
            itemStore.setItem(sexologyActivityData)
        } else {
            itemStore.updateItem { sexologyActivityData }
        }
    }
}
