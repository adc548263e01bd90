/*
 * Carries the required course overview id for the course details screen. It converts that id to
 * and from a Bundle or a SavedStateHandle, always under the key courseOverviewId.
 */
package com.fensanix.kegel.screens.course.course_details

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CourseDetailsFragmentArgs(
  val courseOverviewId: String
) : NavArgs {
  /**
   * The key written here must match the one that fromBundle reads back.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("courseOverviewId", this.courseOverviewId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("courseOverviewId", this.courseOverviewId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CourseDetailsFragmentArgs {
      bundle.classLoader = CourseDetailsFragmentArgs::class.java.classLoader
      val __courseOverviewId : String?
      if (bundle.containsKey("courseOverviewId")) {
        __courseOverviewId = bundle.getString("courseOverviewId")
        if (__courseOverviewId == null) {
          throw IllegalArgumentException("Argument \"courseOverviewId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"courseOverviewId\" is missing and does not have an android:defaultValue")
      }
      // Both null checks have passed at this point, so the value is smart-cast to String.
      return CourseDetailsFragmentArgs(__courseOverviewId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CourseDetailsFragmentArgs {
      val __courseOverviewId : String?
      if (savedStateHandle.contains("courseOverviewId")) {
        __courseOverviewId = savedStateHandle["courseOverviewId"]
        if (__courseOverviewId == null) {
          throw IllegalArgumentException("Argument \"courseOverviewId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"courseOverviewId\" is missing and does not have an android:defaultValue")
      }
      return CourseDetailsFragmentArgs(__courseOverviewId)
    }
  }
}
