/*
 * Keeps the set of downloaded video indexes in an item store. The set reads as empty when nothing
 * is stored, and each add or remove replaces the whole set.
 */
package com.fensanix.kegel.feature.info.data

import com.fensanix.kegel.common.itemstore.ItemStore
import com.fensanix.kegel.feature.info.domain.repository.InfoVideoDownloadIndexRepository

internal class InfoVideoDownloadIndexRepositoryImpl(
    private val downloadedIndexesItemStore: ItemStore<Set<Int>>,
) : InfoVideoDownloadIndexRepository {

    override fun getDownloadedIndexes(): Set<Int> =
        downloadedIndexesItemStore.item.orEmpty()

    override suspend fun addDownloadIndex(value: Int) {
        // A fresh copy is written back, so adding an index already present or removing one that is
        // absent stores an equal set.
        downloadedIndexesItemStore.setItem(downloadedIndexesMutableSet().apply { add(value) })
    }

    override suspend fun removeDownloadIndex(value: Int) {
        downloadedIndexesItemStore.setItem(downloadedIndexesMutableSet().apply { remove(value) })
    }

    private fun downloadedIndexesMutableSet() = getDownloadedIndexes().toMutableSet()
}
