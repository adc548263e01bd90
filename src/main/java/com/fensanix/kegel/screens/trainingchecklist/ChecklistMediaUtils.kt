/*
 * Builds lists of checklist video data strings from ChecklistMediaCategory and hands the exercise
 * subset to ChecklistDownloadManager, choosing entries by the high-resolution flag.
 */
package com.fensanix.kegel.screens.trainingchecklist

import com.fensanix.kegel.framework.managers.checklist.ChecklistDownloadManager

/**
 * Computed once at file initialization; for each category in entry order, its regular entries come
 * first and then its low-quality entries.
 */
private val allChecklistVideoData: List<String> = ChecklistMediaCategory.entries.flatMap {
    it.videoData + it.lowQualityVideoData
}

suspend fun downloadChecklistExercisesStoryData(
    checklistDownloadManager: ChecklistDownloadManager,
    isHighResolutionSupported: Boolean
) {
    val exercisesCategories = getChecklistExerciseCategoryVideoData(
        isHighResolutionSupported
    )
    checklistDownloadManager.downloadStoryData(exercisesCategories)
}

fun getAllChecklistVideoData(): List<String> = allChecklistVideoData

fun getChecklistExerciseCategoryVideoData(
    isHighResolutionSupported: Boolean
): List<String> {
    // The result follows the order holding, trembling, congrats, and the flag goes unchanged to
    // each category's getVideoData.
    return listOf(
        ChecklistMediaCategory.EXERCISE_HOLDING,
        ChecklistMediaCategory.EXERCISE_TREMBLING,
        ChecklistMediaCategory.EXERCISE_CONGRATS
    ).flatMap { it.getVideoData(isHighResolutionSupported) }
}
