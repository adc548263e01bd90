/*
 * Holds the navigation arguments for the proof screen and converts them to and from a Bundle and a
 * SavedStateHandle. proofType is required and is stored under the key "proofType". It is written
 * as Parcelable or as Serializable, chosen by checking Proof's class at runtime. isBackActive
 * falls back to true whenever it is absent. The writers and readers share the same key strings,
 * and a reader given a container without "proofType" throws IllegalArgumentException.
 */
package com.fensanix.kegel.screens.onboarding

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * isBackActive defaults to true here and in both readers, so leaving it out enables back
 * navigation.
 */
data class ProofFragmentArgs(
    val proofType: Proof,
    val isBackActive: Boolean = true,
) : NavArgs {
    @Suppress("CyclomaticComplexMethod")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The branch depends only on Proof's class, not on the value. Parcelable is checked first,
        // so a type that implements both interfaces is written as Parcelable. If Proof is an enum,
        // it takes the Serializable branch, because Kotlin enums extend java.lang.Enum, which is
        // Serializable.
        if (Parcelable::class.java.isAssignableFrom(Proof::class.java)) {
            result.putParcelable("proofType", this.proofType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Proof::class.java)) {
            result.putSerializable("proofType", this.proofType as Serializable)
        } else {
            // This is reached only when Proof implements neither interface, and because the check
            // is on the class, it then fails for every instance.
            throw UnsupportedOperationException(
                Proof::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        result.putBoolean("isBackActive", this.isBackActive)
        return result
    }

    @Suppress("CyclomaticComplexMethod")
    fun toSavedStateHandle(): SavedStateHandle {
        // This mirrors toBundle, with the same keys and the same Parcelable-first choice.
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Proof::class.java)) {
            result.set("proofType", this.proofType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Proof::class.java)) {
            result.set("proofType", this.proofType as Serializable)
        } else {
            throw UnsupportedOperationException(
                Proof::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        result.set("isBackActive", this.isBackActive)
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("CyclomaticComplexMethod")
        fun fromBundle(bundle: Bundle): ProofFragmentArgs {
            // Sets the class loader so that a Parcelable or Serializable proofType can be
            // unmarshalled with this app's classes.
            bundle.setClassLoader(ProofFragmentArgs::class.java.classLoader)
            val __proofType : Proof?
            if (bundle.containsKey("proofType")) {
                if (Parcelable::class.java.isAssignableFrom(Proof::class.java) ||
                    Serializable::class.java.isAssignableFrom(Proof::class.java)
                ) {
                    // Bundle.get returns whatever was stored, and the cast throws
                    // ClassCastException if the key holds a value of another type.
                    __proofType = bundle.get("proofType") as Proof?
                } else {
                    throw UnsupportedOperationException(
                        Proof::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A key that is present but holds null is rejected just like a missing key, though
                // with a different message.
                if (__proofType == null) {
                    throw IllegalArgumentException("Argument \"proofType\" is marked as non-null " +
                        "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"proofType\" is missing and " +
                    "does not have an android:defaultValue")
            }
            val __isBackActive : Boolean
            if (bundle.containsKey("isBackActive")) {
                // getBoolean returns false when the key maps to null or to a non-boolean value, so
                // such a value reads as false here rather than failing.
                __isBackActive = bundle.getBoolean("isBackActive")
            } else {
                __isBackActive = true
            }
            return ProofFragmentArgs(__proofType, __isBackActive)
        }

        @JvmStatic
        @Suppress("CyclomaticComplexMethod")
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProofFragmentArgs {
            val __proofType : Proof?
            if (savedStateHandle.contains("proofType")) {
                if (Parcelable::class.java.isAssignableFrom(Proof::class.java) ||
                    Serializable::class.java.isAssignableFrom(Proof::class.java)
                ) {
                    __proofType = savedStateHandle.get<Proof?>("proofType")
                } else {
                    throw UnsupportedOperationException(
                        Proof::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (__proofType == null) {
                    throw IllegalArgumentException("Argument \"proofType\" is marked as non-null " +
                        "but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"proofType\" is missing and " +
                    "does not have an android:defaultValue")
            }
            val __isBackActive : Boolean?
            if (savedStateHandle.contains("isBackActive")) {
                __isBackActive = savedStateHandle.get<Boolean?>("isBackActive")
                // Unlike fromBundle, this rejects a stored null for isBackActive instead of
                // reading it as false.
                if (__isBackActive == null) {
                    throw IllegalArgumentException("Argument \"isBackActive\" of type boolean " +
                        "does not support null values")
                }
            } else {
                // This matches the constructor default and fromBundle, so a missing key means back
                // navigation is enabled.
                __isBackActive = true
            }
            return ProofFragmentArgs(__proofType, __isBackActive)
        }
    }
}
