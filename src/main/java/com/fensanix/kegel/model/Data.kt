/*
 * Groups one category's id and display name with its stories.
 */
package com.fensanix.kegel.model

data class Data(
    val categoryId: Int,
    val name: String,
    val stories: List<Story>
)
