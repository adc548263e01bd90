/*
 * Holds the single navigation argument of the hybrid dark billing screen and converts it to and
 * from a Bundle or a SavedStateHandle under the key closeIconVisibility.
 */
package com.fensanix.kegel.screens.main.hybridbilling

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class HybridDarkBillingFragmentArgs(
    val closeIconVisibility: Boolean,
) : NavArgs {

    /**
     * toBundle followed by fromBundle gives back an equal instance, for example true stays true,
     * because both sides use the same key.
     */
    @Suppress("unused", "DEPRECATION")
    fun toBundle(): Bundle {
        return Bundle().apply {
            putBoolean("closeIconVisibility", closeIconVisibility)
        }
    }

    @Suppress("unused")
    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().apply {
        set("closeIconVisibility", closeIconVisibility)
    }

    companion object {

        @Suppress("unused", "DEPRECATION")
        @JvmStatic
        fun fromBundle(bundle: Bundle): HybridDarkBillingFragmentArgs {
            // This sets the class loader on the caller's bundle itself, before any key is read.
            bundle.classLoader = HybridDarkBillingFragmentArgs::class.java.classLoader
            // The key must be present, because getBoolean alone would quietly return false for a
            // missing key; absence is reported as an IllegalArgumentException instead.
            val closeIconVisibility = if (
                bundle.containsKey("closeIconVisibility")
            ) {
                bundle.getBoolean("closeIconVisibility")
            } else {
                throw IllegalArgumentException(
                    "Required argument \"closeIconVisibility\" " +
                            "is missing and does not have an android:defaultValue"
                )
            }
            return HybridDarkBillingFragmentArgs(closeIconVisibility)
        }

        @Suppress("unused")
        @JvmStatic
        fun fromSavedStateHandle(
            savedStateHandle: SavedStateHandle
        ): HybridDarkBillingFragmentArgs {
            // Two failures are kept apart here: an absent key, and a key that is present but holds
            // null, which the non-null Boolean field cannot take.
            val closeIconVisibility: Boolean =
                if (savedStateHandle.contains("closeIconVisibility")) {
                    savedStateHandle.get<Boolean>("closeIconVisibility")
                        ?: throw IllegalArgumentException(
                            "Argument \"closeIconVisibility\" " +
                                    "of type boolean does not support null values"
                        )
                } else {
                    throw IllegalArgumentException(
                        "Required argument \"closeIconVisibility\" " +
                                "is missing and does not have an android:defaultValue"
                    )
                }
            return HybridDarkBillingFragmentArgs(closeIconVisibility)
        }
    }
}
