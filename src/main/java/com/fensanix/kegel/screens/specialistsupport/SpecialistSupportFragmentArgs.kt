/*
 * Holds the one required storyDestination argument of the specialist-support screen and moves it
 * into and out of a Bundle or a SavedStateHandle under the key "storyDestination". Each writer and
 * reader checks PFStoryDestination's declared class at runtime, tries Parcelable before
 * Serializable, and throws UnsupportedOperationException if the class is neither. The readers
 * throw IllegalArgumentException for a missing key or a null value, so an instance built by them
 * always has a non-null destination.
 */
package com.fensanix.kegel.screens.specialistsupport

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.fensanix.kegel.model.PFStoryDestination
import java.io.Serializable

data class SpecialistSupportFragmentArgs(
    val storyDestination: PFStoryDestination
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type that is both Parcelable and Serializable is
        // stored as a parcelable.
        if (Parcelable::class.java.isAssignableFrom(PFStoryDestination::class.java)) {
            result.putParcelable("storyDestination", this.storyDestination as Parcelable)
        } else if (java.io.Serializable::class.java.isAssignableFrom(PFStoryDestination::class.java)) {
            result.putSerializable("storyDestination", this.storyDestination as java.io.Serializable)
        } else {
            throw UnsupportedOperationException(PFStoryDestination::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(PFStoryDestination::class.java)) {
            result.set("storyDestination", this.storyDestination as Parcelable)
        } else if (java.io.Serializable::class.java.isAssignableFrom(PFStoryDestination::class.java)) {
            result.set("storyDestination", this.storyDestination as java.io.Serializable)
        } else {
            throw UnsupportedOperationException(PFStoryDestination::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SpecialistSupportFragmentArgs {
            // Uses this class's loader so that unparcelling the stored value can find the app's
            // PFStoryDestination class.
            bundle.setClassLoader(SpecialistSupportFragmentArgs::class.java.classLoader)
            val __storyDestination : PFStoryDestination?
            if (bundle.containsKey("storyDestination")) {
                if (Parcelable::class.java.isAssignableFrom(PFStoryDestination::class.java) ||
                        Serializable::class.java.isAssignableFrom(PFStoryDestination::class.java)) {
                    // The cast is to the nullable type, so a stored null passes the cast and is
                    // rejected by the null check below.
                    __storyDestination = bundle.get("storyDestination") as PFStoryDestination?
                } else {
                    throw UnsupportedOperationException(PFStoryDestination::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present with a null value ends here. An example is a Bundle filled
                // with putParcelable("storyDestination", null).
                if (__storyDestination == null) {
                    throw IllegalArgumentException("Argument \"storyDestination\" is marked as non-null but was passed a null value.")
                }
            } else {
                // If the key is absent, the argument is missing. No default value exists to fall
                // back on.
                throw IllegalArgumentException("Required argument \"storyDestination\" is missing and does not have an android:defaultValue")
            }
            return SpecialistSupportFragmentArgs(__storyDestination)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SpecialistSupportFragmentArgs {
            // Follows the same checks as fromBundle, in the same order, but reads from the handle
            // with a typed get.
            val __storyDestination : PFStoryDestination?
            if (savedStateHandle.contains("storyDestination")) {
                if (Parcelable::class.java.isAssignableFrom(PFStoryDestination::class.java) ||
                        Serializable::class.java.isAssignableFrom(PFStoryDestination::class.java)) {
                    __storyDestination = savedStateHandle.get<PFStoryDestination?>("storyDestination")
                } else {
                    throw UnsupportedOperationException(PFStoryDestination::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present with a null value is rejected here, the same way as in
                // fromBundle.
                if (__storyDestination == null) {
                    throw IllegalArgumentException("Argument \"storyDestination\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"storyDestination\" is missing and does not have an android:defaultValue")
            }
            return SpecialistSupportFragmentArgs(__storyDestination)
        }
    }
}
