/*
 * Stores and fetches course and sexology data from three sources. Key-value Storage holds reader
 * settings and per-course progress maps. The SexologyDao holds cached categories and practice
 * progress. The two HTTP APIs and hLSDataSource supply remote content. Progress updates run from
 * updateLessonTimeProgress into checkIfCourseFinished and then addCourseToFinished, which calls
 * progressNotifier before marking the course. Progress maps are read whole from storage, changed,
 * and written back whole, so a change is only kept once the matching setter runs. Network fetches
 * share one pattern: check connectivity, call the API, and turn every failure except cancellation
 * into Result.Error.
 */
package com.fensanix.kegel.framework.repository

import androidx.media3.exoplayer.source.MediaSource

import com.fensanix.kegel.api.CourseApi
import com.fensanix.kegel.api.LessonApi
import com.fensanix.kegel.api.model.CourseState
import com.fensanix.kegel.database.entity.sexology.ActivityProgressDataEntity
import com.fensanix.kegel.database.entity.sexology.SexologyDao
import com.fensanix.kegel.database.mapper.SexologyEntityMapper
import com.fensanix.kegel.extensions.getCurrentTime
import com.fensanix.kegel.feature.sexology.common.data.notifier.SexologyProgressNotifier
import com.fensanix.kegel.framework.managers.course.ObservableDownloader
import com.fensanix.kegel.framework.managers.hls.HLSDataSource
import com.fensanix.kegel.framework.mappers.SexologyMapper
import com.fensanix.kegel.framework.storage.Storage
import com.fensanix.kegel.framework.util.NetworkResponseException
import com.fensanix.kegel.framework.util.NetworkUnavailable
import com.fensanix.kegel.framework.util.Result
import com.fensanix.kegel.framework.util.getResponseErrorMessage
import com.fensanix.kegel.framework.util.isNetworkAvailable
import com.fensanix.kegel.model.sexology.CategoryData
import com.fensanix.kegel.model.sexology.CourseData
import com.fensanix.kegel.model.sexology.LessonStorageData
import com.fensanix.kegel.model.sexology.PracticeStorageData
import com.fensanix.kegel.model.sexology.SexologyActivityData
import com.fensanix.kegel.screens.course.TextTheme

import java.net.ConnectException
import java.net.ProtocolException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

import javax.net.ssl.SSLHandshakeException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

import okhttp3.internal.http2.StreamResetException

/**
 * Holds no mutable state of its own; every value lives in storage, sexologyDao or hLSDataSource,
 * which are all injected here.
 */
class CourseRepositoryImpl (
    private val storage: Storage,
    private val courseApi: CourseApi,
    private val lessonApi: LessonApi,
    private val sexologyMapper: SexologyMapper,
    internal val sexologyEntityMapper: SexologyEntityMapper,
    private val sexologyDao: SexologyDao,
    private val hLSDataSource: HLSDataSource,
    private val progressNotifier: SexologyProgressNotifier
) : CourseRepository {
    /**
     * Reader settings are plain pass-throughs to storage with no range checks, so any size or
     * brightness value is stored as given.
     */
    override fun getTextSize(): Int = storage.textSize

    override fun setTextSize(size: Int) {
        storage.textSize = size
    }

    override fun getTextBrightness(): Float = storage.textBrightness

    override fun setTextBrightness(value: Float) {
        storage.textBrightness = value
    }

    override fun getLastLessonTime(): Map<String, LessonStorageData> = storage.lastLessonTime

    override fun setLastLessonTime(values: Map<String, LessonStorageData>) {
        storage.lastLessonTime = values
    }

    override fun saveLastLessonTimeSync(values: Map<String, LessonStorageData>) {
        storage.saveLastLessonTimeSync(values)
    }

    /**
     * Flow form of getLastLessonTime, taken straight from storage with no mapping.
     */
    override fun getLastLessonTimeFlow(): Flow<Map<String, LessonStorageData>> {
        return storage.lastLessonTimeFlow
    }


    override fun getTextPageTheme(): TextTheme = storage.textPageTheme

    override fun setTextPageTheme(theme: TextTheme) {
        storage.textPageTheme = theme
    }
    /**
     * Returns a new mutable copy, or an empty list when storage holds null, so callers can edit it
     * without touching storage until setOpenedPractice or saveCourseOpenedPracticesSync is called.
     */
    override fun getOpenedPractice(): MutableList<PracticeStorageData> =
        storage.openedPractice?.toMutableList() ?: mutableListOf()

    override fun setOpenedPractice(values: MutableList<PracticeStorageData>) {
        storage.openedPractice = values
    }
    override fun saveCourseOpenedPracticesSync(values: MutableList<PracticeStorageData>) {
        storage.saveCourseOpenedPracticesSync(values)
    }

    override fun isSexologyProgressShownFlow(): Flow<Boolean> {
        return storage.isProgressHintShownFlow
    }

    override fun isSexologyProgressShown(): Boolean {
        return storage.isProgressHintShown
    }

    /**
     * Only ever sets the flag to true; nothing in this class clears it.
     */
    override fun saveSexologyProgressAsShown() {
        storage.isProgressHintShown = true
    }

    /**
     * Falls back to 0 when the lesson has no stored entry, so an unseen lesson reads as 0.
     */
    override fun getLastLessonTime(lessonId: String): Int {
        return getLastLessonTime()[lessonId]?.progress ?: 0
    }

    /**
     * Records progress for one lesson, then re-checks whether its whole course is done. An
     * existing entry is changed in place, and state and isCompleted are only overwritten when
     * non-null, so passing null keeps the stored values.
     */
    override fun updateLessonTimeProgress(
        lessonId: String,
        courseId: String,
        progress: Int,
        isPractice: Boolean,
        state: CourseState?,
        isCompleted: Boolean?,
        defaultLessonData: () -> LessonStorageData,
    ) {
        // The stored map is cast and edited directly, then written back whole by setLastLessonTime
        // below.
        val lastLessonTimeMutable = getLastLessonTime() as MutableMap<String, LessonStorageData>
        if(lastLessonTimeMutable.containsKey(lessonId)) {
            // containsKey already held, so the stored entry is returned; defaultLessonData() is
            // still called to build the getOrDefault argument.
            val lastLessonData = lastLessonTimeMutable
                .getOrDefault(lessonId, defaultLessonData())
            lastLessonTimeMutable[lessonId] = lastLessonData.apply {
                this.progress = progress
                this.isPractice = isPractice
                state?.let{
                    // The state is stored as its toString() text, not as the object itself.
                    this.state = state.toString()
                }
                isCompleted?.let{
                    this.isCompleted = isCompleted
                }
            }
        }
        else {
            // A first-time lesson gets defaultLessonData() exactly as built; the progress,
            // isPractice, state and isCompleted arguments are not applied to it on this call.
            lastLessonTimeMutable[lessonId] = defaultLessonData()
        }
        setLastLessonTime(lastLessonTimeMutable)
        // Only an explicit true sends the session notification; null and false both skip it.
        if (isCompleted == true) {
            progressNotifier.notifySessionCompleted(lessonId)
        }
        // Runs on every update, so finishing the last remaining step of a course marks the course
        // finished from here.
        checkIfCourseFinished(courseId)
    }

    /**
     * Returns "-1" when the course, its weeks or the step id is missing. Example: with weeks W1
     * [a, b] and W2 [c], id c yields W2's id.
     */
    override fun getWeekIdById(courseId: String, id: String): String {
        val weeks = getCourseById(courseId)?.weeks ?: return "-1"
        val weekList = weeks.flatMap { it.steps }
        val lesson = weekList.find { it.id == id } ?: return "-1"
        // Reads the course from storage a second time and picks the week whose steps list contains
        // the matched step.
        return getCourseById(courseId)?.weeks?.find { it.steps.contains(lesson) }?.id ?: "-1"
    }

    override fun getLessonFormat(): LessonFormat = storage.lessonFormat

    override fun setLessonFormat(format: LessonFormat) {
        storage.lessonFormat = format
    }

    /**
     * Linear search over the stored course list; null when no course has that id.
     */
    override fun getCourseById(id: String): CourseData? {
        return getCoursesDataFromStorage().find { it.id == id }
    }

    override fun getCoursesDataFromStorage(): List<CourseData> {
        // A null list in storage becomes an empty list, so callers never get null.
        return storage.coursesDataFromStorage.orEmpty()
    }

    override fun getCoursesDataFromStorageFlow(): Flow<List<CourseData>> {
        // Each null emission is turned into an empty list in the same way.
        return storage.coursesDataFromStorageAsFlow.map { it.orEmpty() }
    }

    override fun saveCoursesDataToStorage(courses: List<CourseData>) {
        storage.saveCoursesDataToStorage(courses)
    }

    override fun getCoursesProgress(): Map<String, Int> {
        return storage.coursesProgress
    }

    override fun updateCoursesProgress(progress: Map<String, Int>) {
        storage.coursesProgress = progress
    }

    override fun getOpenedCoursesFlow(): Flow<Map<String, Boolean>> {
        return storage.openedCourseFlow
    }

    /**
     * Each emitted list is copied into a new mutable list.
     */
    override fun getOpenedPracticeFlow(): Flow<MutableList<PracticeStorageData>> {
        return storage.openedPracticeFlow.map { it.toMutableList() }
    }

    /**
     * Fetches all courses and, on success, unwraps the data field of the response body.
     */
    override suspend fun fetchCoursesData(): Result<List<CourseData>> {
        // CancellationException is rethrown below so a cancelled coroutine stops normally instead
        // of the cancel being reported as a network error.
        val result = try {
            if (isNetworkAvailable()) {
                courseApi.getAllCourses().let { response ->
                    if (response.isSuccessful) {
                        // A successful response with no body still counts as an error.
                        response.body()?.let {
                            Result.Success(it)
                        } ?: Result.Error(NetworkResponseException(0, "Something went wrong"))
                    }
                    else {
                        Result.Error(response.getResponseErrorMessage())
                    }
                }
            } else {
                Result.Error(NetworkUnavailable.create())
            }
        }
        catch (ce: CancellationException) {throw (ce)}
        catch (e: SocketTimeoutException) {
            Result.Error(NetworkResponseException(0, "Network Error"))
        }
        catch (e: ConnectException) {
            // The catches run from specific to general: ConnectException is a subclass of
            // SocketException, so it must stay above the SocketException catch to keep its own
            // message.
            Result.Error(NetworkResponseException(0, "Network Connection Error"))
        }
        catch (e: UnknownHostException) {
            Result.Error(NetworkResponseException(0, "Network Unknown Host Error"))
        }
        catch (e: SSLHandshakeException) {
            Result.Error(NetworkResponseException(0, "Network SSL Handshake Error"))
        }
        catch (e: SocketException) {
            Result.Error(NetworkResponseException(0, "Network Socket Error"))
        }
        catch (e: ProtocolException) {
            Result.Error(NetworkResponseException(0, "Network Protocol Error"))
        }
        catch (e: StreamResetException) {
            Result.Error(NetworkResponseException(0, "Stream Reset Error"))
        }
        catch (t: Throwable) {
            // Only this catch-all prints the stack trace; the named network failures above are
            // mapped without logging.
            t.printStackTrace()
            Result.Error(NetworkResponseException(0, "Network Unknown Error"))
        }
        // On success the wrapper body is replaced by its inner data; an error passes through
        // unchanged.
        return when (result) {
            is Result.Success -> Result.Success(result.data.data)
            is Result.Error -> result
        }
    }

    /**
     * Same request and error pattern as fetchCoursesData, used for the category list.
     */
    override suspend fun fetchSexologyCategoryData(): Result<List<CategoryData>> {
        val categories = try {
            if (isNetworkAvailable()) {
                courseApi.getSexologyCategoryData().let { response ->
                    if (response.isSuccessful) {
                        response.body()?.let {
                            Result.Success(it)
                        } ?: Result.Error(NetworkResponseException(0, "Something went wrong"))
                    }
                    else {
                        Result.Error(response.getResponseErrorMessage())
                    }
                }
            } else {
                Result.Error(NetworkUnavailable.create())
            }
        }
        catch (ce: CancellationException) {throw (ce)}
        catch (e: SocketTimeoutException) {
            Result.Error(NetworkResponseException(0, "Network Error"))
        }
        catch (e: ConnectException) {
            Result.Error(NetworkResponseException(0, "Network Connection Error"))
        }
        catch (e: UnknownHostException) {
            Result.Error(NetworkResponseException(0, "Network Unknown Host Error"))
        }
        catch (e: SSLHandshakeException) {
            Result.Error(NetworkResponseException(0, "Network SSL Handshake Error"))
        }
        catch (e: SocketException) {
            Result.Error(NetworkResponseException(0, "Network Socket Error"))
        }
        catch (e: ProtocolException) {
            Result.Error(NetworkResponseException(0, "Network Protocol Error"))
        }
        catch (e: StreamResetException) {
            Result.Error(NetworkResponseException(0, "Stream Reset Error"))
        }
        catch (t: Throwable) {
            t.printStackTrace()
            Result.Error(NetworkResponseException(0, "Network Unknown Error"))
        }
        // Only a successful result goes through sexologyMapper; errors are returned as they are.
        return when (categories) {
            is Result.Success -> Result.Success(sexologyMapper.map(categories.data))
            is Result.Error -> categories
        }
    }

    override fun getOpenedCourses(): Map<String, Boolean> {
        return storage.openedCourse
    }

    override fun saveOpenedCourses(value: Map<String, Boolean>) {
        storage.openedCourse = value
    }

    override fun getFinishedCourses(): Map<String, Boolean> {
        return storage.finishedCourse
    }

    override fun saveFinishedCourses(value: Map<String, Boolean>) {
        storage.finishedCourse = value
    }

    override fun getFinishedCoursesFlow(): Flow<Map<String, Boolean>> {
        return storage.finishedCourseFlow
    }

    override fun getInteractionTimeCoursesFlow(): Flow<Map<String, Long>> {
        return storage.interactionCoursesFlow
    }

    /**
     * Read-modify-write: the stored map is cast, courseId is set to true, and the map is stored
     * again; an id already present just stays true.
     */
    override fun addCourseToOpened(courseId: String) {
        val openedCourse = storage.openedCourse as MutableMap<String, Boolean>
        openedCourse[courseId] = true
        storage.openedCourse = openedCourse
    }

    /**
     * Marks a course as finished and removes it from the opened courses.
     */
    override fun addCourseToFinished(courseId: String) {
        // Must run before finishedCourse is written below: it checks whether the course is already
        // marked finished, and would never notify if the mark were written first.
        notifyServerOfCourseCompletionIfNeeded(courseId)

        val openedCourse = storage.openedCourse as MutableMap<String, Boolean>
        // Storage is only rewritten when the course was in the opened map.
        if(openedCourse.keys.contains(courseId)) {
            openedCourse.remove(courseId)
            storage.openedCourse = openedCourse
        }

        val finishedCourse = storage.finishedCourse as MutableMap<String, Boolean>
        finishedCourse[courseId] = true
        storage.finishedCourse = finishedCourse
    }

    /**
     * Entries with value false are filtered out first, so a course stored as false still counts as
     * not finished and is reported.
     */
    private fun notifyServerOfCourseCompletionIfNeeded(courseId: String) {
        val finishedCourse = storage.finishedCourse.filter { it.value }
        if (!finishedCourse.containsKey(courseId)) {
            progressNotifier.notifyCourseCompleted(courseId)
        }
    }

    override fun checkIfCourseFinished(courseId: String) {
        // Example: weeks with 4, 4 and 2 steps give totalSteps 10. Six practices that are
        // finished, were finished or were skipped, plus 4 completed lessons, also make 10, so the
        // course is marked finished.
        var doneActivitiesCount = 0
        //get completed steps of type "Practice"
        getOpenedPractice().count {
            (it.courseId == courseId && (it.isFinished || it.wasFinished || it.isSkipped))
        }.let {
            doneActivitiesCount += it
        }

        //get completed steps of type "Lesson"
        getLastLessonTime().values.count {
            (it.courseId == courseId && it.isCompleted)
        }.let{
            doneActivitiesCount += it
        }
        // A course missing from storage, or one with null weeks, is never marked finished here.
        val weeks = getCourseById(courseId)?.weeks
        if (weeks != null) {
            // Only an exact match triggers; a done count above totalSteps does not.
            val totalSteps = weeks.sumOf { it.steps.size }
            //check is course completed
            if (doneActivitiesCount == totalSteps) {
                // Can run again on later updates for a course already finished; the notifier check
                // then skips a second notification.
                addCourseToFinished(courseId)
            }
        }
    }

    /**
     * Stores the current time for the course, overwriting any earlier value.
     */
    override fun updateInteractionTimeCourses(courseId: String) {
        val interactionTimeCourses = storage.interactionCourses as MutableMap<String, Long>
        interactionTimeCourses[courseId] = getCurrentTime()
        storage.interactionCourses = interactionTimeCourses
    }

    /**
     * Downloads an audio file by name, using the shared error mapping, and returns its bytes.
     */
    override suspend fun loadMp3(name: String): Result<ByteArray?> {
            val result = try {
                if (isNetworkAvailable()) {
                    lessonApi.getMp3(name).let { response ->
                        if (response.isSuccessful) {
                            response.body()?.let {
                                Result.Success(it)
                            } ?: Result.Error(NetworkResponseException(0, "Something went wrong"))
                        }
                        else {
                            Result.Error(response.getResponseErrorMessage())
                        }
                    }
                } else Result.Error(NetworkUnavailable.create())
            } catch (ce: CancellationException) {throw ce
            } catch (e: SocketTimeoutException) {
                Result.Error(NetworkResponseException(0, "Network Error"))
            } catch (e: ConnectException) {
                Result.Error(NetworkResponseException(0, "Network Connection Error"))
            } catch (e: UnknownHostException) {
                Result.Error(NetworkResponseException(0, "Network Unknown Host Error"))
            } catch (e: SSLHandshakeException) {
                Result.Error(NetworkResponseException(0, "Network SSL Handshake Error"))
            } catch (e: SocketException) {
                Result.Error(NetworkResponseException(0, "Network Socket Error"))
            } catch (e: ProtocolException) {
                Result.Error(NetworkResponseException(0, "Network Protocol Error"))
            } catch (e: StreamResetException) {
                Result.Error(NetworkResponseException(0, "Stream Reset Error"))
            } catch (t: Throwable) {
                t.printStackTrace()
                Result.Error(NetworkResponseException(0, "Network Unknown Error"))
            }
            // The body is read into a byte array here, after the try, so it is only read for a
            // Success.
            return when (result) {
                is Result.Success -> Result.Success(result.data.bytes())
                is Result.Error -> result
            }
    }

    /**
     * Same flow as loadMp3, but fetched through getBook.
     */
    override suspend fun loadBook(name: String): Result<ByteArray?> {
        val result = try {
            if (isNetworkAvailable()) {
                lessonApi.getBook(name).let { response ->
                    if (response.isSuccessful) {
                        response.body()?.let {
                            Result.Success(it)
                        } ?: Result.Error(NetworkResponseException(0, "Something went wrong"))
                    } else {
                        Result.Error(response.getResponseErrorMessage())
                    }
                }
            } else {
                Result.Error(NetworkUnavailable.create())
            }
        } catch (ce: CancellationException) {
            throw ce
        } catch (e: SocketTimeoutException) {
            Result.Error(NetworkResponseException(0, "Network Error"))
        } catch (e: ConnectException) {
            Result.Error(NetworkResponseException(0, "Network Connection Error"))
        } catch (e: UnknownHostException) {
            Result.Error(NetworkResponseException(0, "Network Unknown Host Error"))
        } catch (e: SSLHandshakeException) {
            Result.Error(NetworkResponseException(0, "Network SSL Handshake Error"))
        } catch (e: SocketException) {
            Result.Error(NetworkResponseException(0, "Network Socket Error"))
        } catch (e: ProtocolException) {
            Result.Error(NetworkResponseException(0, "Network Protocol Error"))
        } catch (e: StreamResetException) {
            Result.Error(NetworkResponseException(0, "Stream Reset Error"))
        } catch (t: Throwable) {
            t.printStackTrace()
            Result.Error(NetworkResponseException(0, "Network Unknown Error"))
        }
        return when (result) {
            is Result.Success -> Result.Success(result.data.bytes())
            is Result.Error -> result
        }
    }

    /**
     * Maps each emission of the DAO's category flow to domain objects.
     */
    override fun getSexologyCategoriesFlow(): Flow<List<CategoryData>> =
        sexologyDao.getAllCategoriesFlow().map {
            sexologyEntityMapper.toDomain(it)
        }

    override suspend fun getCachedSexologyCategoriesData(): List<CategoryData> =
        sexologyDao.getAllCategories().map { sexologyEntityMapper.toDomain(it) }

    /**
     * Replaces the whole cache: deleting first means categories missing from the new list do not
     * stay behind.
     */
    override suspend fun cacheSexologyCategoriesData(categories: List<CategoryData>) {
        sexologyDao.deleteAllData()
        sexologyDao.insertAll(sexologyEntityMapper.fromDomain(categories))
    }

    /**
     * Removes every record of a course: its opened, finished, progress and interaction entries,
     * the lesson entries for its steps and its opened practices.
     */
    override suspend fun removeCourseProgress(courseId: String) {

        (storage.openedCourse as MutableMap<String, Boolean>).apply {
            // Each map is written back only when it held the course id.
            if (this.keys.find { it == courseId } != null) {
                this.remove(courseId)
                storage.openedCourse = this
            }
        }

        (storage.finishedCourse as MutableMap<String, Boolean>).apply {
            if (this.keys.find { it == courseId } != null) {
                this.remove(courseId)
                storage.finishedCourse = this
            }
        }

        (storage.coursesProgress as MutableMap<String, Int>).apply {
            if (this.keys.find { it == courseId } != null) {
                this.remove(courseId)
                storage.coursesProgress = this
            }
        }

        (storage.interactionCourses as MutableMap<String, Long>).apply {
            if (this.keys.find { it == courseId } != null) {
                this.remove(courseId)
                storage.interactionCourses = this
            }
        }

        // Step ids come from the stored course; if the course is not stored, the list is empty and
        // no lesson entries are removed.
        val activities = getCourseById(courseId)?.weeks?.flatMap { week ->
            week.steps.map {
                it.id
            }
        } ?: emptyList()

        // Keeps only lessons whose id is not a step of this course. For example, with steps [a,
        // b], entries a and b are dropped and c is kept.
        setLastLessonTime(getLastLessonTime().filterKeys {
            activities.indexOf(it) == -1
        })

        // a stored list that is not mutable is replaced by null
        (storage.openedPractice as? MutableList<PracticeStorageData>).apply {
            this?.removeAll {
                it.courseId == courseId
            }
            storage.openedPractice = this
        }
    }

    /**
     * Collects step ids across all stored courses in order; courses with null weeks add nothing,
     * and duplicate ids are kept.
     */
    override suspend fun getLocalCourseActivitiesId(): MutableList<String> {
        val coursesList = getCoursesDataFromStorage()
        val activitiesId = coursesList.flatMap { courseData ->
            courseData.weeks ?: listOf()
        }.flatMap { weekData ->
            weekData.steps.map {
                it.id
            }
        }
        return activitiesId.toMutableList()
    }

    /**
     * Reads the DAO cache, not the network, and flattens the ids of every category's dataList.
     */
    override suspend fun getLocalStandalonePracticesIds(): MutableList<String> {
        val categories = getCachedSexologyCategoriesData()
        return categories.flatMap { category  ->
            category.dataList.map { it.id }
        }.toMutableList()
    }

    /**
     * Emissions that the mapper turns into null are skipped instead of passed on.
     */
    override fun getSexologyCategoryByIdFlow(categoryId: Int): Flow<CategoryData> =
        sexologyDao.getCategoryByIdFlow(categoryId).mapNotNull {
            sexologyEntityMapper.toDomain(it)
        }

    /**
     * Returns null when the DAO has no activity with this id.
     */
    override fun getActivityById(id: String): SexologyActivityData? =
        sexologyDao.getActivityById(id)?.let {
            sexologyEntityMapper.toActivityDomain(it)
        }

    /**
     * Practice progress entities go to the DAO as they are, with no mapping.
     */
    override fun savePractice(activityProgressDataEntity: ActivityProgressDataEntity) =
        sexologyDao.insertPracticeEntity(activityProgressDataEntity)

    override fun saveStandalonePractices(activityProgressDataEntityList: MutableList<ActivityProgressDataEntity>) =
        sexologyDao.insertPracticeEntities(activityProgressDataEntityList)

    override fun getSavedPractice(practiceId: String): ActivityProgressDataEntity? =
        sexologyDao.getPracticeEntity(practiceId)

    override suspend fun getAllSavedPractices(): List<ActivityProgressDataEntity> =
        sexologyDao.getPracticeEntities()

    /**
     * Unlike getAllSavedPractices, this maps each entity to PracticeStorageData.
     */
    override fun getAllSavedPracticesFlow(): Flow<List<PracticeStorageData>> =
        sexologyDao.getPracticeEntitiesFlow().map { list -> list.map { sexologyEntityMapper.toDomain(it) } }

    override suspend fun deleteSavedStandalonePracticesByIds(idList: List<String>) =
        sexologyDao.deletePracticeEntitiesByIds(idList)

    /**
     * This member and the HLS members below only delegate to hLSDataSource.
     */
    override fun getMediaSource(uri: String): MediaSource =
        hLSDataSource.getMediaSource(uri)

    override fun startDownload(uri: String) {
        hLSDataSource.startDownload(uri)
    }

    /**
     * Suspending variant that passes finishLoadingCallBack through to hLSDataSource.
     */
    override suspend fun startDownload(uri: String, finishLoadingCallBack: () -> Unit) {
        hLSDataSource.startDownload(
            uri = uri,
            finishLoadingCallBack = finishLoadingCallBack
        )
    }

    override fun cancelDownload(uri: String) {
        hLSDataSource.cancelDownload(uri)
    }

    override suspend fun isHlsAudioCached(uri: String): Boolean =
        hLSDataSource.isCached(uri)

    /**
     * A null result from hLSDataSource is returned as is.
     */
    override fun checkIsDownloadingNowAndGetObserver(uri: String): ObservableDownloader? {
        return hLSDataSource.checkIsDownloadingNowAndGetObserver(uri)
    }

    override suspend fun getDuration(url: String): Long {
        return hLSDataSource.getDuration(url)
    }

    /**
     * Maps each DAO row for the given category ids to the activity domain type.
     */
    override suspend fun getStandaloneActivityWithProgress(categoryIdList: List<Int>) =
        sexologyDao.getActivitiesWithProgress(categoryIdList).map {
            sexologyEntityMapper.toActivityDomain(it)
        }

    /**
     * Uses the same mapping and keeps the order returned by the DAO query.
     */
    override suspend fun getStandaloneActivitiesSortedByOpenedTime(categoryIdList: List<Int>) =
        sexologyDao.getActivitiesSortedByOpenedTime(categoryIdList).map {
            sexologyEntityMapper.toActivityDomain(it)
        }
}
