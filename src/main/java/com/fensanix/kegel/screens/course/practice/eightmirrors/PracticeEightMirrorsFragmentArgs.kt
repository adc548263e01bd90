/*
 * Holds the eight-mirrors screen's navigation arguments and converts them to and from a Bundle or
 * a SavedStateHandle. The write methods store all three values under the same string keys that the
 * read factories look up, so the keys must stay in step across all four methods. Both factories
 * throw IllegalArgumentException when a key is absent, even for the nullable course id, and reject
 * null where a value is non-null.
 */
package com.fensanix.kegel.screens.course.practice.eightmirrors

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * courseId may be null, but its key must still be present on read; practiceId and isNeedShowRate
 * are required non-null values.
 */
data class PracticeEightMirrorsFragmentArgs(
    val courseId: String?,
    val practiceId: String,
    val isNeedShowRate: Boolean,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // putString stores a null courseId under its key, so fromBundle later finds the key and
        // returns null: Args(null, "p1", true) round-trips to the same values.
        result.putString("courseId", this.courseId)
        result.putString("practiceId", this.practiceId)
        result.putBoolean("isNeedShowRate", this.isNeedShowRate)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("courseId", this.courseId)
        result.set("practiceId", this.practiceId)
        result.set("isNeedShowRate", this.isNeedShowRate)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PracticeEightMirrorsFragmentArgs {
            // The bundle's class loader is set to this class's loader before any values are read
            // from it.
            bundle.classLoader = PracticeEightMirrorsFragmentArgs::class.java.classLoader
            val __courseId : String?
            if (bundle.containsKey("courseId")) {
                __courseId = bundle.getString("courseId")
            } else {
                throw IllegalArgumentException("Required argument \"courseId\" is missing and does not have an android:defaultValue")
            }
            val __practiceId : String?
            if (bundle.containsKey("practiceId")) {
                __practiceId = bundle.getString("practiceId")
                // A present but null practiceId is rejected, unlike courseId.
                if (__practiceId == null) {
                    throw IllegalArgumentException("Argument \"practiceId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"practiceId\" is missing and does not have an android:defaultValue")
            }
            val __isNeedShowRate : Boolean
            if (bundle.containsKey("isNeedShowRate")) {
                // Key presence is checked first because getBoolean alone would return false for a
                // missing key.
                __isNeedShowRate = bundle.getBoolean("isNeedShowRate")
            } else {
                throw IllegalArgumentException("Required argument \"isNeedShowRate\" is missing and does not have an android:defaultValue")
            }
            return PracticeEightMirrorsFragmentArgs(__courseId, __practiceId, __isNeedShowRate)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                PracticeEightMirrorsFragmentArgs {
            val __courseId : String?
            if (savedStateHandle.contains("courseId")) {
                __courseId = savedStateHandle["courseId"]
            } else {
                throw IllegalArgumentException("Required argument \"courseId\" is missing and does not have an android:defaultValue")
            }
            val __practiceId : String?
            if (savedStateHandle.contains("practiceId")) {
                __practiceId = savedStateHandle["practiceId"]
                if (__practiceId == null) {
                    throw IllegalArgumentException("Argument \"practiceId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"practiceId\" is missing and does not have an android:defaultValue")
            }
            // The handle returns values untyped, so the flag is read as a nullable Boolean and a
            // stored null is rejected before construction.
            val __isNeedShowRate : Boolean?
            if (savedStateHandle.contains("isNeedShowRate")) {
                __isNeedShowRate = savedStateHandle["isNeedShowRate"]
                if (__isNeedShowRate == null) {
                    throw IllegalArgumentException("Argument \"isNeedShowRate\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isNeedShowRate\" is missing and does not have an android:defaultValue")
            }
            return PracticeEightMirrorsFragmentArgs(__courseId, __practiceId, __isNeedShowRate)
        }
    }
}
