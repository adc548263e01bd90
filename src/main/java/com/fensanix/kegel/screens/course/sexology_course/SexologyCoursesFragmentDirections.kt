/*
 * Creates the navigation requests for the two actions that leave the sexology courses screen. Each
 * request is a private data class that reports its action id and packs its fields into a Bundle.
 * Callers get these requests only through the companion factories, which return them typed as
 * plain NavDirections.
 */
package com.fensanix.kegel.screens.course.sexology_course

import android.os.Bundle
import androidx.navigation.NavDirections
import com.fensanix.kegel.R

/**
 * The constructor is private and nothing here calls it, so the class is used only through its
 * companion functions.
 */
class SexologyCoursesFragmentDirections private constructor() {
    private data class ActionSexologyCoursesFragmentToCourseDetailsFragment(
        val courseOverviewId: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_sexologyCoursesFragment_to_courseDetailsFragment

        /**
         * A new Bundle is built on every read. The destination reads the value back under the key
         * string "courseOverviewId".
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("courseOverviewId", this.courseOverviewId)
                return result
            }
    }

    /**
     * Both flags default to true, matching the defaults of the companion factory.
     */
    private data class ActionSexologyCoursesFragmentToCourseOverviewFragment(
        val courseOverviewId: String,
        val isFromSexologyCourses: Boolean = true,
        val isCanStartCourse: Boolean = true
    ) : NavDirections {
        override val actionId: Int = R.id.action_sexologyCoursesFragment_to_courseOverviewFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("courseOverviewId", this.courseOverviewId)
                // Both booleans are always written, so the destination gets explicit values even
                // when the defaults were used.
                result.putBoolean("isFromSexologyCourses", this.isFromSexologyCourses)
                result.putBoolean("isCanStartCourse", this.isCanStartCourse)
                return result
            }
    }

    companion object {
        /**
         * For example, calling this with "abc" alone yields arguments courseOverviewId="abc",
         * isFromSexologyCourses=true and isCanStartCourse=true.
         */
        fun actionSexologyCoursesFragmentToCourseOverviewFragment(
            courseOverviewId: String,
            isFromSexologyCourses: Boolean = true,
            isCanStartCourse: Boolean = true
        ): NavDirections = ActionSexologyCoursesFragmentToCourseOverviewFragment(
            courseOverviewId = courseOverviewId,
            isFromSexologyCourses = isFromSexologyCourses,
            isCanStartCourse = isCanStartCourse
        )

        /**
         * This action carries only the course id and has no flags.
         */
        fun actionSexologyCoursesFragmentToCourseDetailsFragment(
            courseOverviewId: String
        ): NavDirections = ActionSexologyCoursesFragmentToCourseDetailsFragment(
            courseOverviewId = courseOverviewId
        )
    }
}
