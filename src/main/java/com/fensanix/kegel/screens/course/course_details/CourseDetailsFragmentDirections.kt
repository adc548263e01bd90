/*
 * Builds the navigation actions that lead from the course details screen to five other screens.
 * Each private data class pairs one fixed action id with the arguments for that move, and packs
 * them into a Bundle whenever `arguments` is read. The companion functions are the only way to
 * create these objects, and they hand them back as plain `NavDirections`. The class itself has a
 * private constructor and no instance members, so it serves only as a holder for its companion.
 */
package com.fensanix.kegel.screens.course.course_details

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.navigation.NavDirections
import com.fensanix.kegel.R

/**
 * The private constructor leaves the companion object as the only entry point.
 */
class CourseDetailsFragmentDirections private constructor() {
  /**
   * Being a data class gives value equality, so two actions built with the same arguments compare
   * equal.
   */
  private data class ActionCourseDetailsFragmentToCourseOverviewFragment(
    public val courseOverviewId: String,
    public val isCanStartCourse: Boolean,
    public val isFromSexologyCourses: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.action_courseDetailsFragment_to_courseOverviewFragment

    /**
     * Each read builds a new Bundle, so changing a returned bundle never affects the next read.
     */
    public override val arguments: Bundle
      /**
       * Suppresses the lint check for restricted APIs in this getter only.
       */
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        // Every value is stored under its own property name.
        result.putString("courseOverviewId", this.courseOverviewId)
        result.putBoolean("isCanStartCourse", this.isCanStartCourse)
        result.putBoolean("isFromSexologyCourses", this.isFromSexologyCourses)
        return result
      }
  }

  private data class ActionCourseDetailsFragmentToSelectCourseFormatFragment(
    public val courseOverviewId: String,
    public val courseLessonId: String,
    public val isLastLessonInWeek: Boolean,
    public val isPractice: Boolean
  ) : NavDirections {
    /**
     * Points at a different destination than the lesson host action below, although both carry the
     * same course, lesson, week-end and practice values.
     */
    public override val actionId: Int =
        R.id.action_courseDetailsFragment_to_selectCourseFormatFragment

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        result.putString("courseOverviewId", this.courseOverviewId)
        result.putString("courseLessonId", this.courseLessonId)
        result.putBoolean("isLastLessonInWeek", this.isLastLessonInWeek)
        result.putBoolean("isPractice", this.isPractice)
        return result
      }
  }

  private data class ActionCourseDetailsFragmentToHostLessonFragment(
    public val courseOverviewId: String,
    public val courseLessonId: String,
    public val firstTimeLesson: Boolean,
    public val isLastLessonInWeek: Boolean,
    public val isPractice: Boolean
  ) : NavDirections {
    public override val actionId: Int = R.id.action_courseDetailsFragment_to_hostLessonFragment

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        result.putString("courseOverviewId", this.courseOverviewId)
        result.putString("courseLessonId", this.courseLessonId)
        // This is the only action that carries the first-time flag.
        result.putBoolean("firstTimeLesson", this.firstTimeLesson)
        result.putBoolean("isLastLessonInWeek", this.isLastLessonInWeek)
        result.putBoolean("isPractice", this.isPractice)
        return result
      }
  }

  private data class ActionCourseDetailsFragmentToBillingFragment(
    public val closeIconVisibility: Boolean
  ) : NavDirections {
    public override val actionId: Int = R.id.action_courseDetailsFragment_to_billingFragment

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        // This action carries nothing but whether the close icon is shown.
        result.putBoolean("closeIconVisibility", this.closeIconVisibility)
        return result
      }
  }

  /**
   * The course id is nullable, while the practice id must always be present.
   */
  private data class ActionCourseDetailsFragmentToPracticeOverviewFragment(
    public val courseId: String?,
    public val practiceId: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_courseDetailsFragment_to_practiceOverviewFragment

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        // A null courseId is still written, so the key is present in the bundle with a null value.
        result.putString("courseId", this.courseId)
        result.putString("practiceId", this.practiceId)
        return result
      }
  }

  public companion object {
    /**
     * Returns the interface type, which keeps the private data class hidden from callers.
     */
    public fun actionCourseDetailsFragmentToCourseOverviewFragment(
      courseOverviewId: String,
      isCanStartCourse: Boolean,
      isFromSexologyCourses: Boolean = false
    ): NavDirections = ActionCourseDetailsFragmentToCourseOverviewFragment(courseOverviewId,
        isCanStartCourse, isFromSexologyCourses)

    public fun actionCourseDetailsFragmentToSelectCourseFormatFragment(
      courseOverviewId: String,
      courseLessonId: String,
      isLastLessonInWeek: Boolean,
      isPractice: Boolean
    ): NavDirections = ActionCourseDetailsFragmentToSelectCourseFormatFragment(courseOverviewId,
        courseLessonId, isLastLessonInWeek, isPractice)

    public fun actionCourseDetailsFragmentToHostLessonFragment(
      courseOverviewId: String,
      courseLessonId: String,
      firstTimeLesson: Boolean,
      isLastLessonInWeek: Boolean,
      isPractice: Boolean
    ): NavDirections = ActionCourseDetailsFragmentToHostLessonFragment(courseOverviewId,
        courseLessonId, firstTimeLesson, isLastLessonInWeek, isPractice)

    public fun actionCourseDetailsFragmentToBillingFragment(closeIconVisibility: Boolean):
        NavDirections = ActionCourseDetailsFragmentToBillingFragment(closeIconVisibility)

    /**
     * A null courseId is passed through unchanged to the bundle.
     */
    public fun actionCourseDetailsFragmentToPracticeOverviewFragment(
      courseId: String?,
      practiceId: String
    ): NavDirections = ActionCourseDetailsFragmentToPracticeOverviewFragment(courseId, practiceId)
  }
}
