/*
 * Typed navigation arguments for the enter-email screen. They are written to and read from a
 * Bundle or a SavedStateHandle under the keys "email", "isSignUp", "successAction" and
 * "showKeyboardWithDelay". The fragment reads them through navArgs, which calls fromBundle.
 * isSignUp and successAction are required, while email and showKeyboardWithDelay fall back to
 * defaults when their key is absent.
 */
package com.fensanix.kegel.screens.signin.enter_email

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.fensanix.kegel.screens.signin.SuccessSignAction
import java.io.Serializable

/**
 * isSignUp and successAction have no defaults, matching the readers below, which throw when those
 * keys are missing.
 */
data class EnterEmailFragmentArgs(
    val isSignUp: Boolean,
    val successAction: SuccessSignAction,
    val email: String = "",
    val showKeyboardWithDelay: Boolean = false
) : NavArgs {
    /**
     * The write goes through Parcelable or Serializable, depending on which interface
     * SuccessSignAction implements at runtime. If it implements neither, the write throws
     * UnsupportedOperationException and no Bundle is returned.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("email", this.email)
        result.putBoolean("isSignUp", this.isSignUp)
        if (Parcelable::class.java.isAssignableFrom(SuccessSignAction::class.java)) {
            result.putParcelable("successAction", this.successAction as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SuccessSignAction::class.java)) {
            result.putSerializable("successAction", this.successAction as Serializable)
        } else {
            throw UnsupportedOperationException(SuccessSignAction::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }

        result.putBoolean("showKeyboardWithDelay", this.showKeyboardWithDelay)
        return result
    }

    /**
     * Mirrors toBundle key for key, so fromSavedStateHandle can read back exactly what is written
     * here.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("email", this.email)
        result.set("isSignUp", this.isSignUp)
        if (Parcelable::class.java.isAssignableFrom(SuccessSignAction::class.java)) {
            result.set("successAction", this.successAction as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SuccessSignAction::class.java)) {
            result.set("successAction", this.successAction as Serializable)
        } else {
            throw UnsupportedOperationException(SuccessSignAction::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }

        result.set("showKeyboardWithDelay", this.showKeyboardWithDelay)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EnterEmailFragmentArgs {
            // The bundle's class loader is set first, so a Parcelable or Serializable
            // successAction can be unmarshalled with the app's classes.
            bundle.classLoader = EnterEmailFragmentArgs::class.java.classLoader
            val email: String?
            if (bundle.containsKey("email")) {
                email = bundle.getString("email")
                if (email == null) {
                    throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
                }
            } else {
                email = ""
            }

            val isSignUp: Boolean
            // getBoolean cannot return null, so only a missing key is an error here.
            if (bundle.containsKey("isSignUp")) {
                isSignUp = bundle.getBoolean("isSignUp")
            } else {
                throw IllegalArgumentException("Required argument \"isSignUp\" is missing and does not have an android:defaultValue")
            }

            val successAction: SuccessSignAction?
            if (bundle.containsKey("successAction")) {
                // Checked again on reading, so a type that implements neither interface fails with
                // the same message as on writing.
                if (!Parcelable::class.java.isAssignableFrom(SuccessSignAction::class.java) && !Serializable::class.java.isAssignableFrom(SuccessSignAction::class.java)) {
                    throw UnsupportedOperationException(SuccessSignAction::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // The untyped get is cast to the expected type. A value of another type throws
                // ClassCastException before the null check.
                successAction = bundle.get("successAction") as SuccessSignAction?
                if (successAction == null) {
                    throw IllegalArgumentException("Argument \"successAction\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"successAction\" is missing and does not have an android:defaultValue")
            }

            val showKeyboardWithDelay: Boolean
            // An absent key defaults to false, which makes the fragment show the keyboard after
            // the short delay only.
            if (bundle.containsKey("showKeyboardWithDelay")) {
                showKeyboardWithDelay = bundle.getBoolean("showKeyboardWithDelay")
            } else {
                showKeyboardWithDelay = false
            }

            return EnterEmailFragmentArgs(isSignUp, successAction, email, showKeyboardWithDelay)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EnterEmailFragmentArgs {
            val email: String?
            if (savedStateHandle.contains("email")) {
                email = savedStateHandle["email"]
                if (email == null) {
                    throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value")
                }
            } else {
                email = ""
            }

            val isSignUp: Boolean?
            if (savedStateHandle.contains("isSignUp")) {
                isSignUp = savedStateHandle["isSignUp"]
                if (isSignUp == null) {
                    throw IllegalArgumentException("Argument \"isSignUp\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isSignUp\" is missing and does not have an android:defaultValue")
            }

            val successAction: SuccessSignAction?
            if (savedStateHandle.contains("successAction")) {
                if (!Parcelable::class.java.isAssignableFrom(SuccessSignAction::class.java) && !Serializable::class.java.isAssignableFrom(SuccessSignAction::class.java)) {
                    throw UnsupportedOperationException(SuccessSignAction::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // The typed get casts to SuccessSignAction, so a wrongly typed stored value fails
                // at this point.
                successAction = savedStateHandle["successAction"]
                if (successAction == null) {
                    throw IllegalArgumentException("Argument \"successAction\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"successAction\" is missing and does not have an android:defaultValue")
            }

            val showKeyboardWithDelay: Boolean?
            if (savedStateHandle.contains("showKeyboardWithDelay")) {
                // A stored null for this optional key throws, while a missing key defaults to
                // false.
                showKeyboardWithDelay = savedStateHandle["showKeyboardWithDelay"]
                if (showKeyboardWithDelay == null) {
                    throw IllegalArgumentException("Argument \"showKeyboardWithDelay\" of type boolean does not support null values")
                }
            } else {
                showKeyboardWithDelay = false
            }

            return EnterEmailFragmentArgs(isSignUp, successAction, email, showKeyboardWithDelay)
        }
    }
}
