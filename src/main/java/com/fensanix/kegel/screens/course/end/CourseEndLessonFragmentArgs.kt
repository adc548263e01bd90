/*
 * Holds the five navigation arguments of the course-end lesson screen and converts them both ways
 * between a Bundle and a SavedStateHandle under the same five keys. The two writers store every
 * field unconditionally. The two readers check the fields in declaration order and throw
 * IllegalArgumentException at the first key that is absent or, for a non-null field, holds null.
 * courseOverviewId is the only field that may be null, but its key must still be present. Any code
 * that fills the arguments for this screen has to use these exact key strings.
 */
package com.fensanix.kegel.screens.course.end

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * courseOverviewId is nullable while the other strings are not. That is why the readers accept a
 * stored null only for that key.
 */
data class CourseEndLessonFragmentArgs(
    val courseOverviewId: String?,
    val courseLessonId: String,
    val courseName: String,
    val courseLesson: String,
    val isNeedShowAllLessonFinished: Boolean
) : NavArgs {
    /**
     * A null courseOverviewId is still written under its key. containsKey in fromBundle therefore
     * sees it and returns null instead of throwing, so a toBundle/fromBundle round trip gives back
     * an equal object.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("courseOverviewId", this.courseOverviewId)
        result.putString("courseLessonId", this.courseLessonId)
        result.putString("courseName", this.courseName)
        result.putString("courseLesson", this.courseLesson)
        result.putBoolean("isNeedShowAllLessonFinished", this.isNeedShowAllLessonFinished)
        return result
    }

    /**
     * This mirrors toBundle for SavedStateHandle. A null courseOverviewId is stored as a present
     * key with a null value, which fromSavedStateHandle accepts.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("courseOverviewId", this.courseOverviewId)
        result.set("courseLessonId", this.courseLessonId)
        result.set("courseName", this.courseName)
        result.set("courseLesson", this.courseLesson)
        result.set("isNeedShowAllLessonFinished", this.isNeedShowAllLessonFinished)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CourseEndLessonFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read
            // from it.
            bundle.classLoader = CourseEndLessonFragmentArgs::class.java.classLoader
            val courseOverviewId: String?
            if (bundle.containsKey("courseOverviewId")) {
                courseOverviewId = bundle.getString("courseOverviewId")
            } else {
                throw IllegalArgumentException("Required argument \"courseOverviewId\" is missing and does not have an android:defaultValue")
            }

            val courseLessonId: String?
            if (bundle.containsKey("courseLessonId")) {
                courseLessonId = bundle.getString("courseLessonId")
                // A stored null and a missing key get different messages. For example, a bundle
                // with courseLessonId mapped to null fails on this line, not on the missing-key
                // branch.
                if (courseLessonId == null) {
                    throw IllegalArgumentException("Argument \"courseLessonId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"courseLessonId\" is missing and does not have an android:defaultValue")
            }

            val courseName: String?
            if (bundle.containsKey("courseName")) {
                courseName = bundle.getString("courseName")
                if (courseName == null) {
                    throw IllegalArgumentException("Argument \"courseName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"courseName\" is missing and does not have an android:defaultValue")
            }

            val courseLesson: String?
            if (bundle.containsKey("courseLesson")) {
                courseLesson = bundle.getString("courseLesson")
                if (courseLesson == null) {
                    throw IllegalArgumentException("Argument \"courseLesson\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"courseLesson\" is missing and does not have an android:defaultValue")
            }

            // The boolean has no null check because getBoolean returns a primitive. A present key
            // whose value is not a Boolean reads as false rather than throwing.
            if (bundle.containsKey("isNeedShowAllLessonFinished")) {
                val isNeedShowAllLessonFinished = bundle.getBoolean("isNeedShowAllLessonFinished")
                return CourseEndLessonFragmentArgs(courseOverviewId, courseLessonId, courseName, courseLesson, isNeedShowAllLessonFinished)
            } else {
                throw IllegalArgumentException("Required argument \"isNeedShowAllLessonFinished\" is missing and does not have an android:defaultValue")
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CourseEndLessonFragmentArgs {
            val courseOverviewId: String?
            if (savedStateHandle.contains("courseOverviewId")) {
                // Here a present key with a null value is accepted and yields a null
                // courseOverviewId.
                courseOverviewId = savedStateHandle.get<String?>("courseOverviewId")
            } else {
                throw IllegalArgumentException("Required argument \"courseOverviewId\" is missing and does not have an android:defaultValue")
            }

            val courseLessonId: String?
            if (savedStateHandle.contains("courseLessonId")) {
                courseLessonId = savedStateHandle.get<String?>("courseLessonId")
                if (courseLessonId == null) {
                    throw IllegalArgumentException("Argument \"courseLessonId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"courseLessonId\" is missing and does not have an android:defaultValue")
            }

            val courseName: String?
            if (savedStateHandle.contains("courseName")) {
                courseName = savedStateHandle.get<String?>("courseName")
                if (courseName == null) {
                    throw IllegalArgumentException("Argument \"courseName\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"courseName\" is missing and does not have an android:defaultValue")
            }

            val courseLesson: String?
            if (savedStateHandle.contains("courseLesson")) {
                courseLesson = savedStateHandle.get<String?>("courseLesson")
                if (courseLesson == null) {
                    throw IllegalArgumentException("Argument \"courseLesson\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"courseLesson\" is missing and does not have an android:defaultValue")
            }

            if (savedStateHandle.contains("isNeedShowAllLessonFinished")) {
                // A SavedStateHandle can hold null under a boolean key, which a Bundle read
                // through getBoolean cannot report. The elvis operator turns that case into an
                // error, so a handle with isNeedShowAllLessonFinished set to null throws even
                // though the key exists.
                val isNeedShowAllLessonFinished = savedStateHandle.get<Boolean?>("isNeedShowAllLessonFinished")
                    ?: throw IllegalArgumentException("Argument \"isNeedShowAllLessonFinished\" of type boolean does not support null values")
                return CourseEndLessonFragmentArgs(courseOverviewId, courseLessonId, courseName, courseLesson, isNeedShowAllLessonFinished)
            } else {
                throw IllegalArgumentException("Required argument \"isNeedShowAllLessonFinished\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
