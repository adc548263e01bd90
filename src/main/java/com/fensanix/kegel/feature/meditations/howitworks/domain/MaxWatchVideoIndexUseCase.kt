/*
 * Wraps an integer item store holding the highest watched video index, reading it through orZero
 * and writing it with a suspending setItem.
 */
package com.fensanix.kegel.feature.meditations.howitworks.domain

import com.fensanix.kegel.common.itemstore.ItemStore
import com.fensanix.kegel.extensions.orZero

internal class MaxWatchVideoIndexUseCase(
    private val maxWatchedVideoIndexItemStore: ItemStore<Int>
) {

    val value: Int
        get() = maxWatchedVideoIndexItemStore.item.orZero()

    suspend fun set(value: Int) {
        maxWatchedVideoIndexItemStore.setItem(value)
    }
}
