/*
 * Declares local storage operations for the sexology section: reading course, lesson and practice
 * records, saving opened practices, and mapping activity data into the lesson host's model. Every
 * read and write suspends, so callers must run them from a coroutine; only the mapping is
 * synchronous.
 */
package com.fensanix.kegel.screens.course.tab

import com.fensanix.kegel.model.sexology.CourseData
import com.fensanix.kegel.model.sexology.LessonData
import com.fensanix.kegel.model.sexology.PracticeStorageData
import com.fensanix.kegel.model.sexology.SexologyActivityData
import com.fensanix.kegel.screens.course.host.LessonHostViewModel
import java.util.Date

/**
 *  Provides local data access for sexology section
 * */
interface SexologyLocalDataProvider {

    suspend fun getCourseData(courseId: String): CourseData?

    suspend fun getAllPracticesInProgress(): List<PracticeStorageData>

    /**
     * Unlike getCourseData and getLessonData, this return type is non-null.
     */
    suspend fun getOpenedPractice(courseId: String?, practiceId: String): PracticeStorageData

    suspend fun getLessonData(courseId: String?, activityId: String): LessonData?

    suspend fun savePracticeWithEdit(
        courseId: String?,
        activityId: String,
        block: ((practiceEntity: PracticeStorageData) -> Unit)? = null
    )

    /**
     * lastEditDate defaults to the time of the call, so leaving it out stamps the save as now.
     */
    suspend fun saveOpenedPractice(practiceStorageData: PracticeStorageData, lastEditDate: Date = Date())

    suspend fun saveOpenedPractices(practiceStorageDataList: List<PracticeStorageData>)

    suspend fun isPracticeSaved(courseId: String?, practiceId: String): Boolean

    /**
     * The result is nullable, so callers must handle activity data that maps to no lesson.
     */
    fun mapToLessonHostLessonData(sexologyActivityData: SexologyActivityData): LessonHostViewModel.LessonData?
}
