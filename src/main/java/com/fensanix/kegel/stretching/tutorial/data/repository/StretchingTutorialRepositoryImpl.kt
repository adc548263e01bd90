/*
 * Keeps the tutorial's watched flag and watched index in in-memory item stores backed by
 * persistent storage. The flag is loaded eagerly during construction so that it can be read
 * synchronously, while the index is loaded lazily on its first read. Each setter updates memory
 * first, then storage.
 */
package com.fensanix.kegel.stretching.tutorial.data.repository

import com.fensanix.kegel.common.itemstore.ItemStore
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.stretching.tutorial.data.storage.StretchingTutorialStorage
import com.fensanix.kegel.stretching.tutorial.domain.repository.StretchingTutorialRepository
import kotlinx.coroutines.runBlocking

class StretchingTutorialRepositoryImpl(
    private val storage: StretchingTutorialStorage,
    private val watchedIndexItemStore: ItemStore<Int>,
    private val isTutorialWatchedItemStore: ItemStore<Boolean>,
    private val dispatcherProvider: DispatcherProvider
) : StretchingTutorialRepository {

    init {
        initItemStores()
    }

    override fun isTutorialWatched(): Boolean =
        isTutorialWatchedItemStore.item!!

    override suspend fun setIsTutorialWatched(value: Boolean) {
        isTutorialWatchedItemStore.setItem(value)
        storage.setIsTutorialWatched(value)
    }

    override suspend fun getTutorialWatchedIndex(): Int {
        // Only the first read goes to storage; later reads, and values set through
        // setTutorialWatchedIndex, come from memory.
        if (watchedIndexItemStore.item == null) {
            watchedIndexItemStore.setItem(storage.getTutorialWatchedIndex())
        }
        return watchedIndexItemStore.item!!
    }

    override suspend fun setTutorialWatchedIndex(value: Int) {
        watchedIndexItemStore.setItem(value)
        storage.setTutorialWatchedIndex(value)
    }

    // Loads the watched flag from storage up front so isTutorialWatched() can read it synchronously.
    private fun initItemStores() {
        // Blocks the constructing thread until the storage read on the io dispatcher finishes.
        runBlocking(dispatcherProvider.io) {
            // Skips the storage read if the store already holds a value.
            if (isTutorialWatchedItemStore.item == null) {
                isTutorialWatchedItemStore.setItem(storage.getIsTutorialWatched())
            }
        }
    }
}
