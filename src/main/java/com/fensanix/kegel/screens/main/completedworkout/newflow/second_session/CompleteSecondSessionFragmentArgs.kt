/*
 * Holds the one required Boolean argument, hasClosedExercises, and converts it to and from a
 * Bundle or a SavedStateHandle under the same string key. toBundle and toSavedStateHandle write
 * the value. The companion's fromBundle and fromSavedStateHandle read it back and throw
 * IllegalArgumentException when the key is absent, since there is no default.
 */
package com.fensanix.kegel.screens.main.completedworkout.newflow.second_session

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CompleteSecondSessionFragmentArgs(
    val hasClosedExercises: Boolean,
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("hasClosedExercises", this.hasClosedExercises)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("hasClosedExercises", this.hasClosedExercises)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CompleteSecondSessionFragmentArgs {
            bundle.classLoader = CompleteSecondSessionFragmentArgs::class.java.classLoader
            val __hasClosedExercises : Boolean
            // getBoolean returns false for a missing key, so the key is checked first; without
            // this check, a missing argument would quietly become false instead of failing.
            if (bundle.containsKey("hasClosedExercises")) {
                __hasClosedExercises = bundle.getBoolean("hasClosedExercises")
            } else {
                throw IllegalArgumentException("Required argument \"hasClosedExercises\" is missing and does not have an android:defaultValue")
            }
            return CompleteSecondSessionFragmentArgs(__hasClosedExercises)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                CompleteSecondSessionFragmentArgs {
            val __hasClosedExercises : Boolean?
            if (savedStateHandle.contains("hasClosedExercises")) {
                __hasClosedExercises = savedStateHandle["hasClosedExercises"]
                // A SavedStateHandle can hold null under a key that exists, so the key being
                // present is not enough; null is rejected because the field is a non-null Boolean.
                if (__hasClosedExercises == null) {
                    throw IllegalArgumentException("Argument \"hasClosedExercises\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"hasClosedExercises\" is missing and does not have an android:defaultValue")
            }
            return CompleteSecondSessionFragmentArgs(__hasClosedExercises)
        }
    }
}
