/*
 * Builds the navigation action from the course overview screen to the course details screen.
 * Callers only see NavDirections, because the concrete class is private. Its arguments Bundle is
 * rebuilt on every read and holds just the id, under the "courseOverviewId" key.
 */
package com.fensanix.kegel.screens.course.course_overview

import android.os.Bundle
import androidx.navigation.NavDirections
import com.fensanix.kegel.R

class CourseOverviewFragmentDirections private constructor() {
  private data class ActionCourseOverviewFragmentToCourseDetailsFragment(
    val courseOverviewId: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_courseOverviewFragment_to_courseDetailsFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("courseOverviewId", this.courseOverviewId)
        return result
      }
  }

  companion object {
    fun actionCourseOverviewFragmentToCourseDetailsFragment(courseOverviewId: String):
        NavDirections = ActionCourseOverviewFragmentToCourseDetailsFragment(courseOverviewId)
  }
}
