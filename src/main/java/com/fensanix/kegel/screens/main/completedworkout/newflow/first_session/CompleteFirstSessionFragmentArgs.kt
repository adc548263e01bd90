/*
 * Holds the two required arguments of the first-session completion screen, currentSessionNumber
 * and isNeedRateSession, and converts them to and from Bundle and SavedStateHandle under matching
 * string keys. Neither value has a default. Both readers check currentSessionNumber first and then
 * isNeedRateSession, throwing IllegalArgumentException that names the missing key. The
 * SavedStateHandle reader also rejects a key that is present but holds null.
 */
package com.fensanix.kegel.screens.main.completedworkout.newflow.first_session

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CompleteFirstSessionFragmentArgs(
    val currentSessionNumber: Int,
    val isNeedRateSession: Boolean
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("currentSessionNumber", this.currentSessionNumber)
        result.putBoolean("isNeedRateSession", this.isNeedRateSession)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("currentSessionNumber", this.currentSessionNumber)
        result.set("isNeedRateSession", this.isNeedRateSession)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CompleteFirstSessionFragmentArgs {
            // Points the bundle at this class's class loader before any value is read from it.
            bundle.classLoader = CompleteFirstSessionFragmentArgs::class.java.classLoader
            val currentSessionNumber: Int
            // The checks are nested, so a bundle missing both keys reports currentSessionNumber
            // and never isNeedRateSession.
            if (bundle.containsKey("currentSessionNumber")) {
                // If the key holds a value that is not an Int, Bundle.getInt returns 0 instead of
                // failing.
                currentSessionNumber = bundle.getInt("currentSessionNumber")
                if (bundle.containsKey("isNeedRateSession")) {
                    // Likewise, Bundle.getBoolean returns false when the key holds a value that is
                    // not a Boolean.
                    val isNeedRateSession = bundle.getBoolean("isNeedRateSession")
                    return CompleteFirstSessionFragmentArgs(currentSessionNumber, isNeedRateSession)
                } else {
                    throw IllegalArgumentException("Required argument \"isNeedRateSession\" is missing and does not have an android:defaultValue")
                }
            } else {
                throw IllegalArgumentException("Required argument \"currentSessionNumber\" is missing and does not have an android:defaultValue")
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CompleteFirstSessionFragmentArgs {
            val currentSessionNumber: Int
            if (savedStateHandle.contains("currentSessionNumber")) {
                // get returns null when null was stored under the key; the elvis operator turns
                // that into an exception, since the field is a non-null Int.
                currentSessionNumber = savedStateHandle.get<Int>("currentSessionNumber")
                    ?: throw IllegalArgumentException("Argument \"currentSessionNumber\" of type integer does not support null values")

                if (savedStateHandle.contains("isNeedRateSession")) {
                    val isNeedRateSession = savedStateHandle.get<Boolean>("isNeedRateSession")
                            ?: throw IllegalArgumentException("Argument \"isNeedRateSession\" of type boolean does not support null values")
                    return CompleteFirstSessionFragmentArgs(currentSessionNumber, isNeedRateSession)
                } else {
                    throw IllegalArgumentException("Required argument \"isNeedRateSession\" is missing and does not have an android:defaultValue")
                }
            } else {
                throw IllegalArgumentException("Required argument \"currentSessionNumber\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
