/*
 * Holds the five navigation arguments of a lesson host screen and converts them to and from a
 * Bundle or a SavedStateHandle, using the same string keys in both directions. The writers store
 * every field, even a null overview id, so reading back what they wrote succeeds. The readers
 * require every key to be present and throw IllegalArgumentException otherwise. They also reject a
 * null lesson id, and a SavedStateHandle reader additionally rejects null booleans.
 */
package com.fensanix.kegel.screens.course.host

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * courseOverviewId may be null, but its key must still exist when read back; courseLessonId must
 * be non-null.
 */
data class LessonHostFragmentArgs(
  val courseOverviewId: String?,
  val courseLessonId: String,
  val firstTimeLesson: Boolean,
  val isLastLessonInWeek: Boolean,
  val isPractice: Boolean
) : NavArgs {
  /**
   * putString with a null overview id still records the key, so fromBundle's containsKey check
   * passes on a round trip.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("courseOverviewId", this.courseOverviewId)
    result.putString("courseLessonId", this.courseLessonId)
    result.putBoolean("firstTimeLesson", this.firstTimeLesson)
    result.putBoolean("isLastLessonInWeek", this.isLastLessonInWeek)
    result.putBoolean("isPractice", this.isPractice)
    return result
  }

  /**
   * A null overview id is stored under its key here too, so contains("courseOverviewId") is true
   * when read back.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("courseOverviewId", this.courseOverviewId)
    result.set("courseLessonId", this.courseLessonId)
    result.set("firstTimeLesson", this.firstTimeLesson)
    result.set("isLastLessonInWeek", this.isLastLessonInWeek)
    result.set("isPractice", this.isPractice)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LessonHostFragmentArgs {
      // Gives the bundle this class's loader for any unmarshalling it does while the values are
      // read.
      bundle.setClassLoader(LessonHostFragmentArgs::class.java.classLoader)
      val __courseOverviewId : String?
      if (bundle.containsKey("courseOverviewId")) {
        // getString alone cannot tell an absent key from a stored null, so the containsKey guard
        // makes absence an error while a stored null is accepted.
        __courseOverviewId = bundle.getString("courseOverviewId")
      } else {
        throw IllegalArgumentException("Required argument \"courseOverviewId\" is missing and does not have an android:defaultValue")
      }
      val __courseLessonId : String?
      if (bundle.containsKey("courseLessonId")) {
        __courseLessonId = bundle.getString("courseLessonId")
        // Unlike the overview id, a present key holding null is rejected here.
        if (__courseLessonId == null) {
          throw IllegalArgumentException("Argument \"courseLessonId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"courseLessonId\" is missing and does not have an android:defaultValue")
      }
      val __firstTimeLesson : Boolean
      if (bundle.containsKey("firstTimeLesson")) {
        // getBoolean would quietly return false for a missing key; the containsKey guard turns
        // that case into an exception instead.
        __firstTimeLesson = bundle.getBoolean("firstTimeLesson")
      } else {
        throw IllegalArgumentException("Required argument \"firstTimeLesson\" is missing and does not have an android:defaultValue")
      }
      val __isLastLessonInWeek : Boolean
      if (bundle.containsKey("isLastLessonInWeek")) {
        __isLastLessonInWeek = bundle.getBoolean("isLastLessonInWeek")
      } else {
        throw IllegalArgumentException("Required argument \"isLastLessonInWeek\" is missing and does not have an android:defaultValue")
      }
      val __isPractice : Boolean
      if (bundle.containsKey("isPractice")) {
        __isPractice = bundle.getBoolean("isPractice")
      } else {
        throw IllegalArgumentException("Required argument \"isPractice\" is missing and does not have an android:defaultValue")
      }
      // Reached only after all five keys were found, with a non-null lesson id.
      return LessonHostFragmentArgs(__courseOverviewId, __courseLessonId, __firstTimeLesson,
          __isLastLessonInWeek, __isPractice)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LessonHostFragmentArgs {
      val __courseOverviewId : String?
      if (savedStateHandle.contains("courseOverviewId")) {
        // The indexed get returns a nullable value; null is kept here because the overview id is
        // nullable.
        __courseOverviewId = savedStateHandle["courseOverviewId"]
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
      // Declared Boolean? because the handle's get is nullable. For example, a handle with
      // "firstTimeLesson" set to null passes the contains check and then throws on the null check.
      val __firstTimeLesson : Boolean?
      if (savedStateHandle.contains("firstTimeLesson")) {
        __firstTimeLesson = savedStateHandle["firstTimeLesson"]
        if (__firstTimeLesson == null) {
          throw IllegalArgumentException("Argument \"firstTimeLesson\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"firstTimeLesson\" is missing and does not have an android:defaultValue")
      }
      val __isLastLessonInWeek : Boolean?
      if (savedStateHandle.contains("isLastLessonInWeek")) {
        __isLastLessonInWeek = savedStateHandle["isLastLessonInWeek"]
        if (__isLastLessonInWeek == null) {
          throw IllegalArgumentException("Argument \"isLastLessonInWeek\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isLastLessonInWeek\" is missing and does not have an android:defaultValue")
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
      // After the null checks, the Boolean? locals are smart-cast to the non-null types the
      // constructor needs.
      return LessonHostFragmentArgs(__courseOverviewId, __courseLessonId, __firstTimeLesson,
          __isLastLessonInWeek, __isPractice)
    }
  }
}
