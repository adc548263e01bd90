/*
 * Data record that pairs an activity id string with an integer server index.
 */
package com.fensanix.kegel.database.entity.sexology

data class ActivityIdWithServerIndexEntity(
    val activityId: String,
    val serverIndex: Int,
)
