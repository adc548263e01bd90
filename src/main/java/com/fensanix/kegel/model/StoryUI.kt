/*
 * Holds a story in display form: id, preview URL, description, blocked and viewed flags, a Label,
 * and a category id.
 */
package com.fensanix.kegel.model

data class StoryUI(
    val storyId: Int,
    val previewUrl: String,
    val description: String,
    val isBlocked: Boolean,
    val label: Label,
    val isViewed: Boolean,
    val categoryId: Int
)
