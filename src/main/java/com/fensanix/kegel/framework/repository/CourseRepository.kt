/*
 * Declares the repository contract for courses and sexology content: fetches that can fail and
 * return Result, local caches and storage, progress and opened/finished maps keyed by string ids,
 * media download control, and text reader settings. Many values come in pairs, a one-shot getter
 * and a Flow, so callers can either read once or observe changes. Only the members marked suspend
 * need a coroutine; the rest are plain calls.
 */
package com.fensanix.kegel.framework.repository

import androidx.media3.exoplayer.source.MediaSource
import com.fensanix.kegel.api.model.CourseState
import com.fensanix.kegel.database.entity.sexology.ActivityProgressDataEntity
import com.fensanix.kegel.framework.managers.course.ObservableDownloader
import com.fensanix.kegel.framework.util.Result
import com.fensanix.kegel.model.sexology.CategoryData
import com.fensanix.kegel.model.sexology.CourseData
import com.fensanix.kegel.model.sexology.LessonStorageData
import com.fensanix.kegel.model.sexology.PracticeStorageData
import com.fensanix.kegel.model.sexology.SexologyActivityData
import com.fensanix.kegel.screens.course.TextTheme
import kotlinx.coroutines.flow.Flow

interface CourseRepository {

    /**
     * Both fetches wrap their lists in Result, so failure is handled here; the cached and storage
     * readers below return plain lists with no failure value.
     */
    suspend fun fetchCoursesData(): Result<List<CourseData>>
    suspend fun fetchSexologyCategoryData(): Result<List<CategoryData>>

    suspend fun cacheSexologyCategoriesData(categories: List<CategoryData>)
    suspend fun getCachedSexologyCategoriesData(): List<CategoryData>
    fun saveSexologyProgressAsShown()
    fun isSexologyProgressShown(): Boolean
    fun isSexologyProgressShownFlow(): Flow<Boolean>
    fun getCoursesDataFromStorage(): List<CourseData>
    fun getCoursesDataFromStorageFlow(): Flow<List<CourseData>>
    fun saveCoursesDataToStorage(courses: List<CourseData>)
    fun getCourseById(id: String): CourseData?
    fun getActivityById(id: String): SexologyActivityData?
    suspend fun startDownload(uri: String, finishLoadingCallBack: () -> Unit)
    fun startDownload(uri: String)

    /**
     * A null result means no ObservableDownloader is handed back for this uri, so callers must
     * check for null before observing.
     */
    fun checkIsDownloadingNowAndGetObserver(uri: String): ObservableDownloader?

    fun cancelDownload(uri: String)

    fun updateCoursesProgress(progress: Map<String,Int>)
    fun getCoursesProgress(): Map<String,Int>
    /**
     * Opened and finished state are Map<String, Boolean> values, readable once or as a Flow and
     * written either one id at a time or as a whole map.
     */
    fun getOpenedCoursesFlow(): Flow<Map<String,Boolean>>
    fun getOpenedCourses(): Map<String, Boolean>
    fun getFinishedCoursesFlow(): Flow<Map<String,Boolean>>
    fun getFinishedCourses(): Map<String, Boolean>
    fun addCourseToOpened(courseId: String)
    fun addCourseToFinished(courseId: String)
    /**
     * Returns nothing, so a caller cannot read the outcome of the check from this call.
     */
    fun checkIfCourseFinished(courseId: String)
    fun saveFinishedCourses(value : Map<String,Boolean>)
    fun saveOpenedCourses(value : Map<String,Boolean>)
    fun getInteractionTimeCoursesFlow(): Flow<Map<String,Long>>
    fun updateInteractionTimeCourses(courseId: String)
    suspend fun getDuration(url:String): Long
    fun savePractice(activityProgressDataEntity: ActivityProgressDataEntity)
    /**
     * state and isCompleted default to null so callers can omit them; defaultLessonData is a
     * function, so a LessonStorageData is built only if the implementation invokes it.
     */
    fun updateLessonTimeProgress(
        lessonId: String,
        courseId:String,
        progress: Int,
        isPractice: Boolean,
        state: CourseState? = null,
        isCompleted: Boolean? = null,
        defaultLessonData: () -> LessonStorageData)

    /**
     * getLastLessonTime is overloaded: with no argument it returns the whole map, with a lessonId
     * it returns a single Int.
     */
    fun getLastLessonTime(): Map<String, LessonStorageData>
    fun getLastLessonTimeFlow(): Flow<Map<String, LessonStorageData>>
    fun setLastLessonTime(values: Map<String,LessonStorageData>)
    fun saveLastLessonTimeSync(values: Map<String,LessonStorageData>)
    fun getLastLessonTime(lessonId: String): Int
    /**
     * Opened practices pass as MutableList both in and out, so the type lets a receiver change the
     * list it gets.
     */
    fun setOpenedPractice(values: MutableList<PracticeStorageData>)
    fun getOpenedPractice(): MutableList<PracticeStorageData>
    fun saveCourseOpenedPracticesSync(values: MutableList<PracticeStorageData>)
    fun getOpenedPracticeFlow(): Flow<MutableList<PracticeStorageData>>
    fun getWeekIdById(courseId: String, id: String): String
    /**
     * getSavedPractice returns null when nothing is found, and the Flow below emits
     * PracticeStorageData rather than the entities the suspend getter returns.
     */
    fun getSavedPractice(practiceId: String): ActivityProgressDataEntity?
    suspend fun getAllSavedPractices(): List<ActivityProgressDataEntity>
    fun getAllSavedPracticesFlow(): Flow<List<PracticeStorageData>>
    fun setLessonFormat(format: LessonFormat)
    fun getLessonFormat(): LessonFormat
    fun setTextBrightness(value: Float)
    fun getTextBrightness(): Float
    fun setTextSize(size: Int)
    fun getTextSize(): Int
    fun setTextPageTheme(theme: TextTheme)
    fun getTextPageTheme(): TextTheme
    /**
     * Result of a nullable ByteArray means a success can still carry no bytes, so callers must
     * check both the result and the value.
     */
    suspend fun loadBook(name: String): Result<ByteArray?>
    suspend fun loadMp3(name: String): Result<ByteArray?>
    fun getMediaSource(uri: String): MediaSource
    fun getSexologyCategoriesFlow(): Flow<List<CategoryData>>
    /**
     * The element type is non-null, so this flow cannot signal a missing category with a null
     * value.
     */
    fun getSexologyCategoryByIdFlow(categoryId: Int): Flow<CategoryData>
    suspend fun getStandaloneActivityWithProgress(categoryIdList: List<Int>): List<SexologyActivityData>
    suspend fun getStandaloneActivitiesSortedByOpenedTime(categoryIdList: List<Int>): List<SexologyActivityData>
    fun saveStandalonePractices(activityProgressDataEntityList: MutableList<ActivityProgressDataEntity>)
    suspend fun getLocalStandalonePracticesIds(): MutableList<String>
    suspend fun getLocalCourseActivitiesId(): MutableList<String>
    suspend fun deleteSavedStandalonePracticesByIds(idList: List<String>)
    suspend fun removeCourseProgress(courseId: String)
    suspend fun isHlsAudioCached(uri: String): Boolean
}
