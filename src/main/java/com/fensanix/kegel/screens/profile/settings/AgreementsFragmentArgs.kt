/*
 * Converts the single required integer argument agreementType between a typed value and either a
 * Bundle or a SavedStateHandle. The writers and readers all use the key "agreementType", so that
 * string must match in all four places. Both readers throw IllegalArgumentException when the key
 * is absent.
 */
package com.fensanix.kegel.screens.profile.settings

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AgreementsFragmentArgs(
    val agreementType: Int
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("agreementType", this.agreementType)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("agreementType", this.agreementType)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AgreementsFragmentArgs {
            bundle.classLoader = AgreementsFragmentArgs::class.java.classLoader
            val __agreementType : Int
            // Presence is checked first because getInt returns 0 for a missing key, which could
            // not be told apart from a real 0.
            if (bundle.containsKey("agreementType")) {
                __agreementType = bundle.getInt("agreementType")
            } else {
                throw IllegalArgumentException("Required argument \"agreementType\" is missing and does not have an android:defaultValue")
            }
            return AgreementsFragmentArgs(__agreementType)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                AgreementsFragmentArgs {
            // This is nullable because the handle holds untyped values. A key that is present but
            // null is rejected rather than defaulted.
            val __agreementType : Int?
            if (savedStateHandle.contains("agreementType")) {
                __agreementType = savedStateHandle["agreementType"]
                if (__agreementType == null) {
                    throw IllegalArgumentException("Argument \"agreementType\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"agreementType\" is missing and does not have an android:defaultValue")
            }
            return AgreementsFragmentArgs(__agreementType)
        }
    }
}
