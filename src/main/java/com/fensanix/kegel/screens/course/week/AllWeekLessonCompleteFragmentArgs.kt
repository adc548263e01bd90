/*
 * Holds the three string arguments for this screen: the lesson image URL, the course overview id
 * and the course lesson id. It converts them to and from a Bundle and a SavedStateHandle using the
 * same three string keys. The two writers store every field. The two companion factories read the
 * fields back and require each key to be present with a non-null value, throwing
 * IllegalArgumentException otherwise. Because the keys are repeated as literals in all four
 * methods, renaming one means changing it in each.
 */
package com.fensanix.kegel.screens.course.week

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Only presence and non-null values are checked, never content, so an empty string is accepted for
 * any of the three.
 */
data class AllWeekLessonCompleteFragmentArgs(
    val lessonImageUrl: String,
    val courseOverviewId: String,
    val courseLessonId: String,
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        // A new Bundle is built on every call, so changing the result does not affect these args.
        val result = Bundle()
        result.putString("lessonImageUrl", this.lessonImageUrl)
        result.putString("courseOverviewId", this.courseOverviewId)
        result.putString("courseLessonId", this.courseLessonId)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        // Starts empty and gets exactly the three keys that fromSavedStateHandle reads back.
        val result = SavedStateHandle()
        result.set("lessonImageUrl", this.lessonImageUrl)
        result.set("courseOverviewId", this.courseOverviewId)
        result.set("courseLessonId", this.courseLessonId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AllWeekLessonCompleteFragmentArgs {
            // Sets this class's class loader on the bundle before any value is read from it.
            bundle.setClassLoader(AllWeekLessonCompleteFragmentArgs::class.java.classLoader)
            val __lessonImageUrl : String?
            if (bundle.containsKey("lessonImageUrl")) {
                __lessonImageUrl = bundle.getString("lessonImageUrl")
                if (__lessonImageUrl == null) {
                    throw IllegalArgumentException("Argument \"lessonImageUrl\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"lessonImageUrl\" is missing and does not have an android:defaultValue")
            }
            // Fields are checked in declaration order, so when several are bad, only the first one
            // reached is reported.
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
            // Every value is proven non-null by this point, which lets the String? locals be
            // passed to the non-null constructor.
            return AllWeekLessonCompleteFragmentArgs(__lessonImageUrl, __courseOverviewId,
                        __courseLessonId)
        }

        /**
         * Follows the same presence and null rules as fromBundle. Its messages differ only in
         * lacking a final period.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                AllWeekLessonCompleteFragmentArgs {
            val __lessonImageUrl : String?
            if (savedStateHandle.contains("lessonImageUrl")) {
                // The type argument of the get is inferred from the String? local.
                __lessonImageUrl = savedStateHandle["lessonImageUrl"]
                if (__lessonImageUrl == null) {
                    throw IllegalArgumentException("Argument \"lessonImageUrl\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"lessonImageUrl\" is missing and does not have an android:defaultValue")
            }
            val __courseOverviewId : String?
            if (savedStateHandle.contains("courseOverviewId")) {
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
            // Each from method reads back exactly what its matching to method writes, and the
            // class is a data class. So a round trip such as fromBundle(args.toBundle()) yields an
            // object equal to args.
            return AllWeekLessonCompleteFragmentArgs(__lessonImageUrl, __courseOverviewId,
                        __courseLessonId)
        }
    }
}
