/*
 * Builds navigation directions from the practice working-hours screen to the course end-lesson
 * screen. The companion factory wraps five lesson values in a private NavDirections data class,
 * whose arguments getter writes them into a Bundle under fixed string keys.
 */
package com.fensanix.kegel.screens.course.practice.working_hours

import android.os.Bundle
import androidx.navigation.NavDirections
import com.fensanix.kegel.R

/**
 * The private constructor prevents instances, so directions come only from the companion function.
 */
class PracticeWorkingHoursFragmentDirections private constructor() {
  private data class ActionPracticeWorkingHoursFragmentToCourseEndLessonFragment(
    val courseOverviewId: String?,
    val courseLessonId: String,
    val courseName: String,
    val courseLesson: String,
    val isNeedShowAllLessonFinished: Boolean
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_practiceWorkingHoursFragment_to_courseEndLessonFragment

    override val arguments: Bundle
      get() {
        // A new Bundle is built on every read, so callers never share one.
        val result = Bundle()
        // Keys must match the destination's argument names; a null courseOverviewId is stored as
        // null.
        result.putString("courseOverviewId", this.courseOverviewId)
        result.putString("courseLessonId", this.courseLessonId)
        result.putString("courseName", this.courseName)
        result.putString("courseLesson", this.courseLesson)
        result.putBoolean("isNeedShowAllLessonFinished", this.isNeedShowAllLessonFinished)
        return result
      }
  }

  companion object {
    /**
     * Returns the private class typed as NavDirections, so callers depend only on the interface.
     */
    fun actionPracticeWorkingHoursFragmentToCourseEndLessonFragment(
      courseOverviewId: String?,
      courseLessonId: String,
      courseName: String,
      courseLesson: String,
      isNeedShowAllLessonFinished: Boolean
    ): NavDirections = ActionPracticeWorkingHoursFragmentToCourseEndLessonFragment(courseOverviewId,
        courseLessonId, courseName, courseLesson, isNeedShowAllLessonFinished)
  }
}
