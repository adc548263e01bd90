/*
 * Builds the navigation action from the eight-mirrors practice screen to the course end lesson
 * screen. The companion factory is the only way to create it, because the constructor is private
 * and the data class is hidden behind NavDirections. The action's arguments property packs the
 * five values into a Bundle under fixed string keys.
 */
package com.fensanix.kegel.screens.course.practice.eightmirrors

import android.os.Bundle
import androidx.navigation.NavDirections
import com.fensanix.kegel.R

class PracticeEightMirrorsFragmentDirections private constructor() {
  /**
   * Holds the five values so that arguments can rebuild the Bundle each time it is read.
   */
  private data class ActionEightMirrorsFragmentToCourseEndLessonFragment(
    public val courseOverviewId: String?,
    public val courseLessonId: String,
    public val courseName: String,
    public val courseLesson: String,
    public val isNeedShowAllLessonFinished: Boolean,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_eightMirrorsFragment_to_courseEndLessonFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Only this value may be null. putString accepts a null String, so the key is still
        // written.
        result.putString("courseOverviewId", this.courseOverviewId)
        result.putString("courseLessonId", this.courseLessonId)
        result.putString("courseName", this.courseName)
        result.putString("courseLesson", this.courseLesson)
        result.putBoolean("isNeedShowAllLessonFinished", this.isNeedShowAllLessonFinished)
        return result
      }
  }

  public companion object {
    public fun actionEightMirrorsFragmentToCourseEndLessonFragment(
      courseOverviewId: String?,
      courseLessonId: String,
      courseName: String,
      courseLesson: String,
      isNeedShowAllLessonFinished: Boolean,
    ): NavDirections = ActionEightMirrorsFragmentToCourseEndLessonFragment(
        courseOverviewId,
        courseLessonId,
        courseName,
        courseLesson,
        isNeedShowAllLessonFinished
      )
  }
}
