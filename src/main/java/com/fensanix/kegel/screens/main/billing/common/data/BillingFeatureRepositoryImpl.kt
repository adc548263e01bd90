/*
 * Keeps one Boolean flag in an item store, reading and writing it directly.
 */
package com.fensanix.kegel.screens.main.billing.common.data

import com.fensanix.kegel.common.itemstore.ItemStore
import com.fensanix.kegel.screens.main.billing.common.domain.repository.BillingFeatureRepository

internal class BillingFeatureRepositoryImpl(
    private val itemStore: ItemStore<Boolean>
) : BillingFeatureRepository {

    /**
     * A null item, such as before any write, reads as false.
     */
    override suspend fun getBillingShownState(): Boolean =
        itemStore.item == true

    override suspend fun setBillingShownState(value: Boolean) {
        itemStore.setItem(value)
    }
}
