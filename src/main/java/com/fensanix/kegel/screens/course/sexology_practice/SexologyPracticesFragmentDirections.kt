/*
 * Builds the navigation requests that leave the sexology practices screen. Each companion factory
 * wraps its arguments in a private data class that implements NavDirections. That object pairs a
 * fixed action id with a Bundle built from its fields, which a NavController needs to navigate.
 * The Bundle keys must match the argument names that the destination screens read.
 */
package com.fensanix.kegel.screens.course.sexology_practice

import android.os.Bundle
import androidx.navigation.NavDirections
import com.fensanix.kegel.R

/**
 * The private constructor leaves the companion factories as the only way to get these directions.
 */
class SexologyPracticesFragmentDirections private constructor() {
  /**
   * courseOverviewId defaults to an empty string, not null. Omitting it stores "" in the Bundle,
   * while passing null explicitly stores null under that key.
   */
  private data class ActionSexologyPracticesFragmentToSelectCourseFormatFragment(
    public val courseLessonId: String,
    public val courseOverviewId: String? = "",
    public val firstTimeLesson: Boolean = true,
    public val isLastLessonInWeek: Boolean = false,
    public val isPractice: Boolean = true
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_sexologyPracticesFragment_to_selectCourseFormatFragment

    /**
     * The getter builds a fresh Bundle on each access, so changing the returned Bundle never
     * affects this object.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("courseOverviewId", this.courseOverviewId)
        result.putString("courseLessonId", this.courseLessonId)
        result.putBoolean("firstTimeLesson", this.firstTimeLesson)
        result.putBoolean("isLastLessonInWeek", this.isLastLessonInWeek)
        result.putBoolean("isPractice", this.isPractice)
        return result
      }
  }

  /**
   * Unlike the select-course-format action, firstTimeLesson has no default here and comes second,
   * so positional calls to the two factories are not interchangeable.
   */
  private data class ActionSexologyPracticesFragmentToHostLessonFragment(
    public val courseLessonId: String,
    public val firstTimeLesson: Boolean,
    public val courseOverviewId: String? = "",
    public val isLastLessonInWeek: Boolean = false,
    public val isPractice: Boolean = true
  ) : NavDirections {
    public override val actionId: Int = R.id.action_sexologyPracticesFragment_to_hostLessonFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("courseOverviewId", this.courseOverviewId)
        result.putString("courseLessonId", this.courseLessonId)
        result.putBoolean("firstTimeLesson", this.firstTimeLesson)
        result.putBoolean("isLastLessonInWeek", this.isLastLessonInWeek)
        result.putBoolean("isPractice", this.isPractice)
        return result
      }
  }

  private data class ActionSexologyPracticesFragmentToPracticeOverviewFragment(
    public val practiceId: String,
    public val courseId: String? = "",
  ) : NavDirections {
    public override val actionId: Int = R.id.action_sexologyPracticesFragment_to_practiceOverviewFragment

    /**
     * An omitted courseId is stored as an empty string, and an explicit null is kept as null.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("courseId", this.courseId)
        result.putString("practiceId", this.practiceId)
        return result
      }
  }

  public companion object {
    public fun actionSexologyPracticesFragmentToSelectCourseFormatFragment(
      courseLessonId: String,
      courseOverviewId: String? = "",
      firstTimeLesson: Boolean = true,
      isLastLessonInWeek: Boolean = false,
      isPractice: Boolean = true,
    ): NavDirections = ActionSexologyPracticesFragmentToSelectCourseFormatFragment(courseLessonId,
        courseOverviewId, firstTimeLesson, isLastLessonInWeek, isPractice)

    /**
     * Arguments are forwarded in the constructor's exact order, so reordering either parameter
     * list would silently swap values of the same type.
     */
    public fun actionSexologyPracticesFragmentToHostLessonFragment(
      courseLessonId: String,
      firstTimeLesson: Boolean,
      courseOverviewId: String? = "",
      isLastLessonInWeek: Boolean = false,
      isPractice: Boolean = true,
    ): NavDirections = ActionSexologyPracticesFragmentToHostLessonFragment(courseLessonId,
        firstTimeLesson, courseOverviewId, isLastLessonInWeek, isPractice)

    /**
     * Returns the object typed as NavDirections, which keeps the private data class hidden from
     * callers.
     */
    public fun actionSexologyPracticesFragmentToPracticeOverviewFragment(practiceId: String,
        courseId: String? = ""): NavDirections = ActionSexologyPracticesFragmentToPracticeOverviewFragment(practiceId, courseId)
  }
}
