/*
 * Builds the NavDirections objects for each navigation action that leaves the main course screen.
 * Each companion factory wraps its arguments in a private data class: that class's actionId names
 * the action, and its arguments getter copies the fields into a Bundle under fixed string keys.
 * The caller hands the result to a navigation controller, and the destination reads the values
 * back under the same keys, so any key changed here must also change on the receiving side.
 * Actions with no arguments use ActionOnlyNavDirections, which carries only the action id.
 */
package com.fensanix.kegel.screens.course.tab

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.fensanix.kegel.R
import com.fensanix.kegel.screens.course.nowifi.SexologyNoWifiAction
import java.io.Serializable

/**
 * The private constructor means the class is never instantiated; all access goes through the
 * companion factories.
 */
class MainSexologyFragmentDirections private constructor() {
  /**
   * As data classes, these compare equal when their field values match, so two directions built
   * with the same ids are equal.
   */
  private data class ActionMainCourseFragmentToCourseDetailsFragment(
    val courseOverviewId: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_mainCourseFragment_to_courseDetailsFragment

    /**
     * A new Bundle is built on every read, so changing a returned bundle does not affect later
     * reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("courseOverviewId", this.courseOverviewId)
        return result
      }
  }

  /**
   * These defaults repeat the ones on the companion factory, so a default changed in one place
   * must also change in the other.
   */
  private data class ActionMainCourseFragmentToCourseOverviewFragment(
    val courseOverviewId: String,
    val isCanStartCourse: Boolean = true,
    val isFromSexologyCourses: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_mainCourseFragment_to_courseOverviewFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("courseOverviewId", this.courseOverviewId)
        result.putBoolean("isCanStartCourse", this.isCanStartCourse)
        result.putBoolean("isFromSexologyCourses", this.isFromSexologyCourses)
        return result
      }
  }

  /**
   * When courseOverviewId is omitted it arrives as an empty string. When null is passed
   * explicitly, putString stores null under the key, so the receiver must handle both cases.
   */
  private data class ActionMainCourseFragmentToHostLessonFragment(
    val courseLessonId: String,
    val firstTimeLesson: Boolean,
    val courseOverviewId: String? = "",
    val isLastLessonInWeek: Boolean = false,
    val isPractice: Boolean = true
  ) : NavDirections {
    override val actionId: Int = R.id.action_mainCourseFragment_to_hostLessonFragment

    override val arguments: Bundle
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

  private data class ActionMainCourseFragmentToPracticeOverviewFragment(
    val practiceId: String,
    val courseId: String? = ""
  ) : NavDirections {
    override val actionId: Int = R.id.action_mainCourseFragment_to_practiceOverviewFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("courseId", this.courseId)
        result.putString("practiceId", this.practiceId)
        return result
      }
  }

  /**
   * The parameter order differs from the host lesson action: here courseOverviewId comes second
   * and firstTimeLesson defaults to true. Positional calls copied between the two factories
   * therefore shift their values.
   */
  private data class ActionMainCourseFragmentToSelectCourseFormatFragment(
    val courseLessonId: String,
    val courseOverviewId: String? = "",
    val firstTimeLesson: Boolean = true,
    val isLastLessonInWeek: Boolean = false,
    val isPractice: Boolean = true
  ) : NavDirections {
    override val actionId: Int = R.id.action_mainCourseFragment_to_selectCourseFormatFragment

    override val arguments: Bundle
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

  private data class ActionMainCourseFragmentToSexologyNoWifiFragment(
    val screenType: SexologyNoWifiAction
  ) : NavDirections {
    override val actionId: Int = R.id.action_mainCourseFragment_to_SexologyNoWifiFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The branch depends on the declared type, not on the value. An enum type takes the
        // Serializable branch because java.lang.Enum implements Serializable.
        if (Parcelable::class.java.isAssignableFrom(SexologyNoWifiAction::class.java)) {
          result.putParcelable("screenType", this.screenType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SexologyNoWifiAction::class.java)) {
          result.putSerializable("screenType", this.screenType as Serializable)
        } else {
          // The exception is raised when arguments is read, which happens at navigation time, not
          // when the factory is called.
          throw UnsupportedOperationException(SexologyNoWifiAction::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionMainCourseFragmentToSexologyPracticesFragment(
    val categoryId: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_mainCourseFragment_to_sexologyPracticesFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // categoryId is stored as a plain int, with no value reserved to mean "no category".
        result.putInt("categoryId", this.categoryId)
        return result
      }
  }

  /**
   * The factories return the NavDirections interface, so callers never depend on the private
   * classes behind it.
   */
  companion object {
    fun actionMainCourseFragmentToCourseDetailsFragment(courseOverviewId: String): NavDirections =
        ActionMainCourseFragmentToCourseDetailsFragment(courseOverviewId)

    fun actionMainCourseFragmentToCourseOverviewFragment(
      courseOverviewId: String,
      isCanStartCourse: Boolean = true,
      isFromSexologyCourses: Boolean = false
    ): NavDirections = ActionMainCourseFragmentToCourseOverviewFragment(courseOverviewId,
        isCanStartCourse, isFromSexologyCourses)

    fun actionMainCourseFragmentToSexologyNoWifiFragment(screenType: SexologyNoWifiAction):
        NavDirections = ActionMainCourseFragmentToSexologyNoWifiFragment(screenType)

    /**
     * ActionOnlyNavDirections carries only the action id; its arguments bundle is empty.
     */
    fun actionMainCourseFragmentToCourceShareFeedback(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainCourseFragment_to_courceShareFeedback)

    fun actionMainCourseFragmentToSexologyInfoStoryFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainCourseFragment_to_sexologyInfoStoryFragment)

    fun actionMainCourseFragmentToSexologyCoursesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainCourseFragment_to_sexologyCoursesFragment)

    fun actionMainCourseFragmentToSexologyPracticesFragment(categoryId: Int): NavDirections =
        ActionMainCourseFragmentToSexologyPracticesFragment(categoryId)

    /**
     * For example, passing only "l1" gives courseLessonId "l1", courseOverviewId "",
     * firstTimeLesson true, isLastLessonInWeek false and isPractice true.
     */
    fun actionMainCourseFragmentToSelectCourseFormatFragment(
      courseLessonId: String,
      courseOverviewId: String? = "",
      firstTimeLesson: Boolean = true,
      isLastLessonInWeek: Boolean = false,
      isPractice: Boolean = true
    ): NavDirections = ActionMainCourseFragmentToSelectCourseFormatFragment(courseLessonId,
        courseOverviewId, firstTimeLesson, isLastLessonInWeek, isPractice)

    /**
     * Here firstTimeLesson has no default, so every caller must choose it.
     */
    fun actionMainCourseFragmentToHostLessonFragment(
      courseLessonId: String,
      firstTimeLesson: Boolean,
      courseOverviewId: String? = "",
      isLastLessonInWeek: Boolean = false,
      isPractice: Boolean = true
    ): NavDirections = ActionMainCourseFragmentToHostLessonFragment(courseLessonId,
        firstTimeLesson, courseOverviewId, isLastLessonInWeek, isPractice)

    /**
     * If courseId is omitted, the practice overview receives an empty string rather than a missing
     * key.
     */
    fun actionMainCourseFragmentToPracticeOverviewFragment(
      practiceId: String,
      courseId: String? = ""
    ): NavDirections = ActionMainCourseFragmentToPracticeOverviewFragment(practiceId, courseId)

    fun actionMainCourseFragmentToSexologyInProgressFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainCourseFragment_to_sexologyInProgressFragment)
  }
}
