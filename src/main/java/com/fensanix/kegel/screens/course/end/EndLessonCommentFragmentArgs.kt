/*
 * Carries the eight arguments of the end-of-lesson comment screen and converts them to and from a
 * Bundle or a SavedStateHandle under the same string keys. toBundle and toSavedStateHandle write
 * every field. fromBundle and fromSavedStateHandle read all eight back and throw
 * IllegalArgumentException as soon as one is missing or null. The key strings must match exactly
 * across all four methods, because a key renamed on one side makes the reading side report that
 * argument as missing.
 */
package com.fensanix.kegel.screens.course.end

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/**
 * All eight properties are non-null and have no defaults, so every navigation into this screen
 * must supply each one. As a data class, instances with equal fields compare equal, and copy can
 * change a single argument.
 */
public data class EndLessonCommentFragmentArgs(
  public val courseOverviewId: String,
  public val courseLessonId: String,
  public val rate: String,
  public val courseName: String,
  public val courseLesson: String,
  public val isNeedShowAllLessonFinished: Boolean,
  public val lessonImageUrl: String,
  public val isPractice: Boolean
) : NavArgs {
  /**
   * Strings go in with putString and the two flags with putBoolean, which matches the getters
   * fromBundle uses. If a flag were stored as another type, getBoolean would read false instead of
   * failing.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("courseOverviewId", this.courseOverviewId)
    result.putString("courseLessonId", this.courseLessonId)
    result.putString("rate", this.rate)
    result.putString("courseName", this.courseName)
    result.putString("courseLesson", this.courseLesson)
    result.putBoolean("isNeedShowAllLessonFinished", this.isNeedShowAllLessonFinished)
    result.putString("lessonImageUrl", this.lessonImageUrl)
    result.putBoolean("isPractice", this.isPractice)
    return result
  }

  /**
   * Values are stored as plain objects under the same keys as toBundle, so fromSavedStateHandle
   * can rebuild an equal instance from this handle.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["courseOverviewId"] = this.courseOverviewId
    result["courseLessonId"] = this.courseLessonId
    result["rate"] = this.rate
    result["courseName"] = this.courseName
    result["courseLesson"] = this.courseLesson
    result["isNeedShowAllLessonFinished"] = this.isNeedShowAllLessonFinished
    result["lessonImageUrl"] = this.lessonImageUrl
    result["isPractice"] = this.isPractice
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): EndLessonCommentFragmentArgs {
      // Set before any read so that the bundle unparcels its contents with this class's loader.
      bundle.setClassLoader(EndLessonCommentFragmentArgs::class.java.classLoader)
      // Every string argument follows the same two checks. An absent key throws the "missing"
      // message, and a key present with a null value throws the "non-null" message. For example, a
      // bundle where putString("courseOverviewId", null) was called passes containsKey but fails
      // the null check. Checks run in declaration order, so only the first bad argument is
      // reported.
      val __courseOverviewId : String?
      if (bundle.containsKey("courseOverviewId")) {
        __courseOverviewId = bundle.getString("courseOverviewId")
        if (__courseOverviewId == null) {
          throw IllegalArgumentException("Argument \"courseOverviewId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"courseOverviewId\" is missing and does not have an android:defaultValue")
      }
      val __courseLessonId : String?
      if (bundle.containsKey("courseLessonId")) {
        __courseLessonId = bundle.getString("courseLessonId")
        if (__courseLessonId == null) {
          throw IllegalArgumentException("Argument \"courseLessonId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"courseLessonId\" is missing and does not have an android:defaultValue")
      }
      val __rate : String?
      if (bundle.containsKey("rate")) {
        __rate = bundle.getString("rate")
        if (__rate == null) {
          throw IllegalArgumentException("Argument \"rate\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"rate\" is missing and does not have an android:defaultValue")
      }
      val __courseName : String?
      if (bundle.containsKey("courseName")) {
        __courseName = bundle.getString("courseName")
        if (__courseName == null) {
          throw IllegalArgumentException("Argument \"courseName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"courseName\" is missing and does not have an android:defaultValue")
      }
      val __courseLesson : String?
      if (bundle.containsKey("courseLesson")) {
        __courseLesson = bundle.getString("courseLesson")
        if (__courseLesson == null) {
          throw IllegalArgumentException("Argument \"courseLesson\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"courseLesson\" is missing and does not have an android:defaultValue")
      }
      // getBoolean returns a primitive and cannot yield null, so only presence is checked. A key
      // present with a non-boolean value reads as false.
      val __isNeedShowAllLessonFinished : Boolean
      if (bundle.containsKey("isNeedShowAllLessonFinished")) {
        __isNeedShowAllLessonFinished = bundle.getBoolean("isNeedShowAllLessonFinished")
      } else {
        throw IllegalArgumentException("Required argument \"isNeedShowAllLessonFinished\" is missing and does not have an android:defaultValue")
      }
      val __lessonImageUrl : String?
      if (bundle.containsKey("lessonImageUrl")) {
        __lessonImageUrl = bundle.getString("lessonImageUrl")
        if (__lessonImageUrl == null) {
          throw IllegalArgumentException("Argument \"lessonImageUrl\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"lessonImageUrl\" is missing and does not have an android:defaultValue")
      }
      val __isPractice : Boolean
      if (bundle.containsKey("isPractice")) {
        __isPractice = bundle.getBoolean("isPractice")
      } else {
        throw IllegalArgumentException("Required argument \"isPractice\" is missing and does not have an android:defaultValue")
      }
      // Each local is known to be non-null after its checks, so it can be passed straight to the
      // non-null constructor parameters.
      return EndLessonCommentFragmentArgs(__courseOverviewId, __courseLessonId, __rate, __courseName,
          __courseLesson, __isNeedShowAllLessonFinished, __lessonImageUrl, __isPractice)
    }

    /**
     * This follows the same presence and null rules as fromBundle. The handle returns nullable
     * objects, so here the flags are also read as Boolean? and rejected when null, with a message
     * worded differently from the string case.
     */
    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        EndLessonCommentFragmentArgs {
      val __courseOverviewId : String?
      if (savedStateHandle.contains("courseOverviewId")) {
        // The expected type is inferred from the String? local, so no explicit type argument is
        // passed to the handle's get.
        __courseOverviewId = savedStateHandle["courseOverviewId"]
        if (__courseOverviewId == null) {
          throw IllegalArgumentException("Argument \"courseOverviewId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"courseOverviewId\" is missing and does not have an android:defaultValue")
      }
      val __courseLessonId : String?
      if (savedStateHandle.contains("courseLessonId")) {
        __courseLessonId = savedStateHandle["courseLessonId"]
        if (__courseLessonId == null) {
          throw IllegalArgumentException("Argument \"courseLessonId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"courseLessonId\" is missing and does not have an android:defaultValue")
      }
      val __rate : String?
      if (savedStateHandle.contains("rate")) {
        __rate = savedStateHandle["rate"]
        if (__rate == null) {
          throw IllegalArgumentException("Argument \"rate\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"rate\" is missing and does not have an android:defaultValue")
      }
      val __courseName : String?
      if (savedStateHandle.contains("courseName")) {
        __courseName = savedStateHandle["courseName"]
        if (__courseName == null) {
          throw IllegalArgumentException("Argument \"courseName\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"courseName\" is missing and does not have an android:defaultValue")
      }
      val __courseLesson : String?
      if (savedStateHandle.contains("courseLesson")) {
        __courseLesson = savedStateHandle["courseLesson"]
        if (__courseLesson == null) {
          throw IllegalArgumentException("Argument \"courseLesson\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"courseLesson\" is missing and does not have an android:defaultValue")
      }
      // Unlike the Bundle path, a key stored with a null value is possible here, which is why the
      // flag needs its own null check.
      val __isNeedShowAllLessonFinished : Boolean?
      if (savedStateHandle.contains("isNeedShowAllLessonFinished")) {
        __isNeedShowAllLessonFinished = savedStateHandle["isNeedShowAllLessonFinished"]
        if (__isNeedShowAllLessonFinished == null) {
          throw IllegalArgumentException("Argument \"isNeedShowAllLessonFinished\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isNeedShowAllLessonFinished\" is missing and does not have an android:defaultValue")
      }
      val __lessonImageUrl : String?
      if (savedStateHandle.contains("lessonImageUrl")) {
        __lessonImageUrl = savedStateHandle["lessonImageUrl"]
        if (__lessonImageUrl == null) {
          throw IllegalArgumentException("Argument \"lessonImageUrl\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"lessonImageUrl\" is missing and does not have an android:defaultValue")
      }
      val __isPractice : Boolean?
      if (savedStateHandle.contains("isPractice")) {
        __isPractice = savedStateHandle["isPractice"]
        if (__isPractice == null) {
          throw IllegalArgumentException("Argument \"isPractice\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isPractice\" is missing and does not have an android:defaultValue")
      }
      // Argument order must follow the constructor exactly. Five String parameters sit side by
      // side, so a swap would still compile.
      return EndLessonCommentFragmentArgs(__courseOverviewId, __courseLessonId, __rate, __courseName,
          __courseLesson, __isNeedShowAllLessonFinished, __lessonImageUrl, __isPractice)
    }
  }
}
