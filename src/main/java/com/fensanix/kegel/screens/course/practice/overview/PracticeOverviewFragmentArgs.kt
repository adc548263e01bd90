/*
 * Carries the practice overview screen's two navigation arguments and converts them to and from a
 * Bundle or a SavedStateHandle under the keys "courseId" and "practiceId". Both readers require
 * both keys to be present. courseId may hold null, but practiceId must not. Any breach throws
 * IllegalArgumentException. The writers always store both keys, so their output can be read back
 * by the matching reader.
 */
package com.fensanix.kegel.screens.course.practice.overview

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class PracticeOverviewFragmentArgs(
    val courseId: String?,
    val practiceId: String,
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): PracticeOverviewFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read, so
            // unparcelled contents are resolved with it.
            bundle.classLoader = PracticeOverviewFragmentArgs::class.java.classLoader

            val courseId: String?
            if (bundle.containsKey("courseId")) {
                courseId = bundle.getString("courseId")
            } else {
                throw IllegalArgumentException("Required argument \"courseId\" is missing and does not have an android:defaultValue")
            }

            val practiceId: String?
            if (bundle.containsKey("practiceId")) {
                practiceId = bundle.getString("practiceId")
                // getString returns null both for a stored null and for a value of another type,
                // and both cases are rejected here.
                if (practiceId == null) {
                    throw IllegalArgumentException("Argument \"practiceId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"practiceId\" is missing and does not have an android:defaultValue")
            }

            return PracticeOverviewFragmentArgs(courseId, practiceId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PracticeOverviewFragmentArgs {
            // Applies the same presence and nullability rules as fromBundle.
            val courseId: String?
            if (savedStateHandle.contains("courseId")) {
                courseId = savedStateHandle["courseId"]
            } else {
                throw IllegalArgumentException("Required argument \"courseId\" is missing and does not have an android:defaultValue")
            }

            val practiceId: String?
            if (savedStateHandle.contains("practiceId")) {
                practiceId = savedStateHandle["practiceId"]
                if (practiceId == null) {
                    throw IllegalArgumentException("Argument \"practiceId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"practiceId\" is missing and does not have an android:defaultValue")
            }

            return PracticeOverviewFragmentArgs(courseId, practiceId)
        }
    }

    fun toBundle(): Bundle {
        val result = Bundle()
        // putString with a null courseId still creates the key, so fromBundle later restores null
        // instead of throwing.
        result.putString("courseId", this.courseId)
        result.putString("practiceId", this.practiceId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // The key is set even when courseId is null, which fits fromSavedStateHandle's check for
        // presence only.
        result["courseId"] = this.courseId
        result["practiceId"] = this.practiceId
        return result
    }
}
