/*
 * Backs the broker with a single-slot item store: publishing writes the event into the slot, and
 * event mirrors the store's item changes with nulls dropped.
 */
package com.fensanix.kegel.screens.onboarding.common.data

import com.fensanix.kegel.common.itemstore.ItemStore
import com.fensanix.kegel.core.onboarding.domain.model.OnboardingBusinessEvent
import com.fensanix.kegel.screens.onboarding.common.domain.usecase.OnboardingBusinessEventBroker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

class OnboardingBusinessEventBrokerImpl(
    private val store: ItemStore<OnboardingBusinessEvent>,
) : OnboardingBusinessEventBroker {

    override val event: Flow<OnboardingBusinessEvent?>
        get() = store.itemChanges
            .filterNotNull()

    override suspend fun publishEvent(event: OnboardingBusinessEvent) {
        // An empty store gets setItem; otherwise updateItem replaces the held event and ignores
        // the old one.
        if (store.item == null) {
            store.setItem(event)
        } else {
            store.updateItem {
                event
            }
        }
    }
}
