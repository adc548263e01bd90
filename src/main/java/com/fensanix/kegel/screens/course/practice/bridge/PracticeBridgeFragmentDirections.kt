/*
 * Builds the navigation directions from the practice bridge screen to the course end-lesson
 * screen. The companion factory wraps five lesson values in a private NavDirections data class,
 * and its arguments getter copies them into a new Bundle under fixed keys each time it is read.
 */
package com.fensanix.kegel.screens.course.practice.bridge

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import com.fensanix.kegel.R

class PracticeBridgeFragmentDirections private constructor() {
  private data class ActionPracticeBridgeFragmentToCourseEndLessonFragment(
    public val courseOverviewId: String?,
    public val courseLessonId: String,
    public val courseName: String,
    public val courseLesson: String,
    public val isNeedShowAllLessonFinished: Boolean,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_practiceBridgeFragment_to_courseEndLessonFragment

    public override val arguments: Bundle
      @SuppressLint("LongMethod")
      get() {
        val result = Bundle()
        // courseOverviewId is the only nullable value, and a null is stored in the Bundle under
        // its key as a null string.
        result.putString("courseOverviewId", this.courseOverviewId)
        result.putString("courseLessonId", this.courseLessonId)
        result.putString("courseName", this.courseName)
        result.putString("courseLesson", this.courseLesson)
        result.putBoolean("isNeedShowAllLessonFinished", this.isNeedShowAllLessonFinished)
        return result
      }
  }

  public companion object {
    @CheckResult
    public fun actionPracticeBridgeFragmentToCourseEndLessonFragment(
      courseOverviewId: String?,
      courseLessonId: String,
      courseName: String,
      courseLesson: String,
      isNeedShowAllLessonFinished: Boolean,
    ): NavDirections = ActionPracticeBridgeFragmentToCourseEndLessonFragment(
        courseOverviewId,
        courseLessonId,
        courseName,
        courseLesson,
        isNeedShowAllLessonFinished,
        )
  }
}
