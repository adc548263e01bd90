/*
 * Builds the navigation action from the doll practice screen to the course end-lesson screen. The
 * private data class packs its five values into a Bundle under fixed keys, and the companion
 * factory is the only way to get one, typed as NavDirections.
 */
package com.fensanix.kegel.screens.course.practice.doll

import android.os.Bundle
import androidx.navigation.NavDirections
import com.fensanix.kegel.R

class PracticeDollFragmentDirections private constructor() {
  private data class ActionPracticeDollFragmentToCourseEndLessonFragment(
    val courseOverviewId: String?,
    val courseLessonId: String,
    val courseName: String,
    val courseLesson: String,
    val isNeedShowAllLessonFinished: Boolean
  ) : NavDirections {
    /**
     * The destination is resolved from this resource id, so it must match the action defined in
     * the navigation graph.
     */
    override val actionId: Int = R.id.action_practiceDollFragment_to_courseEndLessonFragment

    /**
     * A fresh Bundle is built on every read, and courseOverviewId may be written as null.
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
    fun actionPracticeDollFragmentToCourseEndLessonFragment(
      courseOverviewId: String?,
      courseLessonId: String,
      courseName: String,
      courseLesson: String,
      isNeedShowAllLessonFinished: Boolean
    ): NavDirections = ActionPracticeDollFragmentToCourseEndLessonFragment(courseOverviewId,
        courseLessonId, courseName, courseLesson, isNeedShowAllLessonFinished)
  }
}
