/*
 * Carries the single boolean argument closeIconVisibility and moves it to and from a Bundle or a
 * SavedStateHandle under one string key. The to- methods write what the matching from- factory
 * reads back. Both factories throw IllegalArgumentException when the key is absent, since the
 * argument has no default.
 */
package com.fensanix.kegel.screens.main.billing.hybridbilling.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class HybridDarkBillingFragmentArgs(
    val closeIconVisibility: Boolean
) : NavArgs {
    @Suppress("CanBeVal")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The key must match the one fromBundle reads. Renaming it on only one side makes every
        // round trip fail with the missing-argument error.
        result.putBoolean("closeIconVisibility", this.closeIconVisibility)
        return result
    }

    @Suppress("CanBeVal")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("closeIconVisibility", this.closeIconVisibility)
        return result
    }

    companion object {
        @Suppress("CanBeVal")
        @JvmStatic
        fun fromBundle(bundle: Bundle): HybridDarkBillingFragmentArgs {
            bundle.classLoader = HybridDarkBillingFragmentArgs::class.java.classLoader
            val __closeIconVisibility : Boolean
            // getBoolean returns false for an absent key, so this check is what turns a missing
            // argument into an error instead of a silent false.
            if (bundle.containsKey("closeIconVisibility")) {
                __closeIconVisibility = bundle.getBoolean("closeIconVisibility")
            } else {
                throw IllegalArgumentException("Required argument \"closeIconVisibility\" is missing and does not have an android:defaultValue")
            }
            return HybridDarkBillingFragmentArgs(__closeIconVisibility
            )
        }

        @Suppress("CanBeVal")
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): HybridDarkBillingFragmentArgs {
            val __closeIconVisibility : Boolean?
            if (savedStateHandle.contains("closeIconVisibility")) {
                __closeIconVisibility = savedStateHandle["closeIconVisibility"]
                // A key stored with a null value passes contains, so it is rejected here rather
                // than becoming the non-null Boolean.
                if (__closeIconVisibility == null) {
                    throw IllegalArgumentException("Argument \"closeIconVisibility\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"closeIconVisibility\" is missing and does not have an android:defaultValue")
            }
            return HybridDarkBillingFragmentArgs(__closeIconVisibility
            )
        }
    }
}
