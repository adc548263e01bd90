/*
 * Carries the billing screen's one boolean navigation argument, whether the close icon is shown,
 * and converts it to and from a Bundle or a SavedStateHandle under the key "closeIconVisibility".
 * Both read paths fall back to true when the key is absent.
 */
package com.fensanix.kegel.screens.main.billing.standardbilling.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class BillingFragmentArgs(
    val closeIconVisibility: Boolean = true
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
        result.set("closeIconVisibility", this.closeIconVisibility)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BillingFragmentArgs {
            bundle.classLoader = BillingFragmentArgs::class.java.classLoader
            val __closeIconVisibility : Boolean
            // The key check is needed because Bundle.getBoolean returns false for a missing key,
            // which would override the default of true.
            if (bundle.containsKey("closeIconVisibility")) {
                __closeIconVisibility = bundle.getBoolean("closeIconVisibility")
            } else {
                __closeIconVisibility = true
            }
            return BillingFragmentArgs(__closeIconVisibility)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BillingFragmentArgs {
            val __closeIconVisibility : Boolean?
            if (savedStateHandle.contains("closeIconVisibility")) {
                __closeIconVisibility = savedStateHandle["closeIconVisibility"]
                // The handle stores untyped values, so a key that is present but holds null throws
                // instead of falling back to true.
                if (__closeIconVisibility == null) {
                    throw IllegalArgumentException("Argument \"closeIconVisibility\" of type boolean does not support null values")
                }
            } else {
                __closeIconVisibility = true
            }
            return BillingFragmentArgs(__closeIconVisibility)
        }
    }
}
