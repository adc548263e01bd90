/*
 * Carries the three navigation arguments of the comment-difficulty screen and converts them to and
 * from a Bundle or a SavedStateHandle under the same string keys. In both readers, isIncreased and
 * feedback are required, and previousDifficultyLevel falls back to 0 when its key is absent. Both
 * writers store all three keys, so a round trip through either pair returns an equal object. The
 * readers differ on null values: the Bundle path can only detect a null feedback, while the
 * SavedStateHandle path rejects a null under any key that is present.
 */
package com.fensanix.kegel.screens.main.difficulty

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CommentDifficultyFragmentArgs(
    val isIncreased: Boolean,
    val feedback: String,
    val previousDifficultyLevel: Int = 0
) : NavArgs {
    /**
     * Every field is written, including a previousDifficultyLevel of 0, so values built here never
     * reach the readers' default branch.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isIncreased", this.isIncreased)
        result.putInt("previousDifficultyLevel", this.previousDifficultyLevel)
        result.putString("feedback", this.feedback)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("isIncreased", this.isIncreased)
        result.set("previousDifficultyLevel", this.previousDifficultyLevel)
        result.set("feedback", this.feedback)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CommentDifficultyFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.setClassLoader(CommentDifficultyFragmentArgs::class.java.classLoader)
            val __isIncreased : Boolean
            // A missing isIncreased key is fatal. If the key holds a non-boolean value, getBoolean
            // returns false instead of failing.
            if (bundle.containsKey("isIncreased")) {
                __isIncreased = bundle.getBoolean("isIncreased")
            } else {
                throw IllegalArgumentException("Required argument \"isIncreased\" is missing and does not have an android:defaultValue")
            }
            val __previousDifficultyLevel : Int
            // Example: a bundle holding only isIncreased=true and feedback "ok" yields
            // previousDifficultyLevel 0.
            if (bundle.containsKey("previousDifficultyLevel")) {
                __previousDifficultyLevel = bundle.getInt("previousDifficultyLevel")
            } else {
                __previousDifficultyLevel = 0
            }
            val __feedback : String?
            if (bundle.containsKey("feedback")) {
                __feedback = bundle.getString("feedback")
                // getString returns null both for a stored null and for a value of another type,
                // and both cases are rejected here.
                if (__feedback == null) {
                    throw IllegalArgumentException("Argument \"feedback\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"feedback\" is missing and does not have an android:defaultValue")
            }
            return CommentDifficultyFragmentArgs(__isIncreased, __feedback, __previousDifficultyLevel)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                CommentDifficultyFragmentArgs {
            val __isIncreased : Boolean?
            if (savedStateHandle.contains("isIncreased")) {
                // get returns null when the key maps to null, so a key that is present but null
                // throws instead of becoming false.
                __isIncreased = savedStateHandle["isIncreased"]
                if (__isIncreased == null) {
                    throw IllegalArgumentException("Argument \"isIncreased\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isIncreased\" is missing and does not have an android:defaultValue")
            }
            val __previousDifficultyLevel : Int?
            if (savedStateHandle.contains("previousDifficultyLevel")) {
                __previousDifficultyLevel = savedStateHandle["previousDifficultyLevel"]
                // Unlike the Bundle reader, a stored null here throws instead of becoming 0. Only
                // an absent key gives 0.
                if (__previousDifficultyLevel == null) {
                    throw IllegalArgumentException("Argument \"previousDifficultyLevel\" of type integer does not support null values")
                }
            } else {
                __previousDifficultyLevel = 0
            }
            val __feedback : String?
            if (savedStateHandle.contains("feedback")) {
                __feedback = savedStateHandle["feedback"]
                if (__feedback == null) {
                    throw IllegalArgumentException("Argument \"feedback\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"feedback\" is missing and does not have an android:defaultValue")
            }
            return CommentDifficultyFragmentArgs(__isIncreased, __feedback,
                    __previousDifficultyLevel)
        }
    }
}
