/*
 * Drives a lesson reader that shows a stored book in a web view. On creation it checks whether the
 * book file is already saved and restores the lesson's last saved position. If the book is saved,
 * that position is posted at once or held until the view reports the book shown. If it is not
 * saved, the book is downloaded and saved, and the string the EPUB manager reads from it is posted
 * as page content. With no known URL it signals poor internet and refetches the URL from local
 * lesson data. Progress is saved separately for lessons and practices, and an already saved
 * practice is also uploaded to the server.
 */
package com.fensanix.kegel.screens.course.text.web

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.api.model.CourseState
import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.base.SingleLiveEvent
import com.fensanix.kegel.extensions.scope
import com.fensanix.kegel.extensions.toUrlFileName
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.managers.course.CourseStorageManager
import com.fensanix.kegel.framework.managers.course.LoadCourseAssetsManager
import com.fensanix.kegel.framework.mappers.UserCourseProgressMapper
import com.fensanix.kegel.framework.repository.CourseRepository
import com.fensanix.kegel.framework.repository.ServerUserProgressRepository
import com.fensanix.kegel.framework.storage.Storage
import com.fensanix.kegel.model.sexology.LessonStorageData
import com.fensanix.kegel.model.sexology.PracticeStorageData
import com.fensanix.kegel.screens.course.TextTheme
import com.fensanix.kegel.screens.course.tab.SexologyLocalDataProvider
import com.fensanix.kegel.screens.course.web_text.EpubManager
import java.util.Date
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WebTextReaderViewModel(
    private val lessonId: String,
    private val courseId: String,
    private var bookUrl: String?,
    private val courseRepository: CourseRepository,
    private val storage: Storage,
    private val epubManager: EpubManager,
    private val courseStorageManager: CourseStorageManager,
    private val loadCourseAssetsManager: LoadCourseAssetsManager,
    private val sexologyLocalDataProvider: SexologyLocalDataProvider,
    private val serverUserProgressRepository: ServerUserProgressRepository,
    private val courseProgressMapper: UserCourseProgressMapper,
    private val dispatcherProvider: DispatcherProvider
) : BaseViewModel() {
    /**
     * Set once book content has been read and posted. Together with isBookSavedBefore it decides
     * whether updatedAndSetCurrentPage may seek directly or must load the book first.
     */
    internal var isBookReLoaded = false
    private var isBookSavedBefore = false
    /**
     * Set only by bookShown; until then, positions are parked in initTimeAfterReLoaded instead of
     * being posted.
     */
    private var isBookShown = false

    // Position to apply once the book has been shown
    private var initTimeAfterReLoaded: Pair<Long?, Boolean> = Pair(null, false)
    /**
     * Assignments are dropped; every read returns the value stored in the repository.
     */
    internal var currentTextSize: Int
        get() = courseRepository.getTextSize()
        set(_) {}
    internal var currentTextBrightness: Float
        get() = courseRepository.getTextBrightness()
        set(_) {}
    /**
     * Read once at construction; saveTheme writes to the repository but leaves this field
     * unchanged.
     */
    internal var savedTheme: TextTheme = courseRepository.getTextPageTheme()
    internal var settingOpenedOnTime: Long = 0

    /**
     * isBookSavedBefore is set before the position is applied because updatedAndSetCurrentPage
     * branches on it. With no stored progress for this lesson, the reader starts at 0 with the
     * audio flag true.
     */
    private fun asyncInitialize() {
        viewModelScope.launch(dispatcherProvider.io) {
            isBookSavedBefore = isBookSaved()
            val progress = courseRepository.getLastLessonTime()[lessonId]
            if (progress != null) {
                updatedAndSetCurrentPage(progress.progress.toLong())
            } else {
                updatedAndSetCurrentPage(0L, true)
            }
        }
    }

    /**
     * Negative times are ignored, and the Long is narrowed with toInt when posted. Example: book
     * saved but not yet shown, time 1200, so 1200 is held and bookShown later replays it, which
     * posts (1200, flag).
     */
    fun updatedAndSetCurrentPage(time: Long, isFromAudio: Boolean = false) {
        if (isBookSavedBefore || isBookReLoaded) {
            if (isBookShown) {
                time.takeIf { time >= 0L }?.let {
                    val pair = Pair(time.toInt(), isFromAudio)
                    _setCurrentTimeLiveData.postValue(pair)
                }
            } else {
                time.takeIf { time >= 0L }?.let {
                    updateInitTime(time)
                }
            }
        } else {
            // Book not saved: a null URL triggers the poor-internet event and a URL refetch,
            // otherwise the download starts and the position is held for when the book is shown.
            val book = bookUrl
            if (book == null) {
                _showPoorInternetEvent.postValue(Unit)
                reloadBookUrl()
            } else {
                loadAndSaveBook(book)
                time.takeIf { time >= 0L }?.let { updateInitTime(time, isFromAudio) }
            }
        }
    }

    /**
     * Only refreshes bookUrl and does not start a load; a later reloadBook or
     * updatedAndSetCurrentPage call picks it up. If the lesson data is missing, bookUrl keeps its
     * old value.
     */
    private fun reloadBookUrl() {
        scope.launch(dispatcherProvider.io) {
            val data = sexologyLocalDataProvider.getLessonData(courseId, lessonId)
            if (data != null) {
                bookUrl = data.assets?.book
            }
        }
    }

    /**
     * The audio flag defaults to true here, unlike in updatedAndSetCurrentPage.
     */
    fun updateInitTime(value: Long, isFromAudio: Boolean = true) {
        initTimeAfterReLoaded = Pair(value, isFromAudio)
    }

    fun saveTheme(screenTheme: TextTheme) {
        courseRepository.setTextPageTheme(screenTheme)
    }

    /**
     * These holders are declared above init, so they are already initialized when the coroutine
     * launched from init posts to them.
     */
    private val _showPoorInternetEvent = SingleLiveEvent<Unit>()
    val showPoorInternetEvent: LiveData<Unit> = _showPoorInternetEvent

    /**
     * Carries the position to seek to and whether it came from audio.
     */
    private val _setCurrentTimeLiveData = MutableLiveData<Pair<Int, Boolean>>()
    val setCurrentTimeLiveData: LiveData<Pair<Int, Boolean>> = _setCurrentTimeLiveData

    private val _setPageLiveData = MutableLiveData<String>()
    val setPageLiveData: LiveData<String> = _setPageLiveData

    /**
     * Posted true when a download begins; nothing in this class posts false.
     */
    private val _showLoadBookEvent = MutableLiveData<Boolean>()
    val showLoadBookEvent: LiveData<Boolean> = _showLoadBookEvent

    internal var pageNumber = 0
    internal var currentPage = 0

    init {
        storage.isSavedWhenBackToCourse = false
        asyncInitialize()
    }

    /**
     * The repository gets a factory for a fresh LessonStorageData, with the text, count and flag
     * fields fixed to empty, 0 and false.
     */
    fun saveLastLessonTime(time: Int, isPractice: Boolean) {
        courseRepository.updateLessonTimeProgress(lessonId, courseId, time, isPractice) {
            LessonStorageData(
                Date(),
                courseId,
                courseRepository.getWeekIdById(courseId, lessonId),
                lessonId,
                "",
                0,
                false,
                time,
                isPractice,
            )
        }
    }

    /**
     * The lessonId and courseId parameters shadow the constructor properties for the rest of this
     * method.
     */
    fun saveLastLessonTimeDelayed(
        time: Int,
        isPractice: Boolean,
        lessonId: String,
        lessonName: String,
        courseId: String,
        repeatCount: Int
    ) {
        storage.isSavedWhenBackToCourse = false
        // A standalone scope, not viewModelScope, so the save is not cancelled when the ViewModel
        // is cleared.
        CoroutineScope(dispatcherProvider.io).launch {
            delay(100)
            if (!isPractice) {
                courseRepository.updateLessonTimeProgress(lessonId, courseId, time, isPractice) {
                    LessonStorageData(
                        Date(),
                        courseId,
                        courseRepository.getWeekIdById(courseId, lessonId),
                        lessonId,
                        "",
                        0,
                        false,
                        time,
                        isPractice,
                    )
                }
            } else {
                // The first save of a practice creates a new record in the Opened state. Later
                // saves only edit instructionProgress and then upload.
                val isSaved = sexologyLocalDataProvider.isPracticeSaved(courseId, lessonId)
                if (!isSaved) {
                    val course = courseRepository.getCourseById(courseId)
                    // Finds the lesson among all weeks' steps, then the week containing it. The
                    // result is empty if the course or lesson is not found.
                    val weekId = course?.let {
                        val lesson = course.weeks.map { it.steps }.flatten()
                            .find { it.id == lessonId }

                        val week = if (lesson != null) course.weeks.find { week ->
                            week.steps.contains(lesson)
                        } else null

                        week?.id
                    } ?: ""
                    val data = PracticeStorageData(
                        lessonId,
                        false,
                        time,
                        true,
                        false,
                        "",
                        0,
                        lessonName,
                        courseId,
                        repeatCount,
                        false,
                        null,
                        null,
                        0,
                        null,
                        false,
                        weekId,
                        Date(),
                        CourseState.Opened,
                    )
                    sexologyLocalDataProvider.saveOpenedPractice(data)
                } else {
                    sexologyLocalDataProvider.savePracticeWithEdit(courseId, lessonId) {
                        it.instructionProgress = time
                    }
                    uploadToServer()
                }
            }
            // This scope is created per call, so stop it once the work is done
            cancel(CancellationException("Need to stop"))
        }
    }

    /**
     * Reads the opened practice, converts it with its practice type to the server model, maps it
     * and uploads it. It always uses the constructor's ids.
     */
    private fun uploadToServer() {
        scope.launch(dispatcherProvider.io) {
            val localData = sexologyLocalDataProvider.getOpenedPractice(courseId, lessonId)
            val finalData =
                courseProgressMapper.map(localData.convertToServerCourseUserProgress(localData.practiceTypeOrEmpty()))
            serverUserProgressRepository.uploadCourseUserProgress(finalData)
        }
    }

    /**
     * Without a URL this only refetches it; the caller must invoke reloadBook again to actually
     * load.
     */
    internal fun reloadBook() {
        val book = bookUrl
        if (book != null) {
            loadUrl(book)
        } else {
            reloadBookUrl()
        }
    }

    /**
     * The book is read directly if it was saved at start or is saved now. Otherwise the storage
     * check fails, so it is downloaded first. Example: not saved at start but downloaded since, so
     * the third branch reads it.
     */
    fun loadUrl(url: String) {
        viewModelScope.launch(dispatcherProvider.io) {
            if (isBookSavedBefore) {
                isBookReLoaded = true
                _setPageLiveData.postValue(epubManager.readEpub(url))
            } else if (!isBookSaved()) {
                loadAndSaveBook(url)
            } else {
                isBookReLoaded = true
                _setPageLiveData.postValue(epubManager.readEpub(url))
            }
        }
    }

    /**
     * initTimeAfterReLoaded is never cleared, so every call replays the same held position.
     */
    fun bookShown() {
        isBookShown = true
        if (initTimeAfterReLoaded.first != null) {
            updatedAndSetCurrentPage(initTimeAfterReLoaded.first!!, initTimeAfterReLoaded.second)
        }
    }

    /**
     * Shows the loading state and waits 300 ms before downloading. On success it marks the book
     * reloaded and posts the read content; on failure it posts the poor-internet event.
     */
    private fun loadAndSaveBook(url: String) {
        viewModelScope.launch(dispatcherProvider.io) {
            _showLoadBookEvent.postValue(true)
            delay(300)
            loadCourseAssetsManager.loadAndSaveBook(url, {
                isBookReLoaded = true
                _setPageLiveData.postValue(epubManager.readEpub(url))
            }, {
                _showPoorInternetEvent.postValue(Unit)
            })
        }
    }

    /**
     * The lookup uses a file name derived from bookUrl, so it reflects whatever URL is current
     * when called.
     */
    private suspend fun isBookSaved(): Boolean {
        return courseStorageManager.isLrcFileSaved(bookUrl?.toUrlFileName() ?: "")
    }
}
