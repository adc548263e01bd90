/*
 * Carries the two navigation arguments of the no-internet screen, a SuccessSignAction and a
 * NoInternetConnectionRetryAction, and converts them to and from a Bundle or a SavedStateHandle
 * under the keys "argumentSuccessAction" and "action". The writers choose between Parcelable and
 * Serializable storage by checking which interface each declared type implements. The readers
 * check the same interfaces before casting the stored value back. Both readers need both keys
 * present with non-null values and throw IllegalArgumentException otherwise, so a pair written by
 * toBundle or toSavedStateHandle can be read back by fromBundle or fromSavedStateHandle.
 */
package com.fensanix.kegel.screens.signin.no_internet

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.fensanix.kegel.screens.signin.SuccessSignAction
import java.io.Serializable
import kotlin.jvm.JvmStatic

/**
 * Both properties are non-null, and the companion readers enforce this when rebuilding the pair
 * from stored state.
 */
data class NoInternetConnectionFragmentArgs(
    val argumentSuccessAction: SuccessSignAction,
    val action: NoInternetConnectionRetryAction
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The test is on the declared class, not on the runtime value, so every call takes the
        // same branch. A type that is neither Parcelable nor Serializable fails here with
        // UnsupportedOperationException, before any bundle is returned.
        if (Parcelable::class.java.isAssignableFrom(SuccessSignAction::class.java)) {
            result.putParcelable("argumentSuccessAction", this.argumentSuccessAction as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SuccessSignAction::class.java)) {
            result.putSerializable(
                "argumentSuccessAction",
                this.argumentSuccessAction as Serializable
            )
        } else {
            throw UnsupportedOperationException(
                SuccessSignAction::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // NoInternetConnectionRetryAction extends Parcelable, so this first branch is the one
        // taken, and the @Parcelize code of the concrete subclass writes the value.
        if (Parcelable::class.java.isAssignableFrom(NoInternetConnectionRetryAction::class.java)) {
            result.putParcelable("action", this.action as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NoInternetConnectionRetryAction::class.java)) {
            result.putSerializable("action", this.action as Serializable)
        } else {
            throw UnsupportedOperationException(
                NoInternetConnectionRetryAction::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    /**
     * Mirrors toBundle but stores into a new SavedStateHandle under the same keys, so that
     * fromSavedStateHandle can find them.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(SuccessSignAction::class.java)) {
            result["argumentSuccessAction"] = this.argumentSuccessAction as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(SuccessSignAction::class.java)) {
            result["argumentSuccessAction"] = this.argumentSuccessAction as Serializable
        } else {
            throw UnsupportedOperationException(
                SuccessSignAction::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        if (Parcelable::class.java.isAssignableFrom(NoInternetConnectionRetryAction::class.java)) {
            result["action"] = this.action as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(NoInternetConnectionRetryAction::class.java)) {
            result["action"] = this.action as Serializable
        } else {
            throw UnsupportedOperationException(
                NoInternetConnectionRetryAction::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NoInternetConnectionFragmentArgs {
            var actionTmp3: NoInternetConnectionRetryAction?
            bundle.classLoader = NoInternetConnectionFragmentArgs::class.java.classLoader
            val bundleContainsKey = bundle.containsKey("argumentSuccessAction")
            var actionToSignInTmp: SuccessSignAction
            // argumentSuccessAction is checked before action, so a bundle that lacks both keys
            // reports only argumentSuccessAction as missing.
            if (bundleContainsKey) {
                if (Parcelable::class.java.isAssignableFrom(SuccessSignAction::class.java) || Serializable::class.java.isAssignableFrom(
                        SuccessSignAction::class.java
                    )
                ) {
                    // The untyped lookup gives null for a key stored with a null value, and the
                    // elvis turns that into IllegalArgumentException. A value of another type
                    // fails the cast with ClassCastException instead.
                    actionToSignInTmp = bundle["argumentSuccessAction"] as SuccessSignAction?
                        ?: throw IllegalArgumentException(
                            "Argument \"argumentSuccessAction\" is marked as non-null but was passed a null value."
                        )
                } else {
                    throw UnsupportedOperationException(
                        SuccessSignAction::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"argumentSuccessAction\" is missing and does not have an android:defaultValue")
            }
            if (bundle.containsKey("action")) {
                if (Parcelable::class.java.isAssignableFrom(NoInternetConnectionRetryAction::class.java) || Serializable::class.java.isAssignableFrom(
                        NoInternetConnectionRetryAction::class.java
                    )
                ) {
                    // Same null handling as above. For example, a bundle written from
                    // EnterEmailAction("x", true) returns an equal EnterEmailAction here, with
                    // signUp true.
                    actionTmp3 = bundle["action"] as NoInternetConnectionRetryAction?
                        ?: throw IllegalArgumentException(
                            "Argument \"action\" is marked as non-null but was passed a null value."
                        )
                } else {
                    throw UnsupportedOperationException(
                        NoInternetConnectionRetryAction::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"action\" is missing and does not have an android:defaultValue")
            }
            return NoInternetConnectionFragmentArgs(actionToSignInTmp, actionTmp3)
        }

        /**
         * Reads the keys that toSavedStateHandle writes, in the same order and with the same
         * errors as fromBundle.
         */
        @JvmStatic
        fun fromSavedStateHandle(
            savedStateHandle: SavedStateHandle
        ): NoInternetConnectionFragmentArgs {
            val actionTmp3: NoInternetConnectionRetryAction?
            val actionToSignInTmp: SuccessSignAction?
            if (savedStateHandle.contains("argumentSuccessAction")) {
                val parcelable: Class<SuccessSignAction> = SuccessSignAction::class.java
                if (Parcelable::class.java.isAssignableFrom(parcelable) || Serializable::class.java.isAssignableFrom(
                        parcelable
                    )
                ) {
                    actionToSignInTmp = savedStateHandle.get("argumentSuccessAction")
                    // contains reports only that the key exists, so an explicitly stored null gets
                    // past that check and is rejected here.
                    if (actionToSignInTmp == null) {
                        throw IllegalArgumentException(
                            "Argument \"argumentSuccessAction\" is marked as non-null but was passed a null value"
                        )
                    }
                } else {
                    throw UnsupportedOperationException(
                        SuccessSignAction::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"argumentSuccessAction\" is missing and does not have an android:defaultValue")
            }
            if (savedStateHandle.contains("action")) {
                val parcelable2: Class<NoInternetConnectionRetryAction> =
                    NoInternetConnectionRetryAction::class.java
                if (Parcelable::class.java.isAssignableFrom(parcelable2) || Serializable::class.java.isAssignableFrom(
                        parcelable2
                    )
                ) {
                    actionTmp3 = savedStateHandle.get("action")
                    if (actionTmp3 == null) {
                        throw IllegalArgumentException(
                            "Argument \"action\" is marked as non-null but was passed a null value"
                        )
                    }
                } else {
                    throw UnsupportedOperationException(
                        NoInternetConnectionRetryAction::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"action\" is missing and does not have an android:defaultValue")
            }
            // The null checks above smart-cast the nullable locals, so they can be passed to the
            // non-null constructor parameters.
            return NoInternetConnectionFragmentArgs(actionToSignInTmp, actionTmp3)
        }
    }
}
