/*
 * Carries the single integer meditationId to the rating screen and converts it to and from a
 * Bundle or a SavedStateHandle under the key "meditationId". Both readers throw
 * IllegalArgumentException when the key is absent, so callers must always pass the argument. Both
 * writers build a new container that holds only that one entry.
 */
package com.fensanix.kegel.feature.meditations.rate.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MeditationRateFragmentArgs(
    val meditationId: Int
) : NavArgs {
    @Suppress("CanBeVal", "UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MeditationRateFragmentArgs {
            bundle.classLoader = MeditationRateFragmentArgs::class.java.classLoader
            val __meditationId : Int
            // The containsKey check matters because getInt returns 0 for a missing key, and that 0
            // would otherwise pass as a valid id.
            if (bundle.containsKey("meditationId")) {
                __meditationId = bundle.getInt("meditationId")
            } else {
                throw IllegalArgumentException("Required argument \"meditationId\" is missing and does not have an android:defaultValue")
            }
            return MeditationRateFragmentArgs(__meditationId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                MeditationRateFragmentArgs {
            val __meditationId : Int?
            if (savedStateHandle.contains("meditationId")) {
                __meditationId = savedStateHandle["meditationId"]
                // The handle holds boxed values, so a key that is present but mapped to null is
                // rejected before it reaches the non-null Int property.
                if (__meditationId == null) {
                    throw IllegalArgumentException("Argument \"meditationId\" of type integer does " +
                            "not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"meditationId\" is missing and " +
                        "does not have an android:defaultValue")
            }
            return MeditationRateFragmentArgs(__meditationId)
        }
    }

    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putInt("meditationId", this.meditationId)
        return __result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        __result["meditationId"] = this.meditationId
        return __result
    }
}
