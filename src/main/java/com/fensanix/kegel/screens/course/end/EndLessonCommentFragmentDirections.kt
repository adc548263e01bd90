/*
 * Builds the navigation action from the end-of-lesson comment screen to the all-week-complete
 * screen, packing three strings into a Bundle under fixed keys. Both the constructor and the
 * action class are private, so callers can only obtain the action as NavDirections through the
 * companion factory.
 */
package com.fensanix.kegel.screens.course.end

import android.os.Bundle
import androidx.navigation.NavDirections
import com.fensanix.kegel.R

public class EndLessonCommentFragmentDirections private constructor() {
  private data class ActionEndLessonCommentFragmentToAllWeekLessonCompleteFragment(
    public val lessonImageUrl: String,
    public val courseOverviewId: String,
    public val courseLessonId: String
  ) : NavDirections {
    /**
     * This resource id must name an action defined for the current destination, or navigation with
     * it fails.
     */
    public override val actionId: Int =
        R.id.action_endLessonCommentFragment_to_allWeekLessonCompleteFragment

    /**
     * A new Bundle is built on each access, so changes to one returned Bundle never reach later
     * reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("lessonImageUrl", this.lessonImageUrl)
        result.putString("courseOverviewId", this.courseOverviewId)
        result.putString("courseLessonId", this.courseLessonId)
        return result
      }
  }

  public companion object {
    /**
     * lessonImageUrl comes first here, unlike in EndLessonCommentFragmentArgs. All three
     * parameters are Strings, so a mixed-up call still compiles.
     */
    public fun actionEndLessonCommentFragmentToAllWeekLessonCompleteFragment(
      lessonImageUrl: String,
      courseOverviewId: String,
      courseLessonId: String
    ): NavDirections =
        ActionEndLessonCommentFragmentToAllWeekLessonCompleteFragment(lessonImageUrl,
        courseOverviewId, courseLessonId)
  }
}
