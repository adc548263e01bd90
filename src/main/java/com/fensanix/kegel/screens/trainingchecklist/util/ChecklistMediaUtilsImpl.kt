/*
 * Builds the checklist video lists from ChecklistMediaCategory entries, flattening each category's
 * videoData in declaration order, and passes the exercise subset to a ChecklistDownloadManager.
 */
package com.fensanix.kegel.screens.trainingchecklist.util

import com.fensanix.kegel.framework.managers.checklist.ChecklistDownloadManager
import com.fensanix.kegel.screens.trainingchecklist.ChecklistMediaCategory

class ChecklistMediaUtilsImpl : ChecklistMediaUtils {

    /**
     * Computed once per instance; the getter returns this same list instead of rebuilding it.
     */
    private val allChecklistVideoData: List<String> =
        ChecklistMediaCategory.entries.flatMap { it.videoData }

    override fun getAllChecklistVideoData() = allChecklistVideoData

    /**
     * Rebuilt on every call in holding, trembling, congrats order; the download method reuses this
     * result.
     */
    override fun getChecklistExerciseCategoryVideoData() = listOf(
        ChecklistMediaCategory.EXERCISE_HOLDING,
        ChecklistMediaCategory.EXERCISE_TREMBLING,
        ChecklistMediaCategory.EXERCISE_CONGRATS
    ).flatMap { it.videoData }

    override suspend fun downloadChecklistExercisesStoryData(
        checklistDownloadManager: ChecklistDownloadManager
    ) {
        checklistDownloadManager.downloadStoryData(getChecklistExerciseCategoryVideoData())
    }
}
