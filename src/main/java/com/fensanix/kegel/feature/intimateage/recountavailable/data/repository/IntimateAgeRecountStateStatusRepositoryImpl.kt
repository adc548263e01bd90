/*
 * Keeps the flag for whether the recount state was shown in two layers: shownItemStore sits in
 * front of persistent storage. markShown and reset change the item store first and then storage,
 * so both layers are updated together.
 */
package com.fensanix.kegel.feature.intimateage.recountavailable.data.repository

import com.fensanix.kegel.common.itemstore.ItemStore
import com.fensanix.kegel.core.intimateage.domain.repository.recount.IntimateAgeRecountStateStatusRepository
import com.fensanix.kegel.extensions.getOrLoad
import com.fensanix.kegel.extensions.upsert
import com.fensanix.kegel.feature.intimateage.recountavailable.data.storage.IntimateAgeRecountStateStatusStorage

internal class IntimateAgeRecountStateStatusRepositoryImpl(
    private val storage: IntimateAgeRecountStateStatusStorage,
    private val shownItemStore: ItemStore<Boolean>,
) : IntimateAgeRecountStateStatusRepository {

    override suspend fun markShown() {
        shownItemStore.upsert(true)
        storage.setShown(true)
    }

    /**
     * Storage is not read directly here. Its read is the lambda passed to getOrLoad on
     * shownItemStore.
     */
    override suspend fun isShown(): Boolean = shownItemStore.getOrLoad {
        storage.isShown()
    }

    override suspend fun reset() {
        shownItemStore.reset()
        storage.clear()
    }
}
