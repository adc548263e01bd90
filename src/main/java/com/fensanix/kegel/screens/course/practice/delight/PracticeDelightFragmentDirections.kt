/*
 * Builds the navigation action that leads from the practice delight screen to the course end
 * lesson screen. The companion factory is the only way to get one, because the outer class has a
 * private constructor and the action class is private. Callers receive it as NavDirections and
 * hand it to navigation, which reads actionId and arguments.
 */
package com.fensanix.kegel.screens.course.practice.delight

import android.os.Bundle
import androidx.navigation.NavDirections
import com.fensanix.kegel.R

class PracticeDelightFragmentDirections private constructor() {
    private data class ActionPracticeDelightFragmentToCourseEndLessonFragment(
        val courseOverviewId: String?,
        val courseLessonId: String,
        val courseName: String,
        val courseLesson: String,
        val isNeedShowAllLessonFinished: Boolean
    ) : NavDirections {
        /**
         * Resolves to the action resource that names this transition.
         */
        override val actionId: Int
            get() = R.id.action_practiceDelightFragment_to_courseEndLessonFragment

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                result.putString("courseOverviewId", this.courseOverviewId)
                result.putString("courseLessonId", this.courseLessonId)
                result.putString("courseName", this.courseName)
                result.putString("courseLesson", this.courseLesson)
                result.putBoolean("isNeedShowAllLessonFinished",
                        this.isNeedShowAllLessonFinished)
                return result
            }
    }

    companion object {
        /**
         * Wraps the five values in the private action class, so callers see only the NavDirections
         * interface.
         */
        fun actionPracticeDelightFragmentToCourseEndLessonFragment(
            courseOverviewId: String?,
            courseLessonId: String,
            courseName: String,
            courseLesson: String,
            isNeedShowAllLessonFinished: Boolean
        ): NavDirections =
                ActionPracticeDelightFragmentToCourseEndLessonFragment(courseOverviewId,
                courseLessonId, courseName, courseLesson, isNeedShowAllLessonFinished)
    }
}
