/*
 * Builds the navigation request from the practice screen to the end-of-lesson screen. It pairs a
 * fixed action id with five values packed into a Bundle.
 */
package com.fensanix.kegel.screens.course.practice

import android.os.Bundle
import androidx.navigation.NavDirections
import com.fensanix.kegel.R

/**
 * The private constructor means this class is used only through its companion.
 */
class PracticeFragmentDirections private constructor() {
  /**
   * Private, so callers get it only as NavDirections from the companion factory.
   */
  private data class ActionPracticeFragmentToCourseEndLessonFragment(
    val courseOverviewId: String?,
    val courseLessonId: String,
    val courseName: String,
    val courseLesson: String,
    val isNeedShowAllLessonFinished: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_practiceFragment_to_courseEndLessonFragment

    /**
     * A new Bundle is built on each read, and courseOverviewId is stored even when it is null.
     */
    override val arguments: Bundle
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
    fun actionPracticeFragmentToCourseEndLessonFragment(
      courseOverviewId: String?,
      courseLessonId: String,
      courseName: String,
      courseLesson: String,
      isNeedShowAllLessonFinished: Boolean
    ): NavDirections = ActionPracticeFragmentToCourseEndLessonFragment(courseOverviewId,
        courseLessonId, courseName, courseLesson, isNeedShowAllLessonFinished)
  }
}
