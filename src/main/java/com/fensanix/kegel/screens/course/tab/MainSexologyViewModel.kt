/*
 * Builds the list of sections for the main sexology tab and decides when to signal that data is
 * missing. Course, category, practice and recently-launched data each come from their own flow
 * pipeline, started in init, and are posted to four private LiveData holders. The `items` mediator
 * merges the latest values of all four into one ordered list whenever any of them changes.
 * `invalidateDataIfNeeded` re-runs the category pipeline once a day has passed. `startPractice`
 * and the loaded-data checks forward to a `SexologyPracticesViewModelDelegateImpl` built from the
 * same repositories.
 */
package com.fensanix.kegel.screens.course.tab

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.base.SingleLiveEvent
import com.fensanix.kegel.extensions.getCurrentTime
import com.fensanix.kegel.extensions.getEndOfDay
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.mappers.SexologyUiMapper
import com.fensanix.kegel.framework.mappers.UserCourseProgressMapper
import com.fensanix.kegel.framework.repository.CourseRepository
import com.fensanix.kegel.framework.repository.ServerUserProgressRepository
import com.fensanix.kegel.model.sexology.CategoryData
import com.fensanix.kegel.model.sexology.SexologyActivityData
import com.fensanix.kegel.model.sexology.SexologyCheckOther
import com.fensanix.kegel.model.sexology.SexologyTapToSeeAll
import com.fensanix.kegel.model.sexology.SexologyData
import com.fensanix.kegel.model.sexology.SexologyUI
import com.fensanix.kegel.model.sexology.SexologyUICategoryData
import com.fensanix.kegel.screens.course.BaseSexologyCourseViewModel
import com.fensanix.kegel.screens.course.SexologyPracticesViewModelDelegate
import com.fensanix.kegel.screens.course.SexologyPracticesViewModelDelegateImpl
import com.fensanix.kegel.screens.course.domain.SexologyUpdateLessonDataPublisher
import com.fensanix.kegel.screens.course.domain.usecase.IsSexologyActivityAvailableUseCase
import com.fensanix.kegel.screens.course.domain.usecase.IsSexologyCategoriesLoadedUseCase
import com.fensanix.kegel.screens.course.domain.usecase.IsSexologyCourseAvailableUseCase
import com.fensanix.kegel.screens.course.domain.usecase.SexologyCategoryDataUseCase
import com.fensanix.kegel.screens.course.domain.usecase.SubscribeSexologyCourseDataUseCase
import com.fensanix.kegel.screens.course.tab.analytics.SexologyMainAnalyticsSender
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * Implements the practices delegate interface by forwarding each member to `delegate`, so the
 * screen can use this view model wherever that interface is expected.
 */
class MainSexologyViewModel(
    private val courseRepository: CourseRepository,
    private val dispatcherProvider: DispatcherProvider,
    private val sexologyLocalDataProvider: SexologyLocalDataProvider,
    private val serverUserProgressRepository: ServerUserProgressRepository,
    private val courseProgressMapper: UserCourseProgressMapper,
    private val sexologyUiMapper: SexologyUiMapper,
    sexologyUpdateLessonDataPublisher: SexologyUpdateLessonDataPublisher,
    isSexologyCourseAvailableUseCase: IsSexologyCourseAvailableUseCase,
    subscribeSexologyCourseDataUseCase: SubscribeSexologyCourseDataUseCase,
    private val isSexologyCategoriesLoadedUseCase: IsSexologyCategoriesLoadedUseCase,
    private val sexologyCategoryDataUseCase: SexologyCategoryDataUseCase,
    private val isSexologyActivityAvailableUseCase: IsSexologyActivityAvailableUseCase,
    private val sexologyMainAnalyticsSender: SexologyMainAnalyticsSender,
) : BaseSexologyCourseViewModel(
    courseRepository,
    dispatcherProvider,
    isSexologyCourseAvailableUseCase,
    subscribeSexologyCourseDataUseCase,
), SexologyPracticesViewModelDelegate {

    /**
     * Gets the same repository and mapper instances the view model uses, so both read the same
     * data.
     */
    private val delegate = SexologyPracticesViewModelDelegateImpl(
        courseRepository,
        sexologyLocalDataProvider,
        serverUserProgressRepository,
        courseProgressMapper,
        sexologyUpdateLessonDataPublisher,
    )

    internal var isNoWifiShown = false

    private val coursesLiveData = MutableLiveData<SexologyUI.Course>()
    private val categoriesLiveData = MutableLiveData<SexologyUI.Categories>()
    private val practicesLiveData = MutableLiveData<List<SexologyUI.Category>>()
    private val recentlyLaunchedLiveData = MutableLiveData<SexologyUI.RecentlyLaunched>()

    /**
     * Seeded with the current time. Because a StateFlow drops a value equal to its current one,
     * only a new timestamp makes the combine in `fetchPractices` emit again.
     */
    private val invalidateDataTriggerFlow = MutableStateFlow(getCurrentTime())

    /**
     * The end of the day on which the view model was created or last invalidated;
     * `invalidateDataIfNeeded` compares the current time against it.
     */
    private var initTime = getCurrentTime().getEndOfDay()

    /**
     * Set true when course or category data is found not loaded, and reset to false as soon as
     * course, categories and practices are all present.
     */
    private val _showNoWifiEvent = MutableStateFlow(false)
    val showNoWifiEvent: StateFlow<Boolean> = _showNoWifiEvent

    private val _openPracticeEvent = SingleLiveEvent<SexologyPracticesViewModelDelegate.OpenPracticeEvent>()
    val openPracticeEvent: LiveData<SexologyPracticesViewModelDelegate.OpenPracticeEvent> = _openPracticeEvent


    /**
     * Each source lambda stores its latest value in a local variable captured by all four lambdas,
     * so any single update rebuilds the list from the newest value of every source. The
     * recently-launched value is optional and never blocks the build.
     */
    val items = MediatorLiveData<List<SexologyUI>>().apply {
        var course: SexologyUI.Course? = null
        var categories: SexologyUI.Categories? = null
        var practices: List<SexologyUI.Category>? = null
        var recentlyLaunched: SexologyUI.RecentlyLaunched? = null
        addSource(coursesLiveData) {
            course = it
            combineData(this, course, categories, practices, recentlyLaunched)
        }
        addSource(practicesLiveData) {
            practices = it
            combineData(this, course, categories, practices, recentlyLaunched)
        }
        addSource(categoriesLiveData) {
            categories = it
            combineData(this, course, categories, practices, recentlyLaunched)
        }
        addSource(recentlyLaunchedLiveData) {
            recentlyLaunched = it
            combineData(this, course, categories, practices, recentlyLaunched)
        }
    }

    // Builds the screen items once courses, categories and practices are all present;
    // otherwise shows the no-wifi event if course or categories data is not loaded.
    private fun combineData(
        data: MediatorLiveData<List<SexologyUI>>,
        course: SexologyUI.Course?,
        categories: SexologyUI.Categories?,
        practices: List<SexologyUI.Category>?,
        recentlyLaunched: SexologyUI.RecentlyLaunched?,
    ) {
        // Built as a nullable list and narrowed by `filterNotNull` before it is published.
        val items = mutableListOf<SexologyUI?>()
        // Recently launched is not required here. A full build is ordered course, recently
        // launched, categories, then each practice row, then Feedback. For example, an empty
        // course list with three practice rows gives [recently launched?, categories, row1, row2,
        // row3, Feedback].
        if (course != null && categories != null && practices != null) {
            _showNoWifiEvent.value = false
            if (!course.dataList.isNullOrEmpty()) {
                items.add(course)
            }
            recentlyLaunched?.let { items.add(it) }
            if (!categories.dataList.isNullOrEmpty()) {
                items.add(categories)
            }
            items.addAll(practices)
            items.add(SexologyUI.Feedback)
        } else {
            // The loaded checks suspend, so they run on the IO dispatcher. The course check comes
            // first, and its early return skips the category check once the no-wifi flag is
            // already set.
            viewModelScope.launch(dispatcherProvider.io) {
                if (!isCourseDataLoaded()) {
                    _showNoWifiEvent.value = true
                    return@launch
                }
                if (!isCategoriesDataLoaded()) {
                    _showNoWifiEvent.value = true
                }
            }
        }
        // Runs in both branches. While any required source is still null, the screen gets an empty
        // list, which replaces any earlier content.
        data.value = items.filterNotNull()
    }

    fun onScreenCreated() {
        sexologyMainAnalyticsSender.sendScreenShownEvent()
    }

    /**
     * Posts Billing when the activity is unavailable. Otherwise it posts the delegate's open
     * event, and posts nothing if the delegate returns null.
     */
    fun startPractice(practiceId: String) {
        viewModelScope.launch(dispatcherProvider.io) {
            if (!isSexologyActivityAvailableUseCase.invoke(practiceId)) {
                _openPracticeEvent.postValue(
                    SexologyPracticesViewModelDelegate.OpenPracticeEvent.Billing
                )
            } else {
                getOpenPracticeEvent(practiceId)?.let {
                    _openPracticeEvent.postValue(it)
                }
            }
        }
    }

    /**
     * Property initializers and init blocks run in textual order. The LiveData holders and the
     * `items` mediator above already exist when these fetches start posting.
     */
    init {
        fetchCourses()
        fetchPractices()
        fetchRecentlyLaunchedPractices()
    }

    fun invalidateDataIfNeeded() {
        // Example: created at 10:00 on day one, so `initTime` is the end of day one. On the first
        // call after midnight, the current time exceeds it, `initTime` moves to the end of day
        // two, and a reload is triggered. Later calls that day do nothing.
        if (initTime.time.time < getCurrentTime()) {
            initTime = getCurrentTime().getEndOfDay()
            invalidateData()
        }
    }

    private fun invalidateData() {
        viewModelScope.launch(dispatcherProvider.io) {
            // Emits the new end-of-day value, which differs from the previous trigger value, so
            // the StateFlow passes it on.
            invalidateDataTriggerFlow.emit(initTime.time.time)
        }
    }

    private fun fetchPractices() {
        viewModelScope.launch(dispatcherProvider.io) {
            // The trigger's value is ignored. It only makes `combine` emit the current categories
            // again so they are re-mapped after a day change.
            combine(
                sexologyCategoryDataUseCase.getFlow(),
                invalidateDataTriggerFlow,
            ) { categories, _ -> categories }
                .catch { /* ignore */ }
                .collect { categoriesDataList ->
                    if (!isSexologyCategoriesLoadedUseCase.invoke()) {
                        // Only categories are cleared. `practicesLiveData` keeps its last value,
                        // but the null categories send `combineData` into its no-wifi check
                        // branch.
                        categoriesLiveData.postValue(null)
                    } else {
                        categoriesLiveData.postValue(mapToSexologyUiCategory(categoriesDataList))
                        // Both holders are fed from the same category list, so the categories
                        // strip and the practice rows stay in step.
                        practicesLiveData.postValue(mapToSexologyUiPractices(categoriesDataList))
                    }
                }
        }
    }

    /**
     * Not tied to the invalidation trigger. On every category emission, it asks the repository for
     * the standalone activities of those category ids, sorted by opened time.
     */
    private fun fetchRecentlyLaunchedPractices() {
        viewModelScope.launch(dispatcherProvider.io) {
            sexologyCategoryDataUseCase.getFlow()
                .catch { /* ignore */ }
                .collect { categoriesDataList ->
                    val sexologyActivityDataList = courseRepository.getStandaloneActivitiesSortedByOpenedTime(
                        categoriesDataList.map { it.categoryId }
                    )
                    // Null when no activity has been opened, and the mediator then leaves the
                    // section out.
                    val recentlyLaunchedCategories = mapToRecentlyLaunchedPractices(sexologyActivityDataList)
                    recentlyLaunchedLiveData.postValue(recentlyLaunchedCategories)
                }
        }
    }

    override val categories: Flow<List<SexologyUI.Category>> get() = delegate.categories

    override suspend fun getOpenPracticeEvent(practiceId: String): SexologyPracticesViewModelDelegate.OpenPracticeEvent? =
        delegate.getOpenPracticeEvent(practiceId)

    override suspend fun isCategoriesDataLoaded(): Boolean = delegate.isCategoriesDataLoaded()

    override fun isCourseDataLoaded(): Boolean = delegate.isCourseDataLoaded()

    /**
     * Maps each category to a practice row, then trims long rows.
     */
    private suspend fun mapToSexologyUiPractices(categoriesDataList: List<CategoryData>) =
        categoriesDataList
            .map { sexologyUiMapper.mapToSexologyUiCategory(it) }
            .mapToMaxVisibleItems()

    /**
     * The count shown for each category is the full size of its `dataList`, not the trimmed row
     * length.
     */
    private fun mapToSexologyUiCategory(categories: List<CategoryData>) = SexologyUI.Categories(
        categories.map {
            SexologyUICategoryData(
                it.categoryId,
                it.name,
                it.imageUrlCategory,
                it.dataList.size,
            )
        },
    )

    /**
     * Example: a category with 14 practices becomes its first 10 practices plus a
     * SexologyTapToSeeAll carrying 4 and the category id. A category with 10 or fewer practices is
     * returned unchanged.
     */
    private fun List<SexologyUI.Category>.mapToMaxVisibleItems() = map { category ->
        if (category.dataList.size > VISIBLE_PRACTICE_COUNT_IN_ROW) {
            category.copy(
                dataList = category.dataList.take(VISIBLE_PRACTICE_COUNT_IN_ROW) + SexologyTapToSeeAll(
                    category.dataList.size - VISIBLE_PRACTICE_COUNT_IN_ROW,
                    category.categoryId,
                ),
            )
        } else {
            category
        }
    }

    private suspend fun mapToRecentlyLaunchedPractices(sexologyActivityDataList: List<SexologyActivityData>): SexologyUI.RecentlyLaunched? {
        return if (sexologyActivityDataList.isNotEmpty()) {
            val practices = sexologyUiMapper.mapToSexologyUIPractice(sexologyActivityDataList).toMutableList<SexologyData>()
            // The extra "check other" tile is added only when exactly one practice is listed. One
            // recent practice gives [practice, SexologyCheckOther]; two give just the two
            // practices.
            if (practices.size == CHECK_OTHER_PRACTICES_DISPLAYING_THRESHOLD) {
                practices.add(SexologyCheckOther)
            }
            SexologyUI.RecentlyLaunched(practices)
        } else {
            null
        }
    }

    private fun fetchCourses() {
        viewModelScope.launch(dispatcherProvider.io) {
            // Only the course data is passed on. The opened-practice, opened-course and
            // last-lesson-time flows just make the course section rebuild whenever any of them
            // emits.
            combine(
                getSortedCourseData(),
                courseRepository.getOpenedPracticeFlow(),
                courseRepository.getOpenedCoursesFlow(),
                courseRepository.getLastLessonTimeFlow(),
            ) { courseData, _, _, _ -> courseData }
                .catch { /* ignore */ }
                .collect {
                    // Null course data posts null, which keeps `combineData` in its no-wifi check
                    // branch.
                    coursesLiveData.postValue(it?.let { SexologyUI.Course(mapToSexologyData(it)) })
                }
        }
    }

    companion object {
        /**
         * Maximum number of practices shown in a row before the remaining ones are folded into a
         * tap-to-see-all tile.
         */
        private const val VISIBLE_PRACTICE_COUNT_IN_ROW = 10
        /**
         * The exact number of recent practices at which the check-other tile is appended.
         */
        private const val CHECK_OTHER_PRACTICES_DISPLAYING_THRESHOLD = 1
    }
}
