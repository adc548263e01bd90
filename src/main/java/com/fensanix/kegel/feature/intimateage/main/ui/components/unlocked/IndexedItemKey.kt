/*
 * Adapts a two-argument key function to the single-index form a lazy list takes, looking up the
 * item so both can be passed.
 */
package com.fensanix.kegel.feature.intimateage.main.ui.components.unlocked

import com.fensanix.kegel.feature.intimateage.main.presentation.model.IntimateAgeMainUnlockedItem

/**
 * Ключ элемента по индексу: `key(index, items[index])`.
 */
class IndexedItemKey(
    private val key: (Int, IntimateAgeMainUnlockedItem) -> Any,
    private val items: List<IntimateAgeMainUnlockedItem>,
) : (Int) -> Any {
    /**
     * Keys in a lazy list must be unique, so `key` must not return the same value for two
     * positions.
     */
    override fun invoke(index: Int): Any = key(index, items[index])
}
