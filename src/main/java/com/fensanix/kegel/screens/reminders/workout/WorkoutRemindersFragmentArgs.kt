/*
 * Carries the one required boolean navigation argument, "isTooltip", for the workout reminders
 * screen and converts it to and from Bundle and SavedStateHandle form. The instance methods write
 * the value under the "isTooltip" key. The companion factories read that same key back and throw
 * IllegalArgumentException when it is absent, so the key string must match on both sides.
 */
package com.fensanix.kegel.screens.reminders.workout

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class WorkoutRemindersFragmentArgs(
        val isTooltip: Boolean
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isTooltip", this.isTooltip)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("isTooltip", this.isTooltip)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WorkoutRemindersFragmentArgs {
            bundle.classLoader = WorkoutRemindersFragmentArgs::class.java.classLoader
            val __isTooltip : Boolean
            // There is no default, so a Bundle without the key fails here instead of falling back
            // to false.
            if (bundle.containsKey("isTooltip")) {
                __isTooltip = bundle.getBoolean("isTooltip")
            } else {
                throw IllegalArgumentException("Required argument \"isTooltip\" is missing and does not have an android:defaultValue")
            }
            return WorkoutRemindersFragmentArgs(__isTooltip)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WorkoutRemindersFragmentArgs {
            val __isTooltip : Boolean?
            if (savedStateHandle.contains("isTooltip")) {
                __isTooltip = savedStateHandle["isTooltip"]
                // A key that is present but holds null is rejected separately, because the Boolean
                // constructor argument cannot hold null.
                if (__isTooltip == null) {
                    throw IllegalArgumentException("Argument \"isTooltip\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isTooltip\" is missing and does not have an android:defaultValue")
            }
            return WorkoutRemindersFragmentArgs(__isTooltip)
        }
    }
}
