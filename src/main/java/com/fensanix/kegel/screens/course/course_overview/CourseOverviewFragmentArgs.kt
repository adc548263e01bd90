/*
 * Carries the three navigation arguments for the course overview screen and converts them to and
 * from a Bundle or a SavedStateHandle. Both directions use the same string keys, so an object
 * written by toBundle reads back equal through fromBundle. When a key is missing, the constructor
 * default is used, so an empty Bundle yields ("", true, false). A key that is present but holds
 * null is rejected with IllegalArgumentException. The Bundle path checks this only for the id,
 * while the SavedStateHandle path also checks both booleans.
 */
package com.fensanix.kegel.screens.course.course_overview

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CourseOverviewFragmentArgs(
    val courseOverviewId: String = "",
    val isCanStartCourse: Boolean = true,
    val isFromSexologyCourses: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("courseOverviewId", this.courseOverviewId)
    result.putBoolean("isCanStartCourse", this.isCanStartCourse)
    result.putBoolean("isFromSexologyCourses", this.isFromSexologyCourses)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("courseOverviewId", this.courseOverviewId)
    result.set("isCanStartCourse", this.isCanStartCourse)
    result.set("isFromSexologyCourses", this.isFromSexologyCourses)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CourseOverviewFragmentArgs {
      // Points the bundle at this class's class loader before any value is read from it.
      bundle.setClassLoader(CourseOverviewFragmentArgs::class.java.getClassLoader())
      val _courseOverviewId : String?
      if (bundle.containsKey("courseOverviewId")) {
        // A present key mapped to null throws below instead of falling back to the empty-string
        // default, so "missing" and "explicitly null" behave differently.
        _courseOverviewId = bundle.getString("courseOverviewId")
        if (_courseOverviewId == null) {
          throw IllegalArgumentException("Argument \"courseOverviewId\" is marked as non-null but was passed a null value.")
        }
      } else {
        _courseOverviewId = ""
      }
      val _isCanStartCourse : Boolean
      if (bundle.containsKey("isCanStartCourse")) {
        // getBoolean returns a primitive and cannot yield null, which is why this path has no null
        // check, unlike fromSavedStateHandle.
        _isCanStartCourse = bundle.getBoolean("isCanStartCourse")
      } else {
        _isCanStartCourse = true
      }
      val _isFromSexologyCourses : Boolean
      if (bundle.containsKey("isFromSexologyCourses")) {
        _isFromSexologyCourses = bundle.getBoolean("isFromSexologyCourses")
      } else {
        _isFromSexologyCourses = false
      }
      return CourseOverviewFragmentArgs(_courseOverviewId, _isCanStartCourse,
          _isFromSexologyCourses)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CourseOverviewFragmentArgs {
      val _courseOverviewId : String?
      if (savedStateHandle.contains("courseOverviewId")) {
        // The handle can store an explicit null under a key, so contains() alone does not
        // guarantee a usable value; the null check right after covers that case.
        _courseOverviewId = savedStateHandle["courseOverviewId"]
        if (_courseOverviewId == null) {
          throw IllegalArgumentException("Argument \"courseOverviewId\" is marked as non-null but was passed a null value")
        }
      } else {
        _courseOverviewId = ""
      }
      val _isCanStartCourse : Boolean?
      if (savedStateHandle.contains("isCanStartCourse")) {
        // Declared as Boolean? rather than Boolean so that a stored null can be detected and
        // turned into an exception rather than a crash on unboxing.
        _isCanStartCourse = savedStateHandle["isCanStartCourse"]
        if (_isCanStartCourse == null) {
          throw IllegalArgumentException("Argument \"isCanStartCourse\" of type boolean does not support null values")
        }
      } else {
        _isCanStartCourse = true
      }
      val _isFromSexologyCourses : Boolean?
      if (savedStateHandle.contains("isFromSexologyCourses")) {
        _isFromSexologyCourses = savedStateHandle["isFromSexologyCourses"]
        if (_isFromSexologyCourses == null) {
          throw IllegalArgumentException("Argument \"isFromSexologyCourses\" of type boolean does not support null values")
        }
      } else {
        _isFromSexologyCourses = false
      }
      return CourseOverviewFragmentArgs(_courseOverviewId, _isCanStartCourse,
          _isFromSexologyCourses)
    }
  }
}
