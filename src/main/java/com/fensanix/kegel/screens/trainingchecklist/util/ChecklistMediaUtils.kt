/*
 * Defines how to get checklist video data, either all of it or only the exercise categories, and
 * how to hand the exercise subset to a download manager.
 */
package com.fensanix.kegel.screens.trainingchecklist.util

import com.fensanix.kegel.framework.managers.checklist.ChecklistDownloadManager

interface ChecklistMediaUtils {
    fun getAllChecklistVideoData(): List<String>
    fun getChecklistExerciseCategoryVideoData(): List<String>
    suspend fun downloadChecklistExercisesStoryData(checklistDownloadManager: ChecklistDownloadManager)
}
