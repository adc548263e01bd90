/*
 * Carries the one required storyDestination argument of the before-you-start screen and converts
 * it to and from a Bundle or a SavedStateHandle under the key "storyDestination". Every conversion
 * picks its storage by checking the PFStoryDestination class itself. Parcelable is tried first and
 * Serializable second, and a type that is neither makes each method throw
 * UnsupportedOperationException. The readers reject a missing key and a null value with
 * IllegalArgumentException, so a built instance always holds a non-null destination.
 */
package com.fensanix.kegel.screens.tutorial

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.fensanix.kegel.model.PFStoryDestination
import java.io.Serializable

data class BeforeYouStartFragmentArgs(
    val storyDestination: PFStoryDestination,
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PFStoryDestination::class.java)) {
            result.putParcelable("storyDestination", this.storyDestination as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PFStoryDestination::class.java)) {
            result.putSerializable("storyDestination", this.storyDestination as Serializable)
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
        } else if (Serializable::class.java.isAssignableFrom(PFStoryDestination::class.java)) {
            result.set("storyDestination", this.storyDestination as Serializable)
        } else {
            throw UnsupportedOperationException(PFStoryDestination::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BeforeYouStartFragmentArgs {
            // Set before reading so that a stored Parcelable or Serializable value can be resolved
            // with this app's class loader.
            bundle.setClassLoader(BeforeYouStartFragmentArgs::class.java.classLoader)
            val __storyDestination : PFStoryDestination?
            if (bundle.containsKey("storyDestination")) {
                if (Parcelable::class.java.isAssignableFrom(PFStoryDestination::class.java) ||
                            Serializable::class.java.isAssignableFrom(PFStoryDestination::class.java)) {
                    // Casting to the nullable type lets a stored null reach the explicit check
                    // below instead of failing in the cast.
                    __storyDestination = bundle.get("storyDestination") as PFStoryDestination?
                    if (__storyDestination == null) {
                        throw IllegalArgumentException("Argument \"storyDestination\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(PFStoryDestination::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"storyDestination\" is missing and does not have an android:defaultValue")
            }
            return BeforeYouStartFragmentArgs(__storyDestination)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                BeforeYouStartFragmentArgs {
            // Same rules as fromBundle, without the class loader step.
            val __storyDestination : PFStoryDestination?
            if (savedStateHandle.contains("storyDestination")) {
                if (Parcelable::class.java.isAssignableFrom(PFStoryDestination::class.java) ||
                            Serializable::class.java.isAssignableFrom(PFStoryDestination::class.java)) {
                    __storyDestination = savedStateHandle.get<PFStoryDestination?>("storyDestination")
                    if (__storyDestination == null) {
                        throw IllegalArgumentException("Argument \"storyDestination\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(PFStoryDestination::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"storyDestination\" is missing and does not have an android:defaultValue")
            }
            return BeforeYouStartFragmentArgs(__storyDestination)
        }
    }
}
