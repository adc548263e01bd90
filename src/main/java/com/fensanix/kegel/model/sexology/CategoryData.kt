/*
 * Groups a category's id, name and image URL with its activity list.
 */
package com.fensanix.kegel.model.sexology

data class CategoryData(
    val categoryId: Int,
    val name: String,
    val imageUrlCategory: String,
    val dataList: List<SexologyActivityData>,
)
