/*
 * Carries the one required navigation argument, screenType, into and out of a Bundle or a
 * SavedStateHandle under the key "screenType". The write methods and the read methods use the same
 * key and the same Parcelable-then-Serializable type check, so a value written by one side can be
 * read back by the other. Java enums implement Serializable, so an enum type passes through the
 * Serializable branch. Any missing, null or unsupported value raises an exception rather than
 * producing an object.
 */
package com.fensanix.kegel.feature.onboarding.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.fensanix.kegel.feature.onboarding.domain.model.OnboardingVideoType
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class OnboardingVideoFragmentArgs(
    val screenType: OnboardingVideoType,
) : NavArgs {
    /**
     * Parcelable is tested first, so a type that is both Parcelable and Serializable is stored
     * with putParcelable.
     */
    fun toBundle(): Bundle = Bundle().apply {
        if (Parcelable::class.java.isAssignableFrom(OnboardingVideoType::class.java)) {
            putParcelable("screenType", screenType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OnboardingVideoType::class.java)) {
            putSerializable("screenType", screenType as Serializable)
        } else {
            // Reached only if OnboardingVideoType is neither Parcelable nor Serializable; the
            // check is on the class, not on the value, so the outcome is the same on every call.
            throw UnsupportedOperationException(
                OnboardingVideoType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.",
            )
        }
    }

    /**
     * Stores the value under the same key that fromSavedStateHandle reads, with the same branch
     * order as toBundle.
     */
    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().apply {
        if (Parcelable::class.java.isAssignableFrom(OnboardingVideoType::class.java)) {
            this["screenType"] = screenType as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(OnboardingVideoType::class.java)) {
            this["screenType"] = screenType as Serializable
        } else {
            throw UnsupportedOperationException(
                OnboardingVideoType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.",
            )
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OnboardingVideoFragmentArgs {
            // Gives the bundle this class's loader so that bundle.get can rebuild an app-defined
            // Parcelable or Serializable value.
            bundle.classLoader = OnboardingVideoFragmentArgs::class.java.classLoader
            val __screenType: OnboardingVideoType?
            if (bundle.containsKey("screenType")) {
                if (Parcelable::class.java.isAssignableFrom(OnboardingVideoType::class.java) ||
                    Serializable::class.java.isAssignableFrom(OnboardingVideoType::class.java)
                ) {
                    // The cast accepts null; a stored value of any other type throws
                    // ClassCastException here.
                    __screenType = bundle.get("screenType") as OnboardingVideoType?
                } else {
                    throw UnsupportedOperationException(
                        OnboardingVideoType::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
                // Covers a key that is present but mapped to null, which the non-null constructor
                // parameter cannot take.
                if (__screenType == null) {
                    throw IllegalArgumentException(
                        "Argument \"screenType\" is marked as non-null but was passed a null value.",
                    )
                }
            } else {
                // A missing key is an error because the argument has no default value.
                throw IllegalArgumentException("Required argument \"screenType\" is missing and does not have an android:defaultValue")
            }
            return OnboardingVideoFragmentArgs(__screenType)
        }

        @JvmStatic
        fun fromSavedStateHandle(
            savedStateHandle: SavedStateHandle,
        ): OnboardingVideoFragmentArgs {
            // Follows the same steps as fromBundle but needs no class loader, since the handle
            // holds the value object itself.
            val __screenType: OnboardingVideoType?
            if (savedStateHandle.contains("screenType")) {
                if (Parcelable::class.java.isAssignableFrom(OnboardingVideoType::class.java) ||
                    Serializable::class.java.isAssignableFrom(OnboardingVideoType::class.java)
                ) {
                    // The type is inferred from the declared OnboardingVideoType? variable, so a
                    // value of another type is not checked at this point.
                    __screenType = savedStateHandle["screenType"]
                } else {
                    throw UnsupportedOperationException(
                        OnboardingVideoType::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
                if (__screenType == null) {
                    throw IllegalArgumentException(
                        "Argument \"screenType\" is marked as non-null but was passed a null value",
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"screenType\" is missing and does not have an android:defaultValue")
            }
            return OnboardingVideoFragmentArgs(__screenType)
        }
    }
}
