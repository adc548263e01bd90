/*
 * Groups a named category with its stories for display.
 */
package com.fensanix.kegel.screens.insights.category

import com.fensanix.kegel.model.StoryUI

data class CategoryUI(
    val name: String,
    val stories: List<StoryUI>,
)
