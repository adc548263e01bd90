/*
 * Holds the dialog's single required boolean argument, isTransitionEnabled, and converts it to and
 * from a Bundle or a SavedStateHandle under the same key. Both readers throw
 * IllegalArgumentException when the key is missing, since it has no default.
 */
package com.fensanix.kegel.screens.main.gift

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ChooseGiftDialogArgs(
    public val isTransitionEnabled: Boolean
) : NavArgs {
    public fun toBundle(): Bundle {
        val result = Bundle()
        // The key must match the one read by fromBundle and fromSavedStateHandle.
        result.putBoolean("isTransitionEnabled", this.isTransitionEnabled)
        return result
    }

    public fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("isTransitionEnabled", this.isTransitionEnabled)
        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): ChooseGiftDialogArgs {
            // Sets this class's loader on the bundle before any value is read from it.
            bundle.setClassLoader(ChooseGiftDialogArgs::class.java.classLoader)
            val __isTransitionEnabled : Boolean
            // containsKey is checked first because getBoolean would return false for a missing key
            // and hide the absence.
            if (bundle.containsKey("isTransitionEnabled")) {
                __isTransitionEnabled = bundle.getBoolean("isTransitionEnabled")
            } else {
                throw IllegalArgumentException("Required argument \"isTransitionEnabled\" is missing and does not have an android:defaultValue")
            }
            return ChooseGiftDialogArgs(__isTransitionEnabled)
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ChooseGiftDialogArgs {
            val __isTransitionEnabled : Boolean?
            if (savedStateHandle.contains("isTransitionEnabled")) {
                // The value is read as a nullable Boolean, so a key that is present but null is
                // rejected separately from a missing key.
                __isTransitionEnabled = savedStateHandle["isTransitionEnabled"]
                if (__isTransitionEnabled == null) {
                    throw IllegalArgumentException("Argument \"isTransitionEnabled\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isTransitionEnabled\" is missing and does not have an android:defaultValue")
            }
            return ChooseGiftDialogArgs(__isTransitionEnabled)
        }
    }
}
