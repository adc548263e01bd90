/*
 * Maps a list position to the runtime class of the item there, so that items of one subtype share
 * a content type.
 */
package com.fensanix.kegel.feature.intimateage.main.ui.components.unlocked

import com.fensanix.kegel.feature.intimateage.main.presentation.model.IntimateAgeMainUnlockedItem

/**
 * `contentType` элемента — его `KClass`.
 */
class IndexedItemContentType(
    private val items: List<IntimateAgeMainUnlockedItem>,
) : (Int) -> Any {
    /**
     * Throws for any position outside `items`.
     */
    override fun invoke(position: Int): Any = items[position]::class
}
