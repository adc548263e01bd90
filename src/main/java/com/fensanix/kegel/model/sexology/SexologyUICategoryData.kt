/*
 * A category list item holding its id, name, image URL and practiceAmount count.
 */
package com.fensanix.kegel.model.sexology

data class SexologyUICategoryData(
    val id: Int,
    val name: String,
    val imageUrl: String,
    val practiceAmount: Int,
) : SexologyData
