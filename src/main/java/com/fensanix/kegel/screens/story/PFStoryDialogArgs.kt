/*
 * Carries the one required storyDestination navigation argument and converts it to and from a
 * Bundle or a SavedStateHandle under the key "storyDestination". Each direction uses Parcelable
 * storage when PFStoryDestination implements Parcelable, falls back to Serializable, and throws
 * UnsupportedOperationException when it implements neither. The readers also reject a missing key
 * or a stored null with IllegalArgumentException, so every instance they return holds a non-null
 * destination. PFStoryDialog gets its instance through navArgs().
 */
package com.fensanix.kegel.screens.story

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.fensanix.kegel.model.PFStoryDestination
import java.io.Serializable

data class PFStoryDialogArgs(
    val storyDestination: PFStoryDestination
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check runs on the declared class, not on the value, so every call takes the same
        // branch whatever the actual instance is.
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
        fun fromBundle(bundle: Bundle): PFStoryDialogArgs {
            // Using this class's loader lets the bundle unmarshal app-defined Parcelable or
            // Serializable values stored under the key.
            bundle.classLoader = PFStoryDialogArgs::class.java.classLoader
            val __storyDestination : PFStoryDestination?
            if (bundle.containsKey("storyDestination")) {
                if (Parcelable::class.java.isAssignableFrom(PFStoryDestination::class.java) ||
                    Serializable::class.java.isAssignableFrom(PFStoryDestination::class.java)) {
                    // Bundle.get returns an untyped value; if something other than a
                    // PFStoryDestination sits under the key, this cast throws ClassCastException.
                    __storyDestination = bundle.get("storyDestination") as PFStoryDestination?
                } else {
                    throw UnsupportedOperationException(PFStoryDestination::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }

                // A key that is present but maps to null is rejected just like a missing key, only
                // with a different message.
                if (__storyDestination == null) {
                    throw IllegalArgumentException("Argument \"storyDestination\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"storyDestination\" is missing and does not have an android:defaultValue")
            }
            return PFStoryDialogArgs(__storyDestination)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PFStoryDialogArgs {
            val __storyDestination : PFStoryDestination?
            if (savedStateHandle.contains("storyDestination")) {
                if (Parcelable::class.java.isAssignableFrom(PFStoryDestination::class.java) ||
                    Serializable::class.java.isAssignableFrom(PFStoryDestination::class.java)) {
                    __storyDestination = savedStateHandle.get<PFStoryDestination?>("storyDestination")
                } else {
                    throw UnsupportedOperationException(PFStoryDestination::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }

                // A null stored under the key fails here, so the constructor below always receives
                // a non-null destination.
                if (__storyDestination == null) {
                    throw IllegalArgumentException("Argument \"storyDestination\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"storyDestination\" is missing and does not have an android:defaultValue")
            }
            return PFStoryDialogArgs(__storyDestination)
        }
    }
}
