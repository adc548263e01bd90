/*
 * Defines a closed set of entries: title and feedback singletons, single course and practice
 * entries, and wrappers around lists of courses, categories or mixed SexologyData items. Because
 * the interface is sealed, a when over SexologyUI can cover every case without an else branch.
 */
package com.fensanix.kegel.model.sexology

import com.fensanix.kegel.common.text.NativeText

sealed interface SexologyUI {
    object Feedback : SexologyUI

    object CourseInProgressTitle : SexologyUI
    data class CourseInProgress(
        val id: String,
        val name: String,
        val imageUrl: String,
        val progress: Int,
        val maxProgress: Int,
    ) : SexologyUI

    object PracticeInProgressTitle : SexologyUI
    data class PracticeInProgress(
        val id: String,
        val name: NativeText,
        val imageUrl: String?,
        val status: PracticeStatus
    ) : SexologyUI

    data class RecentlyLaunched(
        val dataList: List<SexologyData>,
    ) : SexologyUI

    data class Course(
        val dataList: List<SexologyCourseDataUI>,
    ) : SexologyUI

    data class Categories(
        val dataList: List<SexologyUICategoryData>,
    ) : SexologyUI

    data class Category(
        val headerTitle: String,
        val categoryId: Int,
        val dataList: List<SexologyData>,
    ) : SexologyUI
}

/**
 * Zero progress gives 15% of maxProgress rounded down plus one, so maxProgress 20 gives 4; any
 * other value is multiplied by ten, so 3 gives 30.
 */
fun getCourseProgress(currentProgress: Int, maxProgress: Int): Int {
    return when (currentProgress) {
        0 -> ((maxProgress * 0.15).toInt()) + 1
        else -> currentProgress * 10
    }
}
