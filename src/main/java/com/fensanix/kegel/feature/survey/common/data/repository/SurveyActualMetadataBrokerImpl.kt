/*
 * Relays metadata events through a single-item store: publishEvent writes each event there, and
 * event streams the store's changes.
 */
package com.fensanix.kegel.feature.survey.common.data.repository

import com.fensanix.kegel.common.itemstore.ItemStore
import com.fensanix.kegel.feature.survey.common.domain.model.SurveyActualMetadataEvent
import com.fensanix.kegel.feature.survey.common.domain.repository.SurveyActualMetadataBroker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

class SurveyActualMetadataBrokerImpl(
    private val store: ItemStore<SurveyActualMetadataEvent>
) : SurveyActualMetadataBroker {

    /**
     * Null items are dropped, so an empty store emits nothing to subscribers.
     */
    override val event: Flow<SurveyActualMetadataEvent>
        get() = store.itemChanges.filterNotNull()

    override suspend fun publishEvent(event: SurveyActualMetadataEvent) {
        // An empty store takes setItem; otherwise updateItem swaps in the event.
        if (store.item == null) {
            store.setItem(event)
        } else {
            store.updateItem { event }
        }
    }
}
