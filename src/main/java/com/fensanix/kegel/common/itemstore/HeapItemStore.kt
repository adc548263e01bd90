/*
 * Holds one optional item in a single MutableStateFlow that backs both the getter and the change
 * flow, so item and itemChanges always agree. A null value means empty. setItem and reset replace
 * the value outright, and updateItem transforms the current value in place.
 */
package com.fensanix.kegel.common.itemstore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * ItemStore kept in memory only: it starts with initialItem (none by default) and is empty again
 * after the process restarts. Changes are a state flow, so a new collector gets the current item
 * first.
 */
class HeapItemStore<T : Any>(initialItem: T? = null) : ItemStore<T> {

    /**
     * A StateFlow drops values equal to its current one, so setting an item that equals the stored
     * one emits nothing to collectors.
     */
    private val state = MutableStateFlow(initialItem)

    override val item: T?
        get() = state.value

    override val itemChanges: Flow<T?>
        get() = state

    override suspend fun reset() {
        state.value = null
    }

    override suspend fun setItem(item: T) {
        state.value = item
    }

    /**
     * An empty store stays empty: there is no item to update.
     */
    override suspend fun updateItem(updateAction: T.() -> T) {
        // update retries the lambda if another writer changes the state in between, so
        // updateAction may run more than once for one call.
        state.update { item -> item?.updateAction() }
    }
}
