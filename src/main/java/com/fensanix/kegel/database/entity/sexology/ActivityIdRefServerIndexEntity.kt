/*
 * Pairs an activity id with an integer server index.
 */
package com.fensanix.kegel.database.entity.sexology

data class ActivityIdRefServerIndexEntity(val activityId: String, val serverIndex: Int)
