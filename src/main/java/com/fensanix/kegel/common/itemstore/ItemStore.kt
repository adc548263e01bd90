/*
 * Suspending store for one nullable item, exposing its current value and a Flow of its changes.
 */
package com.fensanix.kegel.common.itemstore

import kotlinx.coroutines.flow.Flow

interface ItemStore<T : Any> {
    val item: T?
    val itemChanges: Flow<T?>
    suspend fun reset()
    suspend fun setItem(item: T)
    suspend fun updateItem(updateAction: T.() -> T)
}
