/*
 * Builds the navigation action from the rewrite-scenario practice screen to the course end-lesson
 * screen. Callers get it only through the companion factory. The factory wraps the five arguments
 * in a private NavDirections whose action id comes from R.id and whose Bundle is keyed by the
 * argument names.
 */
package com.fensanix.kegel.screens.course.practice.rewrite_scenario

import android.os.Bundle
import androidx.navigation.NavDirections
import com.fensanix.kegel.R

/**
 * The private constructor leaves the companion factory as the only way in.
 */
class RewriteScenarioPracticeFragmentDirections private constructor() {
    private data class ActionRewriteScenarioPracticeFragmentToCourseEndLessonFragment(
        val courseOverviewId: String?,
        val courseLessonId: String,
        val courseName: String,
        val courseLesson: String,
        val isNeedShowAllLessonFinished: Boolean
    ) : NavDirections {

        override val actionId: Int
            get() = R.id.action_rewriteScenarioPracticeFragment_to_courseEndLessonFragment

        /**
         * Builds a new Bundle on every read. A null courseOverviewId is stored under its key as a
         * null value rather than left out.
         */
        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                result.putString("courseOverviewId", this.courseOverviewId)
                result.putString("courseLessonId", this.courseLessonId)
                result.putString("courseName", this.courseName)
                result.putString("courseLesson", this.courseLesson)
                result.putBoolean("isNeedShowAllLessonFinished", this.isNeedShowAllLessonFinished)
                return result
            }
    }

    companion object {
        fun actionRewriteScenarioPracticeFragmentToCourseEndLessonFragment(
            courseOverviewId: String?,
            courseLessonId: String,
            courseName: String,
            courseLesson: String,
            isNeedShowAllLessonFinished: Boolean
        ): NavDirections =
                ActionRewriteScenarioPracticeFragmentToCourseEndLessonFragment(courseOverviewId,
                    courseLessonId, courseName, courseLesson, isNeedShowAllLessonFinished)
    }
}
