/*
 * Carries the one required screenType navigation argument for the no-Wi-Fi screen and moves it in
 * and out of a Bundle or a SavedStateHandle under the key "screenType". The two companion
 * factories read the value back. They reject a missing key, a null value, or an argument type that
 * is neither Parcelable nor Serializable. The two instance methods write the value, trying
 * Parcelable storage first and Serializable second. Reading and writing must use the same key
 * string for a round trip to succeed.
 */
package com.fensanix.kegel.screens.no_wifi

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class NoWifiFragmentArgs(
    val screenType: NoWifiAction
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): NoWifiFragmentArgs {
            // The bundle's class loader is set before any read so that a Parcelable NoWifiAction
            // can be unmarshalled with the app's own classes.
            bundle.classLoader = NoWifiFragmentArgs::class.java.classLoader
            val __screenType: NoWifiAction?
            if (!bundle.containsKey("screenType")) {
                throw IllegalArgumentException("Required argument \"screenType\" is missing and does not have an android:defaultValue")
            }
            // The check runs on the class, not on the value. An enum passes because Java enums are
            // Serializable.
            if (!Parcelable::class.java.isAssignableFrom(NoWifiAction::class.java) &&
                !Serializable::class.java.isAssignableFrom(NoWifiAction::class.java)
            ) {
                throw UnsupportedOperationException(NoWifiAction::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The untyped get is cast directly, so a value of another type stored under the key
            // throws ClassCastException instead of IllegalArgumentException.
            __screenType = bundle.get("screenType") as NoWifiAction?
            if (__screenType == null) {
                throw IllegalArgumentException("Argument \"screenType\" is marked as non-null but was passed a null value.")
            }
            return NoWifiFragmentArgs(__screenType)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NoWifiFragmentArgs {
            val __screenType: NoWifiAction?
            if (savedStateHandle.contains("screenType")) {
                if (!Parcelable::class.java.isAssignableFrom(NoWifiAction::class.java) &&
                    !Serializable::class.java.isAssignableFrom(NoWifiAction::class.java)
                ) {
                    throw UnsupportedOperationException(NoWifiAction::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The type is inferred from the declared NoWifiAction? variable, and a stored null
                // falls through to the null check below.
                __screenType = savedStateHandle["screenType"]
                if (__screenType == null) {
                    throw IllegalArgumentException("Argument \"screenType\" is marked as non-null but was passed a null" +
                            " value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"screenType\" is missing and does not have an android:defaultValue")
            }
            return NoWifiFragmentArgs(__screenType)
        }
    }

    fun toBundle(): Bundle {
        val __result = Bundle()
        // Parcelable is tested first, so a type implementing both interfaces is written with
        // putParcelable, while an enum takes the Serializable branch.
        if (Parcelable::class.java.isAssignableFrom(NoWifiAction::class.java)) {
            __result.putParcelable("screenType", this.screenType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NoWifiAction::class.java)) {
            __result.putSerializable("screenType", this.screenType as Serializable)
        } else {
            throw UnsupportedOperationException(NoWifiAction::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return __result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        // The returned handle is new and holds only this single entry.
        val __result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(NoWifiAction::class.java)) {
            __result["screenType"] = this.screenType as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(NoWifiAction::class.java)) {
            __result["screenType"] = this.screenType as Serializable
        } else {
            throw UnsupportedOperationException(NoWifiAction::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return __result
    }
}
