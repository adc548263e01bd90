/*
 * Relays business events through a single-item store: publishEvent stores each event, and event
 * streams its changes.
 */
package com.fensanix.kegel.feature.survey.common.data.repository

import com.fensanix.kegel.common.itemstore.ItemStore
import com.fensanix.kegel.feature.survey.common.domain.model.SurveyBusinessEvent
import com.fensanix.kegel.feature.survey.common.domain.repository.SurveyBusinessEventBroker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

class SurveyBusinessEventBrokerImpl(
    private val store: ItemStore<SurveyBusinessEvent>
) : SurveyBusinessEventBroker {

    /**
     * filterNotNull hides the store's empty state from subscribers.
     */
    override val event: Flow<SurveyBusinessEvent>
        get() = store.itemChanges.filterNotNull()

    override suspend fun publishEvent(event: SurveyBusinessEvent) {
        // setItem is used only when the store is empty; a held item is replaced through
        // updateItem, whose lambda ignores the old value.
        if (store.item == null) {
            store.setItem(event)
        } else {
            store.updateItem { event }
        }
    }
}
