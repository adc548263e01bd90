/*
 * Carries the two navigation arguments for the check-email screen, a sign-in destination and an
 * email address, and converts them to and from a Bundle and a SavedStateHandle under the keys
 * "signInDestination" and "email". The to-methods write both values, and the companion's
 * from-methods read them back. The from-methods throw IllegalArgumentException when a key is
 * absent or holds null, since both properties are non-null. Every path checks at runtime whether
 * SignInDestination is Parcelable or Serializable, and throws UnsupportedOperationException when
 * it is neither.
 */
package com.fensanix.kegel.screens.signin.check_email

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.fensanix.kegel.feature.signin.common.model.SignInDestination
import java.io.Serializable

/**
 * As a data class, two instances with the same destination and email compare equal, and copy can
 * change one argument while keeping the other.
 */
data class CheckEmailFragmentArgs(
    val signInDestination: SignInDestination,
    val email: String,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The Parcelable test comes first, so a type implementing both interfaces is stored as
        // Parcelable; the branch depends on the class, not on the value held.
        if (Parcelable::class.java.isAssignableFrom(SignInDestination::class.java)) {
            result.putParcelable("signInDestination",
                this.signInDestination as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SignInDestination::class.java)) {
            result.putSerializable("signInDestination",
                this.signInDestination as Serializable?)
        } else {
            throw UnsupportedOperationException(SignInDestination::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // These key strings must match the ones read in fromBundle, or a round trip ends in the
        // missing-argument error.
        result.putString("email", this.email)
        return result
    }

    /**
     * Uses the same keys and type checks as toBundle, so fromSavedStateHandle can read the result
     * back.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(SignInDestination::class.java)) {
            result.set("signInDestination", this.signInDestination as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SignInDestination::class.java)) {
            result.set("signInDestination", this.signInDestination as Serializable?)
        } else {
            throw UnsupportedOperationException(SignInDestination::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("email", this.email)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CheckEmailFragmentArgs {
            // Setting the class loader before any read lets the bundle unparcel SignInDestination
            // with this app's classes; without it a custom Parcelable may fail to load.
            bundle.classLoader = CheckEmailFragmentArgs::class.java.classLoader
            val __signInDestination : SignInDestination?
            if (bundle.containsKey("signInDestination")) {
                if (Parcelable::class.java.isAssignableFrom(SignInDestination::class.java) ||
                    Serializable::class.java.isAssignableFrom(SignInDestination::class.java)) {
                    // bundle.get returns the stored object whichever way it was written, so one
                    // cast covers both the Parcelable and the Serializable case; a value of
                    // another type fails here with ClassCastException.
                    __signInDestination = bundle.get("signInDestination") as SignInDestination?
                } else {
                    throw UnsupportedOperationException(SignInDestination::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // containsKey is true even when the stored value is null, so this separate null
                // check is needed.
                if (__signInDestination == null) {
                    throw IllegalArgumentException("""Argument "signInDestination" is marked as non-null but was passed a null value.""")
                }
            } else {
                throw IllegalArgumentException("Required argument \"signInDestination\" is missing and does not have an android:defaultValue")
            }
            val __email : String?
            if (bundle.containsKey("email")) {
                // getString yields null both for a stored null and for a non-String value under
                // this key, and both cases end in the exception below.
                __email = bundle.getString("email")
                if (__email == null) {
                    throw IllegalArgumentException("""Argument "email" is marked as non-null but was passed a null value.""")
                }
            } else {
                throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
            }
            // Reaching this point means both values passed their null checks, so the non-null
            // constructor parameters are satisfied.
            return CheckEmailFragmentArgs(__signInDestination, __email)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CheckEmailFragmentArgs {
            val __signInDestination : SignInDestination?
            if (savedStateHandle.contains("signInDestination")) {
                if (Parcelable::class.java.isAssignableFrom(SignInDestination::class.java) ||
                    Serializable::class.java.isAssignableFrom(SignInDestination::class.java)) {
                    __signInDestination = savedStateHandle.get<SignInDestination?>("signInDestination")
                } else {
                    throw UnsupportedOperationException(SignInDestination::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__signInDestination == null) {
                    throw IllegalArgumentException("""Argument "signInDestination" is marked as non-null but was passed a null value""")
                }
            } else {
                throw IllegalArgumentException("Required argument \"signInDestination\" is missing and does not have an android:defaultValue")
            }
            val __email : String?
            if (savedStateHandle.contains("email")) {
                __email = savedStateHandle.get<String?>("email")
                if (__email == null) {
                    throw IllegalArgumentException("""Argument "email" is marked as non-null but was passed a null value""")
                }
            } else {
                throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
            }
            return CheckEmailFragmentArgs(__signInDestination, __email)
        }
    }
}
