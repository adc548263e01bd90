/*
 * Carries the one required navigation argument, meditationId, either in a Bundle or in a
 * SavedStateHandle, always under the key "meditationId". Each writer has a matching reader, so an
 * id written by one comes back unchanged through the other. The readers throw
 * IllegalArgumentException rather than falling back to a default when the key is absent.
 */
package com.fensanix.kegel.feature.meditations.meditation.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MeditationFragmentArgs(
    val meditationId: Int,
) : NavArgs {

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("meditationId", this.meditationId)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["meditationId"] = this.meditationId
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MeditationFragmentArgs {
            bundle.setClassLoader(MeditationFragmentArgs::class.java.classLoader)
            val __meditationId : Int
            // The key is checked first because getInt returns 0 for a missing key, and that would
            // look the same as a real id of 0.
            if (bundle.containsKey("meditationId")) {
                __meditationId = bundle.getInt("meditationId")
            } else {
                throw IllegalArgumentException("Required argument \"meditationId\" is missing and does not have an android:defaultValue")
            }
            return MeditationFragmentArgs(__meditationId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MeditationFragmentArgs {
            val __meditationId : Int?
            if (savedStateHandle.contains("meditationId")) {
                __meditationId = savedStateHandle["meditationId"]
                // A handle can hold the key with a null value, which an Int id cannot take, so
                // this case is rejected separately from a missing key.
                if (__meditationId == null) {
                    throw IllegalArgumentException("Argument \"meditationId\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"meditationId\" is missing and does not have an android:defaultValue")
            }
            return MeditationFragmentArgs(__meditationId)
        }
    }
}
