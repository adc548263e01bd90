package com.fensanix.kegel.feature.meditations.feedback.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MeditationFeedbackFragmentArgs(
    val rate: Int,
    val meditationName: String,
) : NavArgs {
    @Suppress("CyclomaticComplexMethod")
    public fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("rate", this.rate)
        result.putString("meditationName", this.meditationName)
        return result
    }

    @Suppress("CyclomaticComplexMethod")
    public fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("rate", this.rate)
        result.set("meditationName", this.meditationName)
        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): MeditationFeedbackFragmentArgs {
            bundle.classLoader = MeditationFeedbackFragmentArgs::class.java.classLoader
            val __rate : Int
            if (bundle.containsKey("rate")) {
                __rate = bundle.getInt("rate")
            } else {
                throw IllegalArgumentException("Required argument \"rate\" is missing and does not have an android:defaultValue")
            }
            val __meditationName : String?
            if (bundle.containsKey("meditationName")) {
                __meditationName = bundle.getString("meditationName")
                if (__meditationName == null) {
                    throw IllegalArgumentException("Argument \"meditationName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"meditationName\" is missing and does not have an android:defaultValue")
            }
            return MeditationFeedbackFragmentArgs(__rate, __meditationName)
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MeditationFeedbackFragmentArgs {
            val __rate : Int?
            if (savedStateHandle.contains("rate")) {
                __rate = savedStateHandle["rate"]
                if (__rate == null) {
                    throw IllegalArgumentException("Argument \"rate\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"rate\" is missing and does not have an android:defaultValue")
            }
            val __meditationName : String?
            if (savedStateHandle.contains("meditationName")) {
                __meditationName = savedStateHandle["meditationName"]
                if (__meditationName == null) {
                    throw IllegalArgumentException("Argument \"meditationName\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"meditationName\" is missing and does not have an android:defaultValue")
            }
            return MeditationFeedbackFragmentArgs(__rate, __meditationName)
        }
    }
}
