/*
 * Holds a story's cover and image strings, its name, numeric id and label, a paid flag, and its
 * bookmarked, rated and viewed state.
 */
package com.fensanix.kegel.model

data class Story(
    val cover: String,
    val id: Int,
    val images: List<String>,
    val isBookmarked: Boolean,
    val isRated: Boolean,
    val isViewed: Boolean,
    val isViewedDateTime: Int,
    val label: Int,
    val name: String,
    val paid: Boolean
)
