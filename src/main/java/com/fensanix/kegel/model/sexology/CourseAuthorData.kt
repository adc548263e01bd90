/*
 * Holds an author's name, position, description and an optional image URL.
 */
package com.fensanix.kegel.model.sexology

data class CourseAuthorData(
    val name: String,
    val imageUrl: String?,
    val position: String,
    val description: String,
)
