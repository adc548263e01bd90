/*
 * Maps the data source's first-version story video names, in source order, into
 * ChecklistStoryVideoName values, and reads or sets a stored flag marking those videos as deleted;
 * both flag calls suspend and must run in a coroutine.
 */
package com.fensanix.kegel.core.checklist.data

import com.fensanix.kegel.core.checklist.domain.model.ChecklistStoryVideoName
import com.fensanix.kegel.core.checklist.domain.repository.ChecklistStoryVideoV1Repository
import com.fensanix.kegel.core.checklist.source.ChecklistStoryVideoDataSource
import com.fensanix.kegel.core.checklist.storage.ChecklistStoryVideoStorage

class ChecklistStoryVideoV1RepositoryImpl(
    private val dataSource: ChecklistStoryVideoDataSource,
    private val storage: ChecklistStoryVideoStorage,
) : ChecklistStoryVideoV1Repository {

    override fun getOldStoryVideoNameList(): List<ChecklistStoryVideoName> {
        val videoNames = dataSource.storyVideoV1NameList

        return videoNames.map { videoName ->
            ChecklistStoryVideoName.of(videoName)
        }
    }

    override suspend fun getIsVideoDeleted(): Boolean =
        storage.getIsVideoV1Deleted()

    /**
     * Only ever sets the flag; this repository offers no way to clear it.
     */
    override suspend fun setIsVideoDeleted() {
        storage.setIsVideoV1Deleted()
    }
}
