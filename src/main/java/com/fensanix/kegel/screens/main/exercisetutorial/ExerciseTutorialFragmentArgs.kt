/*
 * Carries the tutorial screen's three required arguments and converts them to and from a Bundle
 * and a SavedStateHandle. Every conversion uses key strings equal to the property names. Both
 * readers check exerciseNameId, then screenId, then withStep, and throw IllegalArgumentException
 * at the first one that is absent, since none has a default. Writing with toBundle and reading
 * with fromBundle gives back an equal data class instance, because equality covers all three
 * properties.
 */
package com.fensanix.kegel.screens.main.exercisetutorial

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class ExerciseTutorialFragmentArgs(
    val exerciseNameId: Int,
    val screenId: Int,
    val withStep: Boolean
) : NavArgs {
    @Suppress(
        "CAST_NEVER_SUCCEEDS",
        "UNCHECKED_CAST"
    )
    /**
     * Writes one entry per property. For example, (id, 3, true) becomes three entries that
     * fromBundle turns back into an equal instance.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("exerciseNameId", this.exerciseNameId)
        result.putInt("screenId", this.screenId)
        result.putBoolean("withStep", this.withStep)
        return result
    }

    @Suppress(
        "CAST_NEVER_SUCCEEDS",
        "UNCHECKED_CAST"
    )
    /**
     * Stores the values boxed under the same keys that fromSavedStateHandle looks up, so the two
     * methods round-trip.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("exerciseNameId", this.exerciseNameId)
        result.set("screenId", this.screenId)
        result.set("withStep", this.withStep)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ExerciseTutorialFragmentArgs {
            bundle.classLoader = ExerciseTutorialFragmentArgs::class.java.classLoader
            val __exerciseNameId : Int
            // containsKey is needed because Bundle.getInt returns 0 for a missing key, which would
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
            val __withStep : Boolean
            // getBoolean falls back to false when the key is missing, so this check keeps an
            // absent flag from being read as false.
            if (bundle.containsKey("withStep")) {
                __withStep = bundle.getBoolean("withStep")
            } else {
                throw IllegalArgumentException("Required argument \"withStep\" is missing and does not have an android:defaultValue")
            }
            return ExerciseTutorialFragmentArgs(__exerciseNameId, __screenId, __withStep)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ExerciseTutorialFragmentArgs {
            // The local is nullable because the SavedStateHandle getter returns T?. A key that is
            // present but holds null gets its own error, separate from a missing key.
            val __exerciseNameId : Int?
            if (savedStateHandle.contains("exerciseNameId")) {
                __exerciseNameId = savedStateHandle["exerciseNameId"]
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
            val __withStep : Boolean?
            if (savedStateHandle.contains("withStep")) {
                __withStep = savedStateHandle["withStep"]
                if (__withStep == null) {
                    throw IllegalArgumentException("Argument \"withStep\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"withStep\" is missing and does not have an android:defaultValue")
            }
            // After the null checks, smart casts let the nullable locals pass as non-null Int and
            // Boolean to the constructor.
            return ExerciseTutorialFragmentArgs(__exerciseNameId, __screenId, __withStep)
        }
    }
}
