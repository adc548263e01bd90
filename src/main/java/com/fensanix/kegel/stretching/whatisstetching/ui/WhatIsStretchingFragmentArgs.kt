/*
 * Carries the one required navigationSource argument for the what-is-stretching screen and
 * converts it to and from a Bundle or a SavedStateHandle under the key "navigationSource". The
 * writers choose Parcelable or Serializable storage by checking the declared argument type, not
 * the runtime value, so every call takes the same branch. The readers check that the key exists,
 * that the type can be stored and that the stored value is non-null, and throw otherwise. A round
 * trip through toBundle and fromBundle, or toSavedStateHandle and fromSavedStateHandle, yields an
 * equal instance because this is a data class.
 */
package com.fensanix.kegel.stretching.whatisstetching.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.fensanix.kegel.stretching.whatisstetching.presentation.model.StretchingHowItWorksNavigationSource
import java.io.Serializable

data class WhatIsStretchingFragmentArgs(
    val navigationSource: StretchingHowItWorksNavigationSource
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both interfaces is written with
        // putParcelable. Every Java enum implements Serializable, which is why the error message
        // accepts enums and why an enum would take the second branch.
        if (Parcelable::class.java.isAssignableFrom(StretchingHowItWorksNavigationSource::class.java)) {
            result.putParcelable("navigationSource", this.navigationSource as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(StretchingHowItWorksNavigationSource::class.java)) {
            result.putSerializable("navigationSource", this.navigationSource as Serializable)
        } else {
            throw UnsupportedOperationException(
                StretchingHowItWorksNavigationSource::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    /**
     * Mirrors toBundle with the same type checks and key, so state saved here can be read back by
     * fromSavedStateHandle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(StretchingHowItWorksNavigationSource::class.java)) {
            result.set("navigationSource", this.navigationSource as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(StretchingHowItWorksNavigationSource::class.java)) {
            result.set("navigationSource", this.navigationSource as Serializable)
        } else {
            throw UnsupportedOperationException(
                StretchingHowItWorksNavigationSource::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WhatIsStretchingFragmentArgs {
            // Sets the class loader before any read so that a Parcelable value of an app class can
            // be unmarshalled.
            bundle.classLoader = WhatIsStretchingFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("navigationSource")) {
                throw IllegalArgumentException(
                    "Required argument \"navigationSource\" is missing and does not have an android:defaultValue"
                )
            }
            // Runs after the key check but before reading, so a missing key is reported ahead of
            // an unsupported type.
            if (!Parcelable::class.java.isAssignableFrom(StretchingHowItWorksNavigationSource::class.java) &&
                !Serializable::class.java.isAssignableFrom(StretchingHowItWorksNavigationSource::class.java)
            ) {
                throw UnsupportedOperationException(
                    StretchingHowItWorksNavigationSource::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // The cast is to the nullable type, so a stored null reaches the elvis throw, while a
            // value of another type fails the cast with ClassCastException.
            val navigationSource =
                bundle.get("navigationSource") as StretchingHowItWorksNavigationSource?
                    ?: throw IllegalArgumentException(
                        "Argument \"navigationSource\" is marked as non-null but was passed a null value."
                    )
            return WhatIsStretchingFragmentArgs(navigationSource)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WhatIsStretchingFragmentArgs {
            if (!savedStateHandle.contains("navigationSource")) {
                throw IllegalArgumentException(
                    "Required argument \"navigationSource\" is missing and does not have an android:defaultValue"
                )
            }
            if (!Parcelable::class.java.isAssignableFrom(StretchingHowItWorksNavigationSource::class.java) &&
                !Serializable::class.java.isAssignableFrom(StretchingHowItWorksNavigationSource::class.java)
            ) {
                throw UnsupportedOperationException(
                    StretchingHowItWorksNavigationSource::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // Applies the same missing, unsupported and null checks as fromBundle, but needs no
            // class loader setup.
            val navigationSource =
                savedStateHandle.get<StretchingHowItWorksNavigationSource>("navigationSource")
                    ?: throw IllegalArgumentException(
                        "Argument \"navigationSource\" is marked as non-null but was passed a null value"
                    )
            return WhatIsStretchingFragmentArgs(navigationSource)
        }
    }
}
