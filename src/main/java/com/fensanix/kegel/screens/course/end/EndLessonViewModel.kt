/*
 * Drives the screen shown after a lesson. start loads the course and lesson on the IO dispatcher,
 * fills the name, type and image fields, posts the title and image as one-shot events and logs a
 * shown event. processRating logs the rating and then posts either a comment event or one of two
 * navigation events. The rating analytics reads the fields written by start's coroutine, so start
 * must run first.
 */
package com.fensanix.kegel.screens.course.end

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.base.SingleLiveEvent
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.managers.analytics.AnalyticsData
import com.fensanix.kegel.framework.managers.analytics.AnalyticsLogger
import com.fensanix.kegel.model.sexology.CourseLessonType
import com.fensanix.kegel.screens.course.tab.SexologyLocalDataProvider
import kotlinx.coroutines.launch

class EndLessonViewModel(
    private val sexologyLocalDataProvider: SexologyLocalDataProvider,
    private val analyticsLogger: AnalyticsLogger,
    private val backgroundDispatcher: DispatcherProvider,
) : BaseViewModel() {

    /**
     * Set by start; when true, a top rating opens the all-lessons-finished-in-week view instead of
     * returning to the course.
     */
    private var isNeedShowAllLessonFinished: Boolean = false
    /**
     * Set from the lesson type in start; it picks the "practice" or "lesson" label used in
     * analytics.
     */
    internal var isPractice: Boolean = false

    private val _lessonImageEvent = SingleLiveEvent<String>()
    val lessonImageEvent: LiveData<String> = _lessonImageEvent

    private val _lessonTitle = SingleLiveEvent<String>()
    val lessonTitle: LiveData<String> = _lessonTitle

    private val _openCommentEvent = SingleLiveEvent<String>()
    val openCommentEvent: LiveData<String> = _openCommentEvent

    private val _goToCourseEvent = SingleLiveEvent<Unit>()
    val goToCourseEvent: LiveData<Unit> = _goToCourseEvent

    private val _showAllLessonInWeekEvent = SingleLiveEvent<Unit>()
    val showAllLessonInWeekEvent: LiveData<Unit> = _showAllLessonInWeekEvent

    internal var courseId: String = ""
    internal var lessonId: String = ""

    internal var courseName: String = ""
    internal var lessonName: String = ""
    internal var lessonImageUrl: String = ""

    /**
     * True only for an empty courseId; start stores "-1" for a null id, so this holds only when an
     * empty string is passed in.
     */
    private fun isStandaloneActivity(): Boolean = courseId.isEmpty()

    fun start(courseId: String?, lessonId: String, needShowAllLessonFinished: Boolean) {
        this.courseId = courseId ?: "-1"
        this.lessonId = lessonId
        isNeedShowAllLessonFinished = needShowAllLessonFinished

        viewModelScope.launch(backgroundDispatcher.io) {
            // Uses the nullable parameter rather than the stored field, so a null id skips the
            // course lookup.
            val course = courseId?.let { sexologyLocalDataProvider.getCourseData(it) }

            val lesson = sexologyLocalDataProvider.getLessonData(courseId, lessonId)
            // If no lesson is found, nothing is posted, the fields keep their previous values and
            // no shown analytics is sent.
            lesson?.let {
                // Course values take priority when a course exists; otherwise the lesson's title
                // and image are used, and a missing image becomes an empty string.
                courseName = course?.name ?: lesson.title
                isPractice = lesson.getCourseLessonType() == CourseLessonType.PRACTICE
                lessonName = lesson.title
                lessonImageUrl = course?.imageUrl ?: lesson.imageUrl.orEmpty()
                _lessonTitle.postValue(lesson.title)
                // The image event carries only the lesson's own image and is skipped when it is
                // null, unlike lessonImageUrl.
                lesson.imageUrl?.let {
                    _lessonImageEvent.postValue(it)
                }
                sendShownAnalytics()
            }
        }
    }

    fun processRating(ratingValue: Float) {
        viewModelScope.launch(backgroundDispatcher.io) {
            // toInt truncates toward zero: 4.5 gives 4 and opens the comment screen, while 5.0
            // gives 5 and navigates.
            val rating = ratingValue.toInt()
            sendRateAnalytics(rating.toString())
            if (rating < 5) {
                _openCommentEvent.postValue(rating.toString())
            } else {
                if (isNeedShowAllLessonFinished) {
                    _showAllLessonInWeekEvent.postValue(Unit)
                } else {
                    _goToCourseEvent.postValue(Unit)
                }
            }
        }
    }

    private fun getLessonType(): String =
        if (isPractice) "practice" else "lesson"

    private fun sendShownAnalytics() {
        if (isStandaloneActivity()) {
            analyticsLogger.log(eventWithData = AnalyticsData.StandalonePracticeRateShown(lessonName))
        } else {
            analyticsLogger.log(
                AnalyticsData.LessonRateShown(
                    courseName = courseName,
                    lessonName = lessonName,
                    type = getLessonType()
                )
            )
        }
    }

    private fun sendRateAnalytics(rating: String) {
        if (isStandaloneActivity()) {
            analyticsLogger.log(
                AnalyticsData.StandalonePracticeRateSent(
                    practiceName = lessonName,
                    rate = rating
                )
            )
        } else {
            analyticsLogger.log(
                AnalyticsData.LessonRateSent(
                    courseName = courseName,
                    lessonName = lessonName,
                    rate = rating,
                    type = getLessonType()
                )
            )
        }
    }
}
