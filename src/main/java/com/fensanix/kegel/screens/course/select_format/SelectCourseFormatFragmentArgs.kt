/*
 * Carries the three arguments of the course-format selection screen and converts them to and from
 * a Bundle or a SavedStateHandle. The instance methods write each field under a fixed string key,
 * and the companion factories read the same keys back to rebuild the instance. A key renamed on
 * one side must therefore be renamed on the other. Every key must be present on read, and each
 * factory throws IllegalArgumentException instead of filling in a default.
 */
package com.fensanix.kegel.screens.course.select_format

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class SelectCourseFormatFragmentArgs(
        val courseOverviewId: String?,
        val courseLessonId: String,
        val isPractice: Boolean
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // A null courseOverviewId is still stored, so the key exists and fromBundle reads it back
        // as null instead of failing.
        result.putString("courseOverviewId", this.courseOverviewId)
        result.putString("courseLessonId", this.courseLessonId)
        result.putBoolean("isPractice", this.isPractice)
        return result
    }

    /**
     * Mirrors toBundle key for key, so fromSavedStateHandle can rebuild an equal instance from the
     * result.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("courseOverviewId", this.courseOverviewId)
        result.set("courseLessonId", this.courseLessonId)
        result.set("isPractice", this.isPractice)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectCourseFormatFragmentArgs {
            // This is set before any read so that stored values are unparcelled with the app's
            // class loader.
            bundle.classLoader = SelectCourseFormatFragmentArgs::class.java.classLoader

            val __courseOverviewId : String?
            if (bundle.containsKey("courseOverviewId")) {
                __courseOverviewId = bundle.getString("courseOverviewId")
            } else {
                throw IllegalArgumentException("Required argument \"courseOverviewId\" is missing and does not have an android:defaultValue")
            }
            val __courseLessonId : String?
            if (bundle.containsKey("courseLessonId")) {
                __courseLessonId = bundle.getString("courseLessonId")
                // A key that exists but holds null is rejected, because courseLessonId is
                // non-null.
                if (__courseLessonId == null) {
                    throw IllegalArgumentException("Argument \"courseLessonId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"courseLessonId\" is missing and does not have an android:defaultValue")
            }
            val __isPractice : Boolean
            // The containsKey check is what makes this argument required, because getBoolean alone
            // would return false for a missing key.
            if (bundle.containsKey("isPractice")) {
                __isPractice = bundle.getBoolean("isPractice")
            } else {
                throw IllegalArgumentException("Required argument \"isPractice\" is missing and does not have an android:defaultValue")
            }
            return SelectCourseFormatFragmentArgs(__courseOverviewId, __courseLessonId, __isPractice)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                SelectCourseFormatFragmentArgs {
            val __courseOverviewId : String?
            if (savedStateHandle.contains("courseOverviewId")) {
                __courseOverviewId = savedStateHandle.get<String?>("courseOverviewId")
            } else {
                throw
                        IllegalArgumentException("Required argument \"courseOverviewId\" is missing and does not have an android:defaultValue")
            }
            val __courseLessonId : String?
            if (savedStateHandle.contains("courseLessonId")) {
                __courseLessonId = savedStateHandle.get<String?>("courseLessonId")
                if (__courseLessonId == null) {
                    throw IllegalArgumentException("Argument \"courseLessonId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw
                        IllegalArgumentException("Required argument \"courseLessonId\" is missing and does not have an android:defaultValue")
            }
            // This is read as a nullable Boolean because get returns null for a stored null, which
            // the non-null field cannot take, so that case throws.
            val __isPractice : Boolean?
            if (savedStateHandle.contains("isPractice")) {
                __isPractice = savedStateHandle.get<Boolean?>("isPractice")
                if (__isPractice == null) {
                    throw IllegalArgumentException("Argument \"isPractice\" of type boolean does not support null values")
                }
            } else {
                throw
                        IllegalArgumentException("Required argument \"isPractice\" is missing and does not have an android:defaultValue")
            }
            // After the null checks above, __courseLessonId and __isPractice are smart-cast to
            // non-null types.
            return SelectCourseFormatFragmentArgs(__courseOverviewId, __courseLessonId, __isPractice)
        }
    }
}
