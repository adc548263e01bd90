/*
 * Builds the navigation actions that leave the course-end lesson screen. Companion factory methods
 * wrap their parameters in private NavDirections data classes, and each data class pairs a fixed
 * action id with an arguments Bundle keyed by its property names. The two targets are the
 * end-lesson comment screen, which takes eight values, and the all-week-lesson-complete screen,
 * which takes three. The receiving screens must read the same key strings written here.
 */
package com.fensanix.kegel.screens.course.end

import android.os.Bundle
import androidx.navigation.NavDirections
import com.fensanix.kegel.R

/**
 * With a private constructor and no instance members, the class is used only through its companion
 * functions.
 */
class CourseEndLessonFragmentDirections private constructor() {
    companion object {
        /**
         * Every parameter here is non-null, including courseOverviewId, which
         * CourseEndLessonFragmentArgs allows to be null. A caller holding a null overview id must
         * resolve it before calling.
         */
        fun actionCourseEndLessonFragmentToEndLessonCommentFragment(
            courseOverviewId: String,
            courseLessonId: String,
            rate: String,
            courseName: String,
            courseLesson: String,
            isNeedShowAllLessonFinished: Boolean,
            lessonImageUrl: String,
            isPractice: Boolean
        ): NavDirections =
            ActionCourseEndLessonFragmentToEndLessonCommentFragment(
                courseOverviewId,
                courseLessonId,
                rate, courseName, courseLesson, isNeedShowAllLessonFinished,
                lessonImageUrl, isPractice
            )

        /**
         * The parameter order puts lessonImageUrl first, unlike the other factory, so positional
         * callers must follow this order.
         */
        fun actionCourseEndLessonFragmentToAllWeekLessonCompleteFragment(
            lessonImageUrl: String,
            courseOverviewId: String,
            courseLessonId: String
        ): NavDirections =
            ActionCourseEndLessonFragmentToAllWeekLessonCompleteFragment(
                lessonImageUrl,
                courseOverviewId,
                courseLessonId
            )
    }

    /**
     * As a data class, two actions built from equal values compare equal.
     */
    private data class ActionCourseEndLessonFragmentToAllWeekLessonCompleteFragment(
        val lessonImageUrl: String,
        val courseOverviewId: String,
        val courseLessonId: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_courseEndLessonFragment_to_allWeekLessonCompleteFragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("lessonImageUrl", this.lessonImageUrl)
                result.putString("courseOverviewId", this.courseOverviewId)
                result.putString("courseLessonId", this.courseLessonId)
                return result
            }
    }

    private data class ActionCourseEndLessonFragmentToEndLessonCommentFragment(
        val courseOverviewId: String,
        val courseLessonId: String,
        val rate: String,
        val courseName: String,
        val courseLesson: String,
        val isNeedShowAllLessonFinished: Boolean,
        val lessonImageUrl: String,
        val isPractice: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_courseEndLessonFragment_to_endLessonCommentFragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("courseOverviewId", this.courseOverviewId)
                result.putString("courseLessonId", this.courseLessonId)
                result.putString("rate", this.rate)
                result.putString("courseName", this.courseName)
                result.putString("courseLesson", this.courseLesson)
                // Both booleans are stored with putBoolean, so the destination must read them with
                // getBoolean under the same keys.
                result.putBoolean(
                    "isNeedShowAllLessonFinished",
                    this.isNeedShowAllLessonFinished
                )
                result.putString("lessonImageUrl", this.lessonImageUrl)
                result.putBoolean("isPractice", this.isPractice)
                return result
            }
    }
}
