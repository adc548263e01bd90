/*
 * Builds the navigation request that leaves the forbidden-fruit practice screen for the
 * end-of-lesson screen. Callers use only the companion factory, which wraps five values in a
 * private data class. The navigation component then reads its action id and its arguments Bundle.
 */
package com.fensanix.kegel.screens.course.practice.fruit

import android.os.Bundle

import androidx.navigation.NavDirections

import com.fensanix.kegel.R

public class PracticeForbiddenFruitFragmentDirections private constructor() {
  private data class
      ActionPracticeForbiddenFruitFragmentToCourseEndLessonFragment(
    public val courseOverviewId: String,
    public val courseLessonId: String,
    public val courseName: String,
    public val courseLesson: String,
    public val isNeedShowAllLessonFinished: Boolean,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_practiceForbiddenFruitFragment_to_courseEndLessonFragment

    // A new Bundle is built on every read, keyed by the property names, so the destination must
    // read exactly these five keys.
    public override val arguments: Bundle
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

  public companion object {
    /**
     * This is the only way to create the directions, because both the outer constructor and the
     * data class are private.
     */
    public fun actionPracticeForbiddenFruitFragmentToCourseEndLessonFragment(
       courseOverviewId: String,
       courseLessonId: String,
       courseName: String,
       courseLesson: String,
       isNeedShowAllLessonFinished: Boolean,
    ): NavDirections =
        ActionPracticeForbiddenFruitFragmentToCourseEndLessonFragment(
        courseOverviewId,
        courseLessonId,
        courseName,
        courseLesson,
        isNeedShowAllLessonFinished
        )
  }
}
