/*
 * NoWifiViewModel backs a retry screen. On retry it polls connectivity for up to ten seconds and
 * then either reloads one lesson's assets or reloads course and category data through the
 * inherited update methods. It posts an error event if no network appears. A fifteen-second
 * loading timer shows a loading state, checks once a second whether both data sets are present,
 * posts a close event when they are, and logs screen-shown analytics when it runs out. For
 * main-tab retries the parent's successLoadEvent is observed forever, and onCleared removes that
 * observer.
 */
package com.fensanix.kegel.screens.no_wifi

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.base.SingleLiveEvent
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.managers.ResourceManager
import com.fensanix.kegel.framework.managers.analytics.AnalyticsData
import com.fensanix.kegel.framework.managers.analytics.AnalyticsLogger
import com.fensanix.kegel.framework.managers.course.CourseStorageManager
import com.fensanix.kegel.framework.managers.course.LoadCourseAssetsManager
import com.fensanix.kegel.framework.managers.userprogress.ServerUserProgressManager
import com.fensanix.kegel.framework.mappers.UserCourseProgressMapper
import com.fensanix.kegel.framework.repository.CourseRepository
import com.fensanix.kegel.framework.repository.ServerUserProgressRepository
import com.fensanix.kegel.framework.repository.UserPurchaseRepository
import com.fensanix.kegel.framework.storage.Storage
import com.fensanix.kegel.framework.util.isNetworkAvailable
import com.fensanix.kegel.screens.course.UpdateCoursesDataType
import com.fensanix.kegel.screens.course.UpdateCoursesDataViewModel
import com.fensanix.kegel.screens.course.tab.SexologyLocalDataProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Most dependencies go straight to the parent. The action decides which retry path runs and which
 * analytics source and reason are logged.
 */
class NoWifiViewModel(
        private val action: NoWifiAction,
        private val courseRepository: CourseRepository,
        private val analyticsLogger: AnalyticsLogger,
        courseStorageManager: CourseStorageManager,
        loadCourseAssetsManager: LoadCourseAssetsManager,
        storage: Storage,
        serverUserProgressRepository: ServerUserProgressRepository,
        courseProgressMapper: UserCourseProgressMapper,
        serverUserProgressManager: ServerUserProgressManager,
        resourceManager: ResourceManager,
        sexologyLocalDataProvider: SexologyLocalDataProvider,
        private val dispatcherProvider: DispatcherProvider,
        private val userPurchaseRepository: UserPurchaseRepository
) : UpdateCoursesDataViewModel(
        courseRepository,
        courseStorageManager,
        loadCourseAssetsManager,
        storage,
        serverUserProgressRepository,
        courseProgressMapper,
        serverUserProgressManager,
        resourceManager,
        sexologyLocalDataProvider,
        dispatcherProvider
) {

    /**
     * Close signal posted with postValue from background coroutines. The observer, the retry
     * callbacks and the timer can all post it.
     */
    private val _closeScreenEvent: SingleLiveEvent<Unit> = SingleLiveEvent()
    val closeScreenEvent: LiveData<Unit> = _closeScreenEvent
    /**
     * Becomes true when the timer starts and false when it expires. Only
     * startTimerAndShowLoadState changes it.
     */
    private val _showLoadingEvent: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val showLoadingEvent: StateFlow<Boolean> = _showLoadingEvent

    companion object {
        /**
         * The timer runs 15 ticks of TIMER_INTERVAL milliseconds, so the loading state lasts about
         * 15 seconds.
         */
        private const val INITIAL_TIMER_VALUE: Long = 15L
        private const val TIMER_INTERVAL: Long = 1000L
    }

    private val _userId: MutableLiveData<String> = MutableLiveData()
    val userId: LiveData<String>
        get() = _userId

    /**
     * Keeps the running timer so that starting it again cancels the previous countdown first.
     */
    private var loadingDateJob: Job? = null

    /**
     * Set only by successLoadObserver, so each load type must report success before the observer
     * can close the screen.
     */
    private var coursesLoaded: Boolean = false
    private var categoriesLoaded: Boolean = false

    // On the main course tab the screen closes only once both courses and categories are loaded.
    private val successLoadObserver = Observer<UpdateCoursesDataType> { type ->
        if (action is NoWifiAction.MainCourseTab) {
            // The data checks run in a coroutine on the io dispatcher rather than inside the
            // observer callback itself.
            viewModelScope.launch(dispatcherProvider.io) {
                if (type == UpdateCoursesDataType.COURSES) {
                    coursesLoaded = isCourseDataLoaded()
                } else if (type == UpdateCoursesDataType.CATEGORIES) {
                    categoriesLoaded = isCategoriesDataLoaded()
                }
                // If only one type has reported so far, the timer restarts and gives the other
                // load another full countdown.
                if (coursesLoaded && categoriesLoaded) {
                    _closeScreenEvent.postValue(Unit)
                } else {
                    startTimerAndShowLoadState()
                }
            }
        } else {
            // For a lesson retry, any success report closes the screen.
            _closeScreenEvent.postValue(Unit)
        }
    }

    init {
        initUserId()
    }

    // Polls the network once a second for up to ten seconds.
    private suspend fun checkInternet(
            networkAvailableCallBack: () -> Unit,
            networkUnavailableCallBack: () -> Unit,
    ) {
        // A worked example: if the network is up at the first poll, 10000 minus 10000 is 0 and the
        // loop ends after one tick. If it is never up, ten one-second ticks pass before the
        // unavailable callback. Because an available poll always drives the remaining time to zero
        // or below, the available callback fires at most once.
        var remainingWaitingTime = 10000
        var networkAvailable = false
        while (remainingWaitingTime > 0) {
            delay(1000L)
            if (isNetworkAvailable()) {
                remainingWaitingTime -= 10000
                networkAvailableCallBack()
                networkAvailable = true
            } else {
                remainingWaitingTime -= 1000
            }
        }
        if (!networkAvailable) networkUnavailableCallBack()
    }


    private fun initUserId() {
        // Set once from init with the user id from the purchase repository.
        _userId.value = userPurchaseRepository.getUserId()
    }

    override fun onCleared() {
        // observeForever is not tied to a lifecycle, so the observer must be removed here or it
        // would keep receiving events after the ViewModel is cleared.
        loadingDateJob?.cancel()
        if (successLoadEvent.hasObservers()) successLoadEvent.removeObserver(successLoadObserver)
        super.onCleared()
    }

    fun retry() {
        sendRetryButtonClickedAnalytics()
        when (action) {
            is NoWifiAction.CourseDetailsLesson -> {
                // The course is looked up from stored data, then the activity is searched across
                // every week's steps. If either is missing, an error is posted at once without
                // polling.
                val course =
                        courseRepository.getCoursesDataFromStorage()
                                ?.firstOrNull { it.id == action.courseId }
                val activity = course?.weeks?.flatMap { it.steps }
                        ?.firstOrNull { it.id == action.activityId }
                if (activity != null) {
                    viewModelScope.launch(Dispatchers.IO) {
                        checkInternet(networkAvailableCallBack = {
                            loadAndSaveLessonAssets(activity) {
                                _closeScreenEvent.postValue(Unit)
                            }
                        }, networkUnavailableCallBack = {
                            _errorEvent.postValue(Unit)
                        })
                    }
                } else {
                    _errorEvent.postValue(Unit)
                }
            }
            is NoWifiAction.MainCourseTab -> {
                // The observer is attached before polling starts, so success reports from the
                // loads started below reach it.
                successLoadEvent.observeForever(successLoadObserver)
                viewModelScope.launch(dispatcherProvider.io) {
                    checkInternet(networkAvailableCallBack = {
                        launch {
                            // There are three outcomes. If courses are missing, loading starts. If
                            // both are loaded, the screen closes. If courses are loaded but
                            // categories are missing, loading starts.
                            when {
                                !isCourseDataLoaded() -> {
                                    startSexologyFlow()
                                }
                                isCategoriesDataLoaded() -> {
                                    _closeScreenEvent.postValue(Unit)
                                }
                                else -> {
                                    startSexologyFlow()
                                }
                            }
                        }
                    }, networkUnavailableCallBack = {
                        _errorEvent.postValue(Unit)
                    })
                }
            }
        }
    }

    private fun loadSexologyData() {
        viewModelScope.launch(dispatcherProvider.io) {
            // When both are missing, one combined update runs. Otherwise only the missing part is
            // updated.
            if (!isCourseDataLoaded() && !isCategoriesDataLoaded()) {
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

    fun startSexologyFlow() {
        // The timer starts before loading so the loading state appears immediately.
        startTimerAndShowLoadState()
        loadSexologyData()
    }

    private fun sendRetryButtonClickedAnalytics() {
        analyticsLogger.log(AnalyticsData.NoWiFiRetryClicked)
    }

    private fun sendScreenShownAnalytics() {
        analyticsLogger.log(AnalyticsData.NoWifiShown(action.toSource(), action.toErrorReason()))
    }

    private fun startTimerAndShowLoadState() {
        loadingDateJob?.cancel()
        _showLoadingEvent.value = true
        loadingDateJob = viewModelScope.launch(dispatcherProvider.default) {
            var timer = INITIAL_TIMER_VALUE
            if (timer <= 0) {
                sendScreenShownAnalytics()
                _showLoadingEvent.value = false
                return@launch
            }

            delay(TIMER_INTERVAL)

            // The first check comes one interval after the start. Each later check follows a
            // decrement: the 15th decrement reaches 0 after 15 checks, about 15 seconds, and ends
            // the loop.
            var categoriesLoaded = isCategoriesDataLoaded()
            while (true) {
                // Posting the close event does not break the loop. It keeps polling, and may post
                // again, until the timer expires or the job is cancelled.
                if (categoriesLoaded && isCourseDataLoaded()) _closeScreenEvent.postValue(Unit)
                if (--timer <= 0) {
                    // On expiry the screen-shown analytics are logged and the loading state is
                    // hidden.
                    sendScreenShownAnalytics()
                    _showLoadingEvent.value = false
                    break
                } else {
                    delay(TIMER_INTERVAL)
                    categoriesLoaded = isCategoriesDataLoaded()
                }
            }
        }
    }
}
