/*
 * Builds the navigation action from the format-selection screen to the lesson host screen. The
 * public factory returns the private data class as a plain NavDirections. That class pairs the
 * action's resource id with a Bundle of its five arguments. The Bundle's keys are the names the
 * destination must look up.
 */
package com.fensanix.kegel.screens.course.select_format

import android.os.Bundle
import androidx.navigation.NavDirections
import com.fensanix.kegel.R

class SelectCourseFormatFragmentDirections private constructor() {
    private data class ActionSelectCourseFormatFragmentToHostLessonFragment(
            val courseOverviewId: String,
            val courseLessonId: String,
            val isLastLessonInWeek: Boolean,
            val firstTimeLesson: Boolean,
            val isPractice: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_selectCourseFormatFragment_to_hostLessonFragment

        /**
         * A fresh Bundle is built on each access, so changes to a returned Bundle do not affect
         * the action.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("courseOverviewId", this.courseOverviewId)
            result.putString("courseLessonId", this.courseLessonId)
            result.putBoolean("isLastLessonInWeek", this.isLastLessonInWeek)
            result.putBoolean("firstTimeLesson", this.firstTimeLesson)
            result.putBoolean("isPractice", this.isPractice)
            return result
        }
    }

    companion object {
        fun actionSelectCourseFormatFragmentToHostLessonFragment(
            courseOverviewId: String,
            courseLessonId: String,
            isLastLessonInWeek: Boolean,
            firstTimeLesson: Boolean,
            isPractice: Boolean
        ): NavDirections =
                ActionSelectCourseFormatFragmentToHostLessonFragment(courseOverviewId,
                        courseLessonId, isLastLessonInWeek, firstTimeLesson, isPractice)
    }
}
