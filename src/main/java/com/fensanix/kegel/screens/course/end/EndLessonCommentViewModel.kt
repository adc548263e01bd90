/*
 * Reports the feedback screen's analytics events (shown, sent, skipped) through analyticsLogger.
 * For each event it picks either a standalone-practice payload or a lesson payload. Each public
 * method takes the course and lesson values as arguments instead of storing them, so callers pass
 * the same values to every event. goToCourseEvent exposes a read-only LiveData view of a private
 * SingleLiveEvent.
 */
package com.fensanix.kegel.screens.course.end

import androidx.lifecycle.LiveData
import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.base.SingleLiveEvent
import com.fensanix.kegel.framework.managers.analytics.AnalyticsData
import com.fensanix.kegel.framework.managers.analytics.AnalyticsLogger

class EndLessonCommentViewModel(
	val isPractice: Boolean,
	private val analyticsLogger: AnalyticsLogger
) : BaseViewModel() {
	private val _goToCourseEvent = SingleLiveEvent<Unit>()
	val goToCourseEvent: LiveData<Unit> = _goToCourseEvent

	/**
	 * The result is used only for lesson payloads, and isPractice is fixed for the life of the
	 * view model.
	 */
	private fun getLessonType(): String {
		return when {
			isPractice -> "practice"
			else -> "lesson"
		}
	}

	/**
	 * An empty courseId selects StandalonePracticeFeedbackSent. In that case courseName and the
	 * lesson type are dropped, and courseLesson is sent as practiceName. Any other courseId sends
	 * LessonFeedbackSent with the type from getLessonType, such as "practice" when isPractice is
	 * true.
	 */
	fun sendFeedbackSentEvent(
		courseId: String,
		courseName: String,
		courseLesson: String,
		rate: String,
		comment: String
	) {
		analyticsLogger.log(
			when {
				courseId.isEmpty() -> {
					AnalyticsData.StandalonePracticeFeedbackSent(
						practiceName = courseLesson,
						rate = rate,
						comment = comment
					)
				}
				else -> {
					AnalyticsData.LessonFeedbackSent(
						courseName = courseName,
						lessonName = courseLesson,
						rate = rate,
						comment = comment,
						type = getLessonType()
					)
				}
			}
		)
	}

	/**
	 * This uses the same courseId split as sendFeedbackSentEvent but carries no comment.
	 */
	fun sendFeedbackShownEvent(
		courseId: String,
		courseName: String,
		courseLesson: String,
		rate: String
	) {
		analyticsLogger.log(
			when {
				courseId.isEmpty() -> {
					AnalyticsData.StandalonePracticeFeedbackShown(
						practiceName = courseLesson,
						rate = rate
					)
				}
				else -> {
					AnalyticsData.LessonFeedbackShown(
						courseName = courseName,
						lessonName = courseLesson,
						rate = rate,
						type = getLessonType()
					)
				}
			}
		)
	}

	/**
	 * This mirrors sendFeedbackShownEvent with the skipped event types. An empty courseId again
	 * logs only practiceName and rate.
	 */
	fun sendFeedbackSkippedEvent(
		courseId: String,
		courseName: String,
		courseLesson: String,
		rate: String
	) {
		analyticsLogger.log(
			when {
				courseId.isEmpty() -> {
					AnalyticsData.StandalonePracticeFeedbackSkipped(
						practiceName = courseLesson,
						rate = rate
					)
				}
				else -> {
					AnalyticsData.LessonFeedbackSkipped(
						courseName = courseName,
						lessonName = courseLesson,
						rate = rate,
						type = getLessonType()
					)
				}
			}
		)
	}
}
