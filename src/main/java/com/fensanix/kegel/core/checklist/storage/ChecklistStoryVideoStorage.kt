/*
 * Declares a suspending read of a persisted flag and a setter that can only turn it on.
 */
package com.fensanix.kegel.core.checklist.storage

interface ChecklistStoryVideoStorage {
    suspend fun getIsVideoV1Deleted(): Boolean
    suspend fun setIsVideoV1Deleted()
}
