/*
 * Builds the navigation step from the dirty talk practice screen to the course end lesson screen.
 * The companion function wraps its five values in a private NavDirections whose actionId names the
 * target, and whose arguments getter packs them into a new Bundle each time it is read.
 */
package com.fensanix.kegel.screens.course.practice.dirty

import android.os.Bundle
import androidx.navigation.NavDirections
import com.fensanix.kegel.R

class PracticeDirtyTalkFragmentDirections private constructor() {
  /**
   * Being private, it can only be created through the companion function, and as a data class two
   * instances with equal values compare equal.
   */
  private data class ActionPracticeDirtyTalkFragmentToCourseEndLessonFragment(
    val courseOverviewId: String,
    val courseLessonId: String,
    val courseName: String,
    val courseLesson: String,
    val isNeedShowAllLessonFinished: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_practiceDirtyTalkFragment_to_courseEndLessonFragment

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
    fun actionPracticeDirtyTalkFragmentToCourseEndLessonFragment(
      courseOverviewId: String,
      courseLessonId: String,
      courseName: String,
      courseLesson: String,
      isNeedShowAllLessonFinished: Boolean
    ): NavDirections =
        ActionPracticeDirtyTalkFragmentToCourseEndLessonFragment(courseOverviewId, courseLessonId,
        courseName, courseLesson, isNeedShowAllLessonFinished)
  }
}
