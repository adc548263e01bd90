/*
 * Carries the one required boolean that decides whether the dark billing screen shows its close
 * icon, and moves it to and from a Bundle or a SavedStateHandle under the same
 * "closeIconVisibility" key. The sender builds the object and calls toBundle or
 * toSavedStateHandle. The receiving screen rebuilds it with fromBundle or fromSavedStateHandle,
 * and both readers throw IllegalArgumentException when the key is absent, because no default value
 * exists.
 */
package com.fensanix.kegel.screens.main.billing.darkBilling.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class DarkBillingFragmentArgs(
    val closeIconVisibility: Boolean
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("closeIconVisibility", this.closeIconVisibility)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["closeIconVisibility"] = this.closeIconVisibility
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DarkBillingFragmentArgs {
            bundle.classLoader = DarkBillingFragmentArgs::class.java.classLoader
            val __closeIconVisibility : Boolean
            // The key check matters because getBoolean returns false for an absent key, so without
            // it a missing argument would quietly read as a hidden close icon.
            if (bundle.containsKey("closeIconVisibility")) {
                __closeIconVisibility = bundle.getBoolean("closeIconVisibility")
            } else {
                throw IllegalArgumentException("Required argument \"closeIconVisibility\" is missing and does not have an android:defaultValue")
            }
            return DarkBillingFragmentArgs(__closeIconVisibility)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                DarkBillingFragmentArgs {
            val __closeIconVisibility : Boolean?
            if (savedStateHandle.contains("closeIconVisibility")) {
                // The value is read as a nullable Boolean, because a SavedStateHandle can hold the
                // key with a null value. Such a null is rejected next, since the constructor takes
                // a non-null Boolean.
                __closeIconVisibility = savedStateHandle["closeIconVisibility"]
                if (__closeIconVisibility == null) {
                    throw IllegalArgumentException("Argument \"closeIconVisibility\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"closeIconVisibility\" is missing and does not have an android:defaultValue")
            }
            return DarkBillingFragmentArgs(__closeIconVisibility)
        }
    }
}
