/*
 * Carries the three arguments of the practice delight screen and converts them to and from a
 * Bundle or a SavedStateHandle, using the same three keys in every direction. The to methods write
 * each field, and the from factories read each key back, throwing IllegalArgumentException when a
 * key is absent, so a round trip gives back an equal instance. courseId may be null, while
 * practiceId and isNeedShowRate must be present with non-null values.
 */
package com.fensanix.kegel.screens.course.practice.delight

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PracticeDelightFragmentArgs(
    val courseId: String?,
    val practiceId: String,
    val isNeedShowRate: Boolean
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // A null courseId is still stored under its key, so fromBundle later finds the key and
        // returns null instead of throwing.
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
        fun fromBundle(bundle: Bundle): PracticeDelightFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read from
            // it.
            bundle.classLoader = PracticeDelightFragmentArgs::class.java.classLoader
            val __courseId : String?
            if (bundle.containsKey("courseId")) {
                __courseId = bundle.getString("courseId")
            } else {
                throw IllegalArgumentException("Required argument \"courseId\" is missing and does not have an android:defaultValue")
            }
            val __practiceId : String?
            if (bundle.containsKey("practiceId")) {
                __practiceId = bundle.getString("practiceId")
                // Unlike courseId, a practiceId key that is present but holds null is rejected,
                // which keeps the non-null constructor parameter valid.
                if (__practiceId == null) {
                    throw IllegalArgumentException("Argument \"practiceId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"practiceId\" is missing and does not have an android:defaultValue")
            }
            val __isNeedShowRate : Boolean
            // getBoolean returns false for a missing key, so presence is checked first: an absent
            // key throws instead of quietly becoming false.
            if (bundle.containsKey("isNeedShowRate")) {
                __isNeedShowRate = bundle.getBoolean("isNeedShowRate")
            } else {
                throw IllegalArgumentException("Required argument \"isNeedShowRate\" is missing and does not have an android:defaultValue")
            }
            return PracticeDelightFragmentArgs(__courseId, __practiceId, __isNeedShowRate)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                PracticeDelightFragmentArgs {
            val __courseId : String?
            if (savedStateHandle.contains("courseId")) {
                // The handle is checked with contains and read with the typed get, following the
                // same rules as fromBundle.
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
            // Declared nullable here, unlike in fromBundle, because the handle can hold null under
            // this key; the null check below turns that into an error.
            val __isNeedShowRate : Boolean?
            if (savedStateHandle.contains("isNeedShowRate")) {
                __isNeedShowRate = savedStateHandle["isNeedShowRate"]
                if (__isNeedShowRate == null) {
                    throw IllegalArgumentException("Argument \"isNeedShowRate\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isNeedShowRate\" is missing and does not have an android:defaultValue")
            }
            return PracticeDelightFragmentArgs(__courseId, __practiceId, __isNeedShowRate)
        }
    }
}
