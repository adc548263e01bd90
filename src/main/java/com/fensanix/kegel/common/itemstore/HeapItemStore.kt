package com.fensanix.kegel.common.itemstore

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * ItemStore kept in memory only: it starts with initialItem (none by default) and is empty again
 * after the process restarts. A new collector gets the current item first, then every item
 * written, an equal one too, so a status or event written again still reaches it; a collector
 * that is busy gets the latest.
 */
class HeapItemStore<T : Any>(initialItem: T? = null) : ItemStore<T> {

    private val state = MutableSharedFlow<T?>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
        .apply { tryEmit(initialItem) }

    override val item: T?
        get() = state.replayCache.first()

    override val itemChanges: Flow<T?>
        get() = state

    override suspend fun reset() {
        write { null }
    }

    override suspend fun setItem(item: T) {
        write { item }
    }

    /**
     * An empty store stays empty: there is no item to update.
     */
    override suspend fun updateItem(updateAction: T.() -> T) {
        write { item?.updateAction() }
    }

    private fun write(newItem: () -> T?) {
        synchronized(state) { state.tryEmit(newItem()) }
    }
}
