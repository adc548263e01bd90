/*
 * Holds the one required agreementType navigation argument for the agreements screen and converts
 * it to and from a Bundle or a SavedStateHandle. The two writers store the value under the
 * "agreementType" key, and the two companion readers look it up under that same key, so the string
 * must stay identical in all four methods. Each method first checks at runtime whether
 * AgreementsTypeArg is Parcelable or Serializable and throws UnsupportedOperationException if it
 * is neither. The readers also throw IllegalArgumentException when the key is absent or holds
 * null.
 */
package com.fensanix.kegel.screens.profile.settings.agreements.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.fensanix.kegel.core.agreements.common.model.AgreementsTypeArg
import java.io.Serializable

data class AgreementsFragmentArgs(
    val agreementType: AgreementsTypeArg,
) : NavArgs {
    fun toBundle(): Bundle =
        Bundle().apply {
            // The check is made on the AgreementsTypeArg class, not on the instance, and
            // Parcelable is tried first, so a type that implements both interfaces is written with
            // putParcelable.
            if (Parcelable::class.java.isAssignableFrom(AgreementsTypeArg::class.java)) {
                putParcelable("agreementType", agreementType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(AgreementsTypeArg::class.java)) {
                putSerializable("agreementType", agreementType as Serializable)
            } else {
                throw UnsupportedOperationException("${AgreementsTypeArg::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
        }

    fun toSavedStateHandle(): SavedStateHandle =
        SavedStateHandle()
            .apply {
                if (Parcelable::class.java.isAssignableFrom(AgreementsTypeArg::class.java)) {
                    set("agreementType", agreementType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AgreementsTypeArg::class.java)) {
                    set("agreementType", agreementType as Serializable)
                } else {
                    throw UnsupportedOperationException("${AgreementsTypeArg::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AgreementsFragmentArgs {
            // Setting the class loader before reading lets the Bundle unparcel AgreementsTypeArg
            // with this app's classes rather than a default loader.
            bundle.classLoader = AgreementsFragmentArgs::class.java.classLoader
            val __agreementType: AgreementsTypeArg?
            if (bundle.containsKey("agreementType")) {
                if (Parcelable::class.java.isAssignableFrom(AgreementsTypeArg::class.java) ||
                    Serializable::class.java.isAssignableFrom(AgreementsTypeArg::class.java)
                ) {
                    // The cast is to a nullable type, so a stored null gets through here and the
                    // check below reports it with a clear message.
                    __agreementType = bundle.get("agreementType") as AgreementsTypeArg?
                } else {
                    throw UnsupportedOperationException("${AgreementsTypeArg::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__agreementType == null) {
                    throw IllegalArgumentException("Argument \"agreementType\" is marked as non-null but was passed a null value.")
                }
            } else {
                // The argument has no default value, so a Bundle without the key is rejected
                // instead of falling back to some value.
                throw IllegalArgumentException("Required argument \"agreementType\" is missing and does not have an android:defaultValue")
            }
            return AgreementsFragmentArgs(__agreementType)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AgreementsFragmentArgs {
            val __agreementType: AgreementsTypeArg?
            if (savedStateHandle.contains("agreementType")) {
                if (Parcelable::class.java.isAssignableFrom(AgreementsTypeArg::class.java) ||
                    Serializable::class.java.isAssignableFrom(AgreementsTypeArg::class.java)
                ) {
                    // contains has already confirmed the key, so a null result here can only be an
                    // explicitly stored null.
                    __agreementType = savedStateHandle.get<AgreementsTypeArg?>("agreementType")
                } else {
                    throw UnsupportedOperationException("${AgreementsTypeArg::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__agreementType == null) {
                    throw IllegalArgumentException("Argument \"agreementType\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"agreementType\" is missing and does not have an android:defaultValue")
            }
            // __agreementType is known to be non-null here because both of the earlier branches
            // that would leave it null throw.
            return AgreementsFragmentArgs(__agreementType)
        }
    }
}
