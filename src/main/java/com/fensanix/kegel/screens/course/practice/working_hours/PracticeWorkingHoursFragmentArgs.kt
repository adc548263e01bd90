/*
 * Holds the three navigation arguments of the working-hours practice screen and converts them to
 * and from a Bundle or a SavedStateHandle. Both writers store the same three string keys and both
 * readers look up exactly those keys, so renaming a key in one method means renaming it in all
 * four. Each reader requires every key to be present and throws IllegalArgumentException
 * otherwise. Only the course id may hold null.
 */
package com.fensanix.kegel.screens.course.practice.working_hours

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class PracticeWorkingHoursFragmentArgs(
    val courseId: String?,
    val practiceId: String,
    val isNeedShowRate: Boolean,
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Bundle stores a null course id under its key, so the key still exists and fromBundle
        // accepts it on the way back.
        result.putString("courseId", this.courseId)
        result.putString("practiceId", this.practiceId)
        result.putBoolean("isNeedShowRate", this.isNeedShowRate)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["courseId"] = this.courseId
        result["practiceId"] = this.practiceId
        result["isNeedShowRate"] = this.isNeedShowRate
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PracticeWorkingHoursFragmentArgs {
            // The class loader is set before any value is read, so values are unparcelled with
            // this class's loader.
            bundle.classLoader = PracticeWorkingHoursFragmentArgs::class.java.classLoader
            val __courseId : String?
            if (bundle.containsKey("courseId")) {
                // A present key holding null is accepted for the course id, which matches its
                // nullable type.
                __courseId = bundle.getString("courseId")
            } else {
                throw IllegalArgumentException("Required argument \"courseId\" is missing and does not have an android:defaultValue")
            }
            val __practiceId : String?
            if (bundle.containsKey("practiceId")) {
                __practiceId = bundle.getString("practiceId")
                // For the practice id, a present key holding null is rejected, just like a missing
                // key.
                if (__practiceId == null) {
                    throw IllegalArgumentException("Argument \"practiceId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"practiceId\" is missing and does not have an android:defaultValue")
            }
            val __isNeedShowRate : Boolean
            if (bundle.containsKey("isNeedShowRate")) {
                // getBoolean cannot return null, so the flag only needs the presence check on this
                // path.
                __isNeedShowRate = bundle.getBoolean("isNeedShowRate")
            } else {
                throw IllegalArgumentException("Required argument \"isNeedShowRate\" is missing and does not have an android:defaultValue")
            }
            return PracticeWorkingHoursFragmentArgs(__courseId, __practiceId, __isNeedShowRate)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                PracticeWorkingHoursFragmentArgs {
            val __courseId : String?
            if (savedStateHandle.contains("courseId")) {
                // The stored value is read back as a nullable String. As in fromBundle, null is
                // allowed only for the course id.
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
            val __isNeedShowRate : Boolean?
            if (savedStateHandle.contains("isNeedShowRate")) {
                // Unlike the bundle path, the flag is read as a nullable Boolean, so a stored null
                // has to be rejected explicitly before it is passed as a non-null Boolean.
                __isNeedShowRate = savedStateHandle["isNeedShowRate"]
                if (__isNeedShowRate == null) {
                    throw IllegalArgumentException("Argument \"isNeedShowRate\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isNeedShowRate\" is missing and does not have an android:defaultValue")
            }
            return PracticeWorkingHoursFragmentArgs(__courseId, __practiceId,
                    __isNeedShowRate)
        }
    }
}
