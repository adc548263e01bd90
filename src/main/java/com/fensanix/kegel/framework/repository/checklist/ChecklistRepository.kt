/*
 * Declares the checklist storage contract: reading and updating per-category story progress and
 * last index, inserting stories, marking videos as saved, fetching and saving a string map of
 * checklist videos, and writing downloaded files. Apart from the two cheat methods and
 * saveVideoFile, every member is a suspend function.
 */
package com.fensanix.kegel.framework.repository.checklist

import com.fensanix.kegel.model.ChecklistStory
import com.fensanix.kegel.screens.trainingchecklist.ChecklistMediaCategory
import okhttp3.ResponseBody

interface ChecklistRepository {

    suspend fun getChecklistStoryType(checklistCategory: ChecklistMediaCategory): ChecklistStory?

    suspend fun getChecklistLastIndex(checklistCategory: ChecklistMediaCategory): Int

    suspend fun updateChecklistStory(checklistCategory: ChecklistMediaCategory, lastIndex: Int)

    suspend fun insert(story: ChecklistStory)

    suspend fun setVideoAsSaved(videoName: String, videoUri: String)

    suspend fun fetchChecklistVideos(): Map<String, String>

    suspend fun fetchChecklistBillingVideos(billingName: String, fileName: String)

    suspend fun saveChecklistVideos(values: Map<String, String>)

    fun cheatMarkVideosAsOpened()

    fun cheatUnmarkVideosAsOpened()

    /**
     * The body is nullable, so a caller may pass null here.
     */
    fun saveVideoFile(response: ResponseBody?, fileName: String)
}
