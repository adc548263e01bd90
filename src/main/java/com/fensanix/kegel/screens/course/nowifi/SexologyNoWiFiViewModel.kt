/*
 * Drives a no-connection screen for the sexology course: it loads course and category data, shows
 * a loading state during a countdown, and asks the screen to close once the needed data is in
 * local storage. Loading is handed to an UpdateCoursesDataViewModel through
 * UpdateSexologyDataDelegate, and that delegate's event flow is collected from init. What counts
 * as done depends on the action: CourseDetailsLesson retries load one lesson's assets, and
 * MainCourseTab waits for both courses and categories. The loadingDateJob timer and the
 * coursesLoaded and categoriesLoaded flags are shared by these paths.
 */
package com.fensanix.kegel.screens.course.nowifi

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.core.user.domain.SyncUserProgressUseCase
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.managers.ResourceManager
import com.fensanix.kegel.framework.managers.analytics.AnalyticsData
import com.fensanix.kegel.framework.managers.analytics.AnalyticsLogger
import com.fensanix.kegel.framework.managers.course.LoadCourseAssetsManager
import com.fensanix.kegel.framework.managers.network.NetworkUtil
import com.fensanix.kegel.framework.mappers.UserCourseProgressMapper
import com.fensanix.kegel.framework.repository.CourseRepository
import com.fensanix.kegel.framework.repository.ServerUserProgressRepository
import com.fensanix.kegel.framework.repository.UserPurchaseRepository
import com.fensanix.kegel.model.sexology.LessonData
import com.fensanix.kegel.nowifi.presentation.BaseNoWiFiViewModel
import com.fensanix.kegel.screens.course.UpdateCoursesDataType
import com.fensanix.kegel.screens.course.UpdateCoursesDataViewModel
import com.fensanix.kegel.screens.course.UpdateSexologyDataDelegate
import com.fensanix.kegel.screens.course.UpdateSexologyDataEvent
import com.fensanix.kegel.screens.course.domain.usecase.IsSexologyCourseAvailableUseCase
import com.fensanix.kegel.screens.course.tab.SexologyLocalDataProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Of the last seven constructor parameters, six are passed only to the delegate and networkUtil
 * only to the base class, so none is kept as a property here.
 */
class SexologyNoWiFiViewModel(
    private val action: SexologyNoWifiAction,
    private val courseRepository: CourseRepository,
    private val analyticsLogger: AnalyticsLogger,
    private val loadCourseAssetsManager: LoadCourseAssetsManager,
    private val dispatcherProvider: DispatcherProvider,
    private val userPurchaseRepository: UserPurchaseRepository,
    serverUserProgressRepository: ServerUserProgressRepository,
    courseProgressMapper: UserCourseProgressMapper,
    syncUserProgressUseCase: SyncUserProgressUseCase,
    resourceManager: ResourceManager,
    sexologyLocalDataProvider: SexologyLocalDataProvider,
    networkUtil: NetworkUtil,
    isSexologyCourseAvailableUseCase: IsSexologyCourseAvailableUseCase
) : BaseNoWiFiViewModel(networkUtil), UpdateSexologyDataDelegate by UpdateCoursesDataViewModel(
    courseRepository,
    loadCourseAssetsManager,
    serverUserProgressRepository,
    courseProgressMapper,
    syncUserProgressUseCase,
    resourceManager,
    sexologyLocalDataProvider,
    dispatcherProvider,
    isSexologyCourseAvailableUseCase
) {
    /**
     * Only one countdown runs at a time, because startTimerAndShowLoadState cancels this job
     * before it starts a new one.
     */
    private var loadingDateJob: Job? = null

    private val _userId: MutableLiveData<String?> = MutableLiveData()
    val userId: LiveData<String?> get() = _userId

    /**
     * Only handleSuccessEvent sets these flags, and only for MainCourseTab; each one is read again
     * from storage when its matching success type arrives.
     */
    private var coursesLoaded = false
    private var categoriesLoaded = false

    /**
     * The user id is set before the event subscription starts, so it is already available when the
     * first event is handled.
     */
    init {
        initUserId()
        subscribeSexologyDataEvent()
    }

    /**
     * The countdown and loading state start before the fetch, so the screen shows loading while
     * the data requests run.
     */
    fun startSexologyFlow() {
        startTimerAndShowLoadState()
        loadSexologyData()
    }

    private fun initUserId() {
        _userId.value = userPurchaseRepository.userId
    }

    /**
     * The retry click is logged first, and then the action decides whether to reload one lesson or
     * the whole sexology data.
     */
    override fun retry() {
        sendRetryButtonClickedAnalytics()
        if (action is SexologyNoWifiAction.CourseDetailsLesson) {
            val courseData =
                courseRepository.getCoursesDataFromStorage()?.find { it.id == action.courseId }
            // Steps from every week are flattened and searched by activityId; if the courses are
            // not cached or the step is not found, lesson is null and the error event is raised.
            val lesson = courseData?.weeks?.flatMap { it.steps }
                    ?.find { it.id == action.activityId }
            if (lesson != null) {
                viewModelScope.launch(dispatcherProvider.io) {
                    checkInternet().collect { hasInternet ->
                        if (hasInternet) {
                            // The screen closes only when loadCourseAssetsManager calls back after
                            // saving the lesson assets.
                            loadAndSaveLessonAssets(lesson) {
                                _closeScreenEvent.postValue(Unit)
                            }
                        } else {
                            _errorEvent.postValue(Unit)
                        }
                    }
                }
            } else {
                _errorEvent.postValue(Unit)
            }
        } else {
            viewModelScope.launch(dispatcherProvider.io) {
                checkInternet().collect { hasInternet ->
                    if (hasInternet) {
                        // With courses and categories both cached the screen closes; if either is
                        // missing the full flow restarts, so courses cached with empty categories
                        // leads to startSexologyFlow.
                        launch {
                            if (!isCourseDataLoaded()) {
                                startSexologyFlow()
                            } else if (isCategoriesDataLoaded()) {
                                _closeScreenEvent.postValue(Unit)
                            } else {
                                startSexologyFlow()
                            }
                        }
                    } else {
                        _errorEvent.postValue(Unit)
                    }
                }
            }
        }
    }

    private fun subscribeSexologyDataEvent() {
        viewModelScope.launch {
            updateSexologyDataEvent
                .collect { event ->
                    when (event) {
                        is UpdateSexologyDataEvent.Success -> {
                            handleSuccessEvent(event.updateCoursesDataType)
                        }
                        UpdateSexologyDataEvent.Error -> {
                            _errorEvent.postValue(Unit)
                            _errorEvent.postValue(Unit)
                        }
                    }
                }
        }
    }

    /**
     * Example for MainCourseTab: a COURSES success with courses stored sets coursesLoaded true,
     * but categoriesLoaded is still false, so the timer restarts; a later CATEGORIES success sets
     * both true and closes the screen. Any other action closes on the first success.
     */
    private fun handleSuccessEvent(type: UpdateCoursesDataType) {
        if (action == SexologyNoWifiAction.MainCourseTab) {
            viewModelScope.launch(dispatcherProvider.io) {
                if (type == UpdateCoursesDataType.COURSES) {
                    coursesLoaded = isCourseDataLoaded()
                }
                if (type == UpdateCoursesDataType.CATEGORIES) {
                    categoriesLoaded = isCategoriesDataLoaded()
                }
                if (coursesLoaded && categoriesLoaded) {
                    _closeScreenEvent.postValue(Unit)
                } else {
                    startTimerAndShowLoadState()
                }
            }
        } else {
            _closeScreenEvent.postValue(Unit)
        }
    }

    private fun loadSexologyData() {
        viewModelScope.launch(dispatcherProvider.io) {
            // When both sets are missing, one combined updateSexologyData call is made and the
            // method returns; otherwise only the missing set is requested.
            if (!isCourseDataLoaded() && !isCategoriesDataLoaded()
            ) {
                updateSexologyData(true)
                return@launch
            }
            if (!isCourseDataLoaded()) {
                updateCourseDataAndSync(true)
            }
            if (!isCategoriesDataLoaded()) {
                updateCategoryDataAndSync(true)
            }
        }
    }

    private fun startTimerAndShowLoadState() {
        loadingDateJob?.cancel()
        _showLoadingEvent.value = true
        // Counts down once per second, closing the screen whenever both data sets are cached.
        loadingDateJob = viewModelScope.launch(dispatcherProvider.default) {
            // The loop runs 15 times with a 1000 ms delay each, about 15 seconds. It checks the
            // cache after each delay, then logs the shown analytics and hides the loading state.
            var counter = INITIAL_TIMER_VALUE
            while (counter > 0) {
                delay(TIMER_INTERVAL)
                if (isCategoriesDataLoaded() && isCourseDataLoaded()) {
                    _closeScreenEvent.postValue(Unit)
                }
                counter--
            }
            sendScreenShownAnalytics()
            _showLoadingEvent.value = false
        }
    }

    /**
     * A null list and an empty list both count as not loaded.
     */
    private fun isCourseDataLoaded() = !courseRepository.getCoursesDataFromStorage().isNullOrEmpty()

    /**
     * This check suspends, so it is called only from coroutines, unlike the course check above.
     */
    private suspend fun isCategoriesDataLoaded() = courseRepository.getCachedSexologyCategoriesData()
            .isNotEmpty()

    private fun loadAndSaveLessonAssets(lesson: LessonData, callBack: (() -> Unit)? = null) {
        loadCourseAssetsManager.loadAndSave(lesson, callBack)
    }

    private fun sendRetryButtonClickedAnalytics() =
        analyticsLogger.log(AnalyticsData.NoWiFiRetryClicked)

    /**
     * The source and error reason are both taken from the action this screen was opened with.
     */
    private fun sendScreenShownAnalytics() = analyticsLogger.log(
        AnalyticsData.NoWifiShown(action.toSource(), action.toErrorReason())
    )

    companion object {
        private const val INITIAL_TIMER_VALUE = 15L
        private const val TIMER_INTERVAL = 1000L
    }
}
