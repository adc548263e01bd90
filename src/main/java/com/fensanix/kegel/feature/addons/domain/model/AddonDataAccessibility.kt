/*
 * Models how much of an addon's content is available: all, none, or listed ids.
 */
package com.fensanix.kegel.feature.addons.domain.model

sealed class AddonDataAccessibility {
    data object AllAvailable : AddonDataAccessibility()

    data object AllUnavailable : AddonDataAccessibility()

    /**
     * availableIds keeps the ids exactly as given, including their order and any duplicates.
     */
    data class PartiallyAvailable(val availableIds: List<Int>) : AddonDataAccessibility()
}
