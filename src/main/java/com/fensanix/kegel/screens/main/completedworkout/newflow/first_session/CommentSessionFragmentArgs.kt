/*
 * Carries the arguments of the comment-session screen: a required rate and a sessionNumber that
 * defaults to 0. toBundle and toSavedStateHandle write both values under the keys "sessionNumber"
 * and "rate", and the companion readers read them back under the same keys, so the key strings
 * must match on both sides. If rate is missing, either reader throws IllegalArgumentException,
 * while a missing sessionNumber falls back to 0.
 */
package com.fensanix.kegel.screens.main.completedworkout.newflow.first_session

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CommentSessionFragmentArgs(
    val rate: Int,
    val sessionNumber: Int = 0
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("sessionNumber", this.sessionNumber)
        result.putInt("rate", this.rate)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("sessionNumber", this.sessionNumber)
        result.set("rate", this.rate)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CommentSessionFragmentArgs {
            // Points the bundle at this class's class loader before any value is read from it.
            bundle.classLoader = CommentSessionFragmentArgs::class.java.classLoader
            // An absent key gives 0, the same default as the constructor, so a bundle holding only
            // "rate" = 4 yields rate 4 and sessionNumber 0.
            val sessionNumber = if (bundle.containsKey("sessionNumber")) {
                bundle.getInt("sessionNumber")
            } else {
                0
            }

            if (bundle.containsKey("rate")) {
                val rate = bundle.getInt("rate")
                return CommentSessionFragmentArgs(rate, sessionNumber)
            } else {
                throw IllegalArgumentException("Required argument \"rate\" is missing and does not have an android:defaultValue")
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CommentSessionFragmentArgs {
            // Only an absent key falls back to 0 here; a key that is present but holds null is
            // rejected instead.
            val sessionNumber: Int = if (savedStateHandle.contains("sessionNumber")) {
                val storedSessionNumber = savedStateHandle.get<Int>("sessionNumber")

                if (storedSessionNumber == null) {
                    throw IllegalArgumentException("Argument \"sessionNumber\" of type integer does not support null values")
                }

                storedSessionNumber
            } else {
                0
            }

            if (savedStateHandle.contains("rate")) {
                // A stored null for rate throws, because the field is a non-null Int.
                val rate = savedStateHandle.get<Int>("rate")
                        ?: throw IllegalArgumentException("Argument \"rate\" of type integer does not support null values")
                return CommentSessionFragmentArgs(rate, sessionNumber)
            } else {
                throw IllegalArgumentException("Required argument \"rate\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
