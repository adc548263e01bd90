/*
 * Defines two category variants with identical fields: id, name and a list of StoryUI items.
 */
package com.fensanix.kegel.screens.insights

import com.fensanix.kegel.model.StoryUI

/**
 * The properties are open so each data subclass can redeclare them and get data-class equals and
 * copy over them.
 */
sealed class CategoryUI(
    open val categoryId: Int,
    open val categoryName: String,
    open val stories: List<StoryUI>
) {
    data class Top(
        override val categoryId: Int,
        override val categoryName: String,
        override val stories: List<StoryUI>
    ) : CategoryUI(categoryId, categoryName, stories)

    data class Usual(
        override val categoryId: Int,
        override val categoryName: String,
        override val stories: List<StoryUI>
    ) : CategoryUI(categoryId, categoryName, stories)
}
