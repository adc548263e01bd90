/*
 * Carries the one required integer argument, currentLevel, into the difficulty screen. It converts
 * that value to and from a Bundle and a SavedStateHandle under the same key. Both factories throw
 * IllegalArgumentException when the key is absent, so the caller must always supply currentLevel.
 */
package com.fensanix.kegel.screens.profile.changedifficulty

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ProfileChangeDifficultyFragmentArgs(
    val currentLevel: Int,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("currentLevel", this.currentLevel)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["currentLevel"] = this.currentLevel
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProfileChangeDifficultyFragmentArgs {
            // Points the bundle at this class's loader before any value is read from it.
            bundle.classLoader = ProfileChangeDifficultyFragmentArgs::class.java.classLoader
            val __currentLevel : Int
            // The key is checked first because getInt returns 0 for a missing key, which would
            // hide an absent argument.
            if (bundle.containsKey("currentLevel")) {
                __currentLevel = bundle.getInt("currentLevel")
            } else {
                throw IllegalArgumentException("Required argument \"currentLevel\" is missing and does not have an android:defaultValue")
            }
            return ProfileChangeDifficultyFragmentArgs(__currentLevel)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ProfileChangeDifficultyFragmentArgs {
            val __currentLevel : Int?
            if (savedStateHandle.contains("currentLevel")) {
                __currentLevel = savedStateHandle["currentLevel"]
                // A key that is present but holds null is rejected on its own, since the Int field
                // cannot hold null.
                if (__currentLevel == null) {
                    throw IllegalArgumentException("Argument \"currentLevel\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"currentLevel\" is missing and does not have an android:defaultValue")
            }
            return ProfileChangeDifficultyFragmentArgs(__currentLevel)
        }
    }
}
