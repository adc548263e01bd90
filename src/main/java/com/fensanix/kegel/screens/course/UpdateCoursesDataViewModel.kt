/*
 * Refreshes course and sexology category data from the server, compares it with what is stored,
 * saves any change, optionally pre-caches images, and reports each outcome as an
 * UpdateSexologyDataEvent on one channel. Each public update entry point launches updateCourseData
 * and/or updateCategoryData in supervisorScope. It then requests a user-progress sync and calls
 * the caller's complete callback once the relevant update's callback has fired. Changed data is
 * saved on the io dispatcher before a Success event is sent, unchanged data sends Success without
 * saving, and a failed fetch sends Error. Removal helpers clear progress, lesson times, opened
 * practices or standalone practices that belong only to items missing from the fetched lists.
 */
package com.fensanix.kegel.screens.course

import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.core.user.domain.SyncUserProgressUseCase
import com.fensanix.kegel.extensions.supervisorScope
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.managers.ResourceManager
import com.fensanix.kegel.framework.managers.course.LoadCourseAssetsManager
import com.fensanix.kegel.framework.mappers.UserCourseProgressMapper
import com.fensanix.kegel.framework.repository.CourseRepository
import com.fensanix.kegel.framework.repository.ServerUserProgressRepository
import com.fensanix.kegel.framework.util.Result
import com.fensanix.kegel.model.sexology.CategoryData
import com.fensanix.kegel.model.sexology.CourseData
import com.fensanix.kegel.screens.course.domain.usecase.IsSexologyCourseAvailableUseCase
import com.fensanix.kegel.screens.course.tab.SexologyLocalDataProvider
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class UpdateCoursesDataViewModel(
    private val courseRepository: CourseRepository,
    loadCourseAssetsManager: LoadCourseAssetsManager,
    serverUserProgressRepository: ServerUserProgressRepository,
    courseProgressMapper: UserCourseProgressMapper,
    private val syncUserProgressUseCase: SyncUserProgressUseCase,
    private val resourceManager: ResourceManager,
    sexologyLocalDataProvider: SexologyLocalDataProvider,
    private val dispatcherProvider: DispatcherProvider,
    isSexologyCourseAvailableUseCase: IsSexologyCourseAvailableUseCase
) : BaseCourseViewModel(
        courseRepository,
        loadCourseAssetsManager,
        serverUserProgressRepository,
        courseProgressMapper,
        sexologyLocalDataProvider,
        dispatcherProvider,
        isSexologyCourseAvailableUseCase
    ), UpdateSexologyDataDelegate {
    /**
     * Unlimited capacity, so send never waits for a collector: the app-wide loader's instance has
     * none, and its complete callbacks run after send. receiveAsFlow hands each event to only one
     * collector.
     */
    private val _updateSexologyDataEvent = Channel<UpdateSexologyDataEvent>(Channel.UNLIMITED)
    override val updateSexologyDataEvent: Flow<UpdateSexologyDataEvent>
        get() = _updateSexologyDataEvent.receiveAsFlow()

    override fun updateSexologyData(isNeedCache: Boolean, complete: (() -> Unit)?) {
        // Counts the two pending updates. Each callback decrements it, so sync and complete run
        // once, on whichever callback arrives second. Both update paths also call their callback
        // when the fetch fails, so the sync still runs when one side failed.
        var remaining = 2

        // Syncs and completes once both course and category updates have finished.
        fun checkAndCall() {
            remaining--
            if (remaining == 0) {
                syncCourseAndCategoryProgressWithServer()
                complete?.invoke()
            }
        }

        // Both updates are launched without waiting, so they run concurrently and may finish in
        // either order.
        updateCourseData(isNeedCache = isNeedCache) { checkAndCall() }
        updateCategoryData(isNeedCache = isNeedCache) { checkAndCall() }
    }

    override fun updateCourseDataAndSync(isNeedCache: Boolean, complete: (() -> Unit)?) {
        updateCourseData(isNeedCache = isNeedCache) {
            syncCourseAndCategoryProgressWithServer()
            complete?.invoke()
        }
    }

    override fun updateCategoryDataAndSync(isNeedCache: Boolean, complete: (() -> Unit)?) {
        updateCategoryData(isNeedCache = isNeedCache) {
            syncCourseAndCategoryProgressWithServer()
            complete?.invoke()
        }
    }

    private fun syncCourseAndCategoryProgressWithServer() {
        syncUserProgressUseCase.syncUserCourseProgressAsync()
    }

    private fun updateCourseData(isNeedCache: Boolean, complete: (() -> Unit)? = null) {
        supervisorScope.launch {
            // A missing stored list is treated as empty, so a first fetch that returns any courses
            // always takes the changed branch.
            val courses = courseRepository.getCoursesDataFromStorage() ?: emptyList()
            when (val result = courseRepository.fetchCoursesData()) {
                is Result.Success -> {
                    val fetchedList = result.data
                    when {
                        // Order matters: the same courses in a different order count as changed.
                        // Example: stored [A, B], fetched [B, A] gives equal sizes but listsEqual
                        // false, so the list is saved again.
                        fetchedList.size != courses.size ||
                                !listsEqual(courses, fetchedList) -> {
                            // Image caching is awaited here, before the save job is launched, so
                            // it finishes before the COURSES success event.
                            if (isNeedCache) cacheAllCourseImages(fetchedList)
                            // The completion handler calls complete even if the save fails or is
                            // cancelled; on the normal path it runs after the Success event has
                            // been sent.
                            launch {
                                syncCourseChanges(courses, dispatcherProvider, fetchedList)
                            }.invokeOnCompletion { complete?.invoke() }
                        }

                        else -> viewModelScope.launch { onCoursesUnchanged(dispatcherProvider) }.also { complete?.invoke() }
                    }
                }

                is Result.Error -> {
                    // complete is invoked after the event is queued.
                    _updateSexologyDataEvent.send(UpdateSexologyDataEvent.Error)
                    complete?.invoke()
                }
            }
        }
    }

    /**
     * Caches images for the courses already in storage without fetching. complete runs after every
     * course has been checked, or at once when nothing is stored.
     */
    fun cacheCoursesAssets(complete: (() -> Unit)? = null) {
        supervisorScope.launch {
            val courses = courseRepository.getCoursesDataFromStorage() ?: emptyList()
            cacheAllCourseImages(courses, complete)
        }
    }

    /**
     * Caches images for the cached categories and their activities without fetching; complete runs
     * after all of them have been checked.
     */
    fun cacheCategoriesAssets(complete: (() -> Unit)? = null) {
        supervisorScope.launch {
            val categories = courseRepository.getCachedSexologyCategoriesData()
            cacheAllCategoriesImages(categories, complete)
        }
    }

    private fun updateCategoryData(isNeedCache: Boolean, complete: (() -> Unit)? = null) {
        supervisorScope.launch {
            val cachedCategories = courseRepository.getCachedSexologyCategoriesData()
            // The cached list is read before the fetch, so the comparison is against the state at
            // the start of this call.
            val fetchedResult = courseRepository.fetchSexologyCategoryData()

            fetchedResult
                .onSuccess { fetchedCategories ->
                    val isCategoryChanged = cachedCategories.zip(fetchedCategories).all {
                        it.first == it.second
                    }

                    when {
                        fetchedCategories.size != cachedCategories.size || !isCategoryChanged -> {
                            launch {
                                syncCategoryChanges(
                                    dispatcherProvider,
                                    cachedCategories,
                                    fetchedCategories,
                                    isNeedCache
                                )
                            }
                        }
                        else -> viewModelScope.launch { onCategoriesUnchanged(dispatcherProvider) }
                    }
                }
                .onError {
                    viewModelScope.launch { onCategoryFetchFailed(dispatcherProvider) }
                }

            // complete runs as soon as the result has been dispatched. It does not wait for the
            // launched save, cache or event coroutines.
            complete?.invoke()
        }
    }

    private suspend fun cacheAllCourseImages(
        courses: List<CourseData>,
        complete: (() -> Unit)? = null
    ) {
        // Each image is downloaded only if it is not already cached. The list preview is cached
        // without its blurred variant and the detail image with it.
        courses.forEach { course ->
            if (!resourceManager.isImageCached(course.listPreviewImage)) {
                resourceManager.cacheImage(imageUrl = course.listPreviewImage, alsoWithBlur = false)
            }

            if (!resourceManager.isImageCached(course.imageUrl)) {
                resourceManager.cacheImage(
                    imageUrl = course.imageUrl,
                    alsoWithBlur = true
                )
            }

            // Courses without an author or without an author image are skipped.
            course.author?.imageUrl?.let { authorAvatar ->
                if (!resourceManager.isImageCached(authorAvatar)) {
                    resourceManager.cacheImage(authorAvatar, alsoWithBlur = false)
                }
            }
        }
        complete?.invoke()
    }

    private suspend fun cacheAllCategoriesImages(
        categoryList: List<CategoryData>,
        complete: (() -> Unit)? = null
    ) {
        // Category cover images are cached first, then both images of every activity across all
        // categories. Activities with a null URL are skipped.
        categoryList.forEach { category ->
            if (!resourceManager.isImageCached(category.imageUrlCategory)) {
                resourceManager.cacheImage(imageUrl = category.imageUrlCategory)
            }
        }

        val activityList = categoryList.flatMap { it.dataList }

        activityList.forEach { activity ->
            activity.imageUrl?.let { imageUrl ->
                if (!resourceManager.isImageCached(imageUrl)) {
                    resourceManager.cacheImage(imageUrl)
                }
            }

            activity.imageUrlSummary?.let { imageUrl ->
                if (!resourceManager.isImageCached(imageUrl)) {
                    resourceManager.cacheImage(imageUrl)
                }
            }
        }

        complete?.invoke()
    }

    private fun updateProgress(list: List<CourseData>) {
        // Seeds progress 0 for every fetched course id. Example: ids 3 and 7 give {3=0, 7=0}.
        courseRepository.updateCoursesProgress(list.associate { it.id to 0 })
    }

    private fun listsEqual(list1: List<CourseData>, list2: List<CourseData>): Boolean {
        // Compares pairwise with equals in order. The size check keeps zip from ignoring extra
        // trailing items.
        if (list1.size != list2.size) return false
        return list1.zip(list2).all { it.first == it.second }
    }

    private suspend fun removeCourseProgressAndActivityDataIfNeeded(
        savedCoursesDataList: List<CourseData>,
        fetchedCourseDataList: List<CourseData>
    ) {
        val savedCourseIdList = savedCoursesDataList.map { it.id }
        val fetchedCourseIdList = fetchedCourseDataList.map { it.id }
        // Ids present in storage but absent from the fetch. Example: stored [1, 2], fetched [2, 3]
        // gives {1}.
        val removeCourseIds = savedCourseIdList.subtract(fetchedCourseIdList.toSet())
        // Step ids of all fetched courses. A removed course's step that still appears in another
        // fetched course keeps its data.
        val fetchLessonList = fetchedCourseDataList.flatMap { courseData ->
            courseData.weeks.flatMap { week -> week.steps.map { it.id } }
        }

        removeCourseIds.forEach { id ->
            courseRepository.removeCourseProgress(id)
            val course = courseRepository.getCourseById(id)
            // Lessons of the removed course that no fetched course contains. A null course yields
            // no ids, so only its progress is removed.
            val removeLessonIds = course?.weeks?.flatMap { week ->
                week.steps.map { it.id }.filter { it !in fetchLessonList }
            } ?: emptyList()
            if (removeLessonIds.isNotEmpty()) {
                val lessonTimes = courseRepository.getLastLessonTime()
                // Last-lesson times are written back without the removed lessons' keys.
                lessonTimes.filterKeys { it !in removeLessonIds }.let {
                    courseRepository.setLastLessonTime(it)
                }
                val currentPractice = courseRepository.getOpenedPractice().toMutableList()
                // filter copies the matches first, so removing from currentPractice does not alter
                // the list being iterated. Opened practices are cleared only when the course had
                // lessons to remove.
                currentPractice.filter { it.courseId == id }.forEach { currentPractice.remove(it) }
                courseRepository.setOpenedPractice(currentPractice)
            }
        }
    }

    private suspend fun removeUnavailablePracticeData(
        cachedCategoryDataList: List<CategoryData>,
        fetchedCategoryList: List<CategoryData>
    ) {
        val cachedPracticeIdList =
            cachedCategoryDataList.flatMap { it.dataList }.map { it.id }.toSet()
        val fetchedPracticeIdList = fetchedCategoryList.flatMap { it.dataList }.map { it.id }.toSet()
        // Example: cached practices {p1, p2} and fetched {p2} give [p1]. An empty list is passed
        // when nothing was removed.
        val removedPracticeIdList = cachedPracticeIdList.subtract(fetchedPracticeIdList).toList()
        courseRepository.deleteSavedStandalonePracticesByIds(removedPracticeIdList)
    }

    /**
     * A changed course list is saved (dropping progress of removed courses) and reported as a
     * COURSES success.
     */
    private suspend fun syncCourseChanges(
        savedCoursesDataList: List<CourseData>,
        dispatcherProvider: DispatcherProvider,
        fetchedList: List<CourseData>
    ) {
        // The event is sent only after the fetched list has been saved and removed courses' data
        // cleared.
        withContext(dispatcherProvider.io) { updateCourseDataSaveAndSync(savedCoursesDataList, fetchedList) }
        sendUpdateCoursesSuccess()
    }

    private suspend fun onCoursesUnchanged(dispatcherProvider: DispatcherProvider) {
        // Unchanged courses still send a COURSES success, only without saving anything.
        withContext(dispatcherProvider.io) { sendUpdateCoursesSuccess() }
    }

    /**
     * A changed category list drops removed practices, is cached and reported as a CATEGORIES
     * success.
     */
    private suspend fun syncCategoryChanges(
        dispatcherProvider: DispatcherProvider,
        cachedCategoryDataList: List<CategoryData>,
        fetchedCategoryList: List<CategoryData>,
        isNeedCache: Boolean
    ) {
        withContext(dispatcherProvider.io) {
            updateCategoryDataRemoveAndCache(cachedCategoryDataList, fetchedCategoryList, isNeedCache)
        }
        // Sent only after practices are deleted, categories saved and, when requested, images
        // cached.
        sendUpdateCategoriesSuccess()
    }

    private suspend fun onCategoriesUnchanged(dispatcherProvider: DispatcherProvider) {
        withContext(dispatcherProvider.io) { sendUpdateCategoriesSuccess() }
    }

    private suspend fun onCategoryFetchFailed(dispatcherProvider: DispatcherProvider) {
        // A failed category fetch sends the same Error event as a failed course fetch, so the
        // event alone does not say which side failed.
        withContext(dispatcherProvider.io) { sendUpdateCategoriesError() }
    }

    private suspend fun updateCourseDataSaveAndSync(
        savedCoursesDataList: List<CourseData>,
        fetchedList: List<CourseData>
    ) {

        // With nothing stored before, every fetched course starts at progress 0.
        if (savedCoursesDataList.isEmpty()) updateProgress(fetchedList)

        withContext(dispatcherProvider.io) {
            // Removal runs before the fetched list is saved over the stored one.
            removeCourseProgressAndActivityDataIfNeeded(
                savedCoursesDataList = savedCoursesDataList,
                fetchedCourseDataList = fetchedList
            )
        }

        courseRepository.saveCoursesDataToStorage(fetchedList)
    }

    private suspend fun sendUpdateCoursesSuccess() {
        _updateSexologyDataEvent.send(
            UpdateSexologyDataEvent.Success(updateCoursesDataType = UpdateCoursesDataType.COURSES)
        )
    }

    private suspend fun updateCategoryDataRemoveAndCache(
        cachedCategoryDataList: List<CategoryData>,
        fetchedCategoryList: List<CategoryData>,
        isNeedCache: Boolean
    ) {

        // Practices are deleted before the new categories are saved. Image caching comes last and
        // only when isNeedCache is set, so saving does not wait on downloads.
        removeUnavailablePracticeData(
            cachedCategoryDataList = cachedCategoryDataList,
            fetchedCategoryList = fetchedCategoryList
        )

        courseRepository.cacheSexologyCategoriesData(fetchedCategoryList)

        if (isNeedCache) cacheAllCategoriesImages(fetchedCategoryList)
    }

    private suspend fun sendUpdateCategoriesSuccess() {
        _updateSexologyDataEvent.send(
            UpdateSexologyDataEvent.Success(updateCoursesDataType = UpdateCoursesDataType.CATEGORIES)
        )
    }

    private suspend fun sendUpdateCategoriesError() {
        _updateSexologyDataEvent.send(UpdateSexologyDataEvent.Error)
    }
}
