/*
 * Holds two required integer navigation arguments and converts them to and from a Bundle or a
 * SavedStateHandle under the keys "exerciseNameId" and "screenId". Both from-methods throw
 * IllegalArgumentException when a key is absent. The SavedStateHandle path also rejects a key that
 * maps to null. The to-methods always write both keys, so their output reads back through the
 * matching from-method.
 */
package com.fensanix.kegel.screens.exercise

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ExerciseWithStepFragmentArgs(
    val exerciseNameId: Int,
    val screenId: Int
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("exerciseNameId", this.exerciseNameId)
        result.putInt("screenId", this.screenId)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["exerciseNameId"] = this.exerciseNameId
        result["screenId"] = this.screenId
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ExerciseWithStepFragmentArgs {
            bundle.setClassLoader(ExerciseWithStepFragmentArgs::class.java.classLoader)
            val __exerciseNameId : Int
            // The key is checked first because getInt returns 0 for a missing key, which would
            // otherwise pass silently as a valid id.
            if (bundle.containsKey("exerciseNameId")) {
                __exerciseNameId = bundle.getInt("exerciseNameId")
            } else {
                throw IllegalArgumentException("Required argument \"exerciseNameId\" is missing and does not have an android:defaultValue")
            }
            val __screenId : Int
            if (bundle.containsKey("screenId")) {
                __screenId = bundle.getInt("screenId")
            } else {
                throw IllegalArgumentException("Required argument \"screenId\" is missing and does not have an android:defaultValue")
            }
            return ExerciseWithStepFragmentArgs(__exerciseNameId, __screenId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ExerciseWithStepFragmentArgs {
            val __exerciseNameId : Int?
            if (savedStateHandle.contains("exerciseNameId")) {
                __exerciseNameId = savedStateHandle["exerciseNameId"]
                // A SavedStateHandle can hold a key mapped to null, for example after
                // set("exerciseNameId", null). An Int argument can't carry that, so it is rejected
                // here. The check also smart-casts the value to Int for the constructor call.
                if (__exerciseNameId == null) {
                    throw IllegalArgumentException("Argument \"exerciseNameId\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"exerciseNameId\" is missing and does not have an android:defaultValue")
            }
            val __screenId : Int?
            if (savedStateHandle.contains("screenId")) {
                __screenId = savedStateHandle["screenId"]
                if (__screenId == null) {
                    throw IllegalArgumentException("Argument \"screenId\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"screenId\" is missing and does not have an android:defaultValue")
            }
            // Both locals are non-null here because every null or missing path above has already
            // thrown.
            return ExerciseWithStepFragmentArgs(__exerciseNameId, __screenId)
        }
    }
}
