/*
 * Holds one course's display fields, its weeks and an optional author, with progress starting at 0
 * and opened at false unless given.
 */
package com.fensanix.kegel.model.sexology

data class CourseData(
    val id: String,
    val name: String,
    val imageUrl: String,
    val listPreviewImage: String,
    val description: String,
    val tag: String,
    val author: CourseAuthorData? = null,
    val weeks: List<WeekData>,
    val progress: Int = 0,
    val opened: Boolean = false,
)
