/*
 * Holds the single integer navigation argument "rate" and converts it to and from a Bundle or a
 * SavedStateHandle under the key "rate". Both readers fall back to 0 when the key is absent.
 */
package com.fensanix.kegel.stretching.feedback.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class StretchingFeedbackFragmentArgs(
    val rate: Int = 0
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("rate", this.rate)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("rate", this.rate)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StretchingFeedbackFragmentArgs {
            // Sets the class loader on the bundle before any value is read from it.
            bundle.classLoader = StretchingFeedbackFragmentArgs::class.java.classLoader
            val __rate : Int
            // A missing key gives the default rate 0 instead of an error.
            if (bundle.containsKey("rate")) {
                __rate = bundle.getInt("rate")
            } else {
                __rate = 0
            }
            return StretchingFeedbackFragmentArgs(__rate)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                StretchingFeedbackFragmentArgs {
            val __rate : Int?
            if (savedStateHandle.contains("rate")) {
                __rate = savedStateHandle["rate"]
                // A key that is present but null is rejected, unlike a missing key, which falls
                // back to 0.
                if (__rate == null) {
                    throw IllegalArgumentException("Argument \"rate\" of type integer does not support null values")
                }
            } else {
                __rate = 0
            }
            return StretchingFeedbackFragmentArgs(__rate)
        }
    }
}
