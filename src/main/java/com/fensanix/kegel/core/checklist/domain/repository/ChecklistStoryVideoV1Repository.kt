/*
 * Declares the contract for a deletion-done flag with a getter and a setter, plus the old story
 * video names.
 */
package com.fensanix.kegel.core.checklist.domain.repository

import com.fensanix.kegel.core.checklist.domain.model.ChecklistStoryVideoName

interface ChecklistStoryVideoV1Repository {
    suspend fun getIsVideoDeleted(): Boolean
    suspend fun setIsVideoDeleted()
    fun getOldStoryVideoNameList(): List<ChecklistStoryVideoName>
}
