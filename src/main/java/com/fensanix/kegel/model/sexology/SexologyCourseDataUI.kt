/*
 * Holds one course's fields, with progress counted toward maxProgress; progress, opened and
 * completion default to zero or false.
 */
package com.fensanix.kegel.model.sexology

data class SexologyCourseDataUI(
    val id: String,
    val name: String,
    val imageUrl: String,
    val description: String,
    val tag: String,
    val weeks: Int,
    val progress: Int = 0,
    val maxProgress: Int,
    val opened: Boolean = false,
    val isCourseCompleted: Boolean = false,
) : SexologyData
