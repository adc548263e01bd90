/*
 * Carries the three navigation arguments of the rewrite-scenario practice screen and converts them
 * to and from a Bundle or a SavedStateHandle, using the same three string keys for both. The
 * to-methods write every field. The companion's from-methods read the fields back and throw
 * IllegalArgumentException when any key is absent. courseId may be null and practiceId may not;
 * the SavedStateHandle path also rejects a null isNeedShowRate. Renaming a key on only one side
 * breaks the round trip.
 */
package com.fensanix.kegel.screens.course.practice.rewrite_scenario

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class RewriteScenarioPracticeFragmentArgs(
        val courseId: String?,
        val practiceId: String,
        val isNeedShowRate: Boolean
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("courseId", this.courseId)
        result.putString("practiceId", this.practiceId)
        result.putBoolean("isNeedShowRate", this.isNeedShowRate)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("courseId", this.courseId)
        result.set("practiceId", this.practiceId)
        result.set("isNeedShowRate", this.isNeedShowRate)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RewriteScenarioPracticeFragmentArgs {
            // Sets the class loader before any read, so values unparcelled from this bundle
            // resolve against this class's loader.
            bundle.classLoader = RewriteScenarioPracticeFragmentArgs::class.java.classLoader
            val __courseId : String?
            if (bundle.containsKey("courseId")) {
                // getString can return null here, and that is accepted because courseId is
                // nullable. Only a missing key is an error, so a key stored with a null value
                // passes.
                __courseId = bundle.getString("courseId")
            } else {
                throw IllegalArgumentException("Required argument \"courseId\" is missing and does not have an android:defaultValue")
            }
            val __practiceId : String?
            if (bundle.containsKey("practiceId")) {
                __practiceId = bundle.getString("practiceId")
                if (__practiceId == null) {
                    throw IllegalArgumentException("Argument \"practiceId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"practiceId\" is missing and does not have an android:defaultValue")
            }
            val __isNeedShowRate : Boolean?
            if (bundle.containsKey("isNeedShowRate")) {
                // The key is known to exist at this point, so this returns the stored flag. Unlike
                // the SavedStateHandle path, this path has no null check.
                __isNeedShowRate = bundle.getBoolean("isNeedShowRate")
            } else {
                throw IllegalArgumentException("Required argument \"isNeedShowRate\" is missing and does not have an android:defaultValue")
            }
            return RewriteScenarioPracticeFragmentArgs(
                    __courseId,
                    __practiceId!!,
                    __isNeedShowRate!!
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                RewriteScenarioPracticeFragmentArgs {
            // contains only tests whether the key exists, so a key mapped to null passes this
            // check and is caught by the null tests further down.
            if (!savedStateHandle.contains("courseId")) {
                throw IllegalArgumentException("Required argument \"courseId\" is missing and does not have an android:defaultValue")
            }
            val __courseId : String? = savedStateHandle["courseId"]
            if (!savedStateHandle.contains("practiceId")) {
                throw IllegalArgumentException("Required argument \"practiceId\" is missing and does not have an android:defaultValue")
            }
            val __practiceId : String? = savedStateHandle["practiceId"]
            if (__practiceId == null) {
                throw IllegalArgumentException("Argument \"practiceId\" is marked as non-null but was passed a null value")
            }
            if (!savedStateHandle.contains("isNeedShowRate")) {
                throw IllegalArgumentException("Required argument \"isNeedShowRate\" is missing and does not have an android:defaultValue")
            }
            val __isNeedShowRate : Boolean? = savedStateHandle["isNeedShowRate"]
            if (__isNeedShowRate == null) {
                throw IllegalArgumentException("Argument \"isNeedShowRate\" of type boolean does not support null values")
            }
            return RewriteScenarioPracticeFragmentArgs(
                    __courseId,
                    __practiceId,
                    __isNeedShowRate
            )
        }
    }
}
