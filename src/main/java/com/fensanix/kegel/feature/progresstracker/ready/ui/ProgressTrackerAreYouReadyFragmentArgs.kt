/*
 * Holds the single required source argument for the ready screen and converts it to and from a
 * Bundle or a SavedStateHandle under the key "source". Writing chooses between Parcelable and
 * Serializable storage by checking, at run time, which interface the ProgressTrackerSourceArg
 * class implements. Reading checks that the key exists, repeats that type check and then casts the
 * stored value back. Both readers throw IllegalArgumentException when the key is absent or holds
 * null, and UnsupportedOperationException when the type implements neither interface.
 */
package com.fensanix.kegel.feature.progresstracker.ready.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.fensanix.kegel.core.progresstracker.ui.model.ProgressTrackerSourceArg
import java.io.Serializable

data class ProgressTrackerAreYouReadyFragmentArgs(
    val source: ProgressTrackerSourceArg
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is on the declared class, not on the value, so every call takes the same
        // branch. Parcelable is tried first, so a type implementing both interfaces is always
        // stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ProgressTrackerSourceArg::class.java)) {
            result.putParcelable("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProgressTrackerSourceArg::class.java)) {
            result.putSerializable("source", this.source as Serializable)
        } else {
            throw UnsupportedOperationException(
                ProgressTrackerSourceArg::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    /**
     * Mirrors toBundle with the same key and the same Parcelable-first order, but writes into a
     * new SavedStateHandle instead.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ProgressTrackerSourceArg::class.java)) {
            result.set("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProgressTrackerSourceArg::class.java)) {
            result.set("source", this.source as Serializable)
        } else {
            throw UnsupportedOperationException(
                ProgressTrackerSourceArg::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProgressTrackerAreYouReadyFragmentArgs {
            // Sets the class loader before any read, so a Parcelable value can be unmarshalled
            // with this app's classes.
            bundle.classLoader = ProgressTrackerAreYouReadyFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("source")) {
                throw IllegalArgumentException("Required argument \"source\" is missing and " +
                    "does not have an android:defaultValue")
            }
            // Readers need only one of the two interfaces, so both are tested together. The value
            // is then fetched with the untyped get and cast.
            if (!Parcelable::class.java.isAssignableFrom(ProgressTrackerSourceArg::class.java) &&
                !Serializable::class.java.isAssignableFrom(ProgressTrackerSourceArg::class.java)) {
                throw UnsupportedOperationException(ProgressTrackerSourceArg::class.java.name
                        + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A key that is present but holds null passes the containsKey check, so null is
            // rejected separately here. A stored value of another type fails the cast with
            // ClassCastException before this point.
            val source : ProgressTrackerSourceArg?
            source = bundle.get("source") as ProgressTrackerSourceArg?
            if (source == null) {
                throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
            }
            return ProgressTrackerAreYouReadyFragmentArgs(source)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ProgressTrackerAreYouReadyFragmentArgs {
            // Presence is checked before the value is read, so a missing key and a stored null
            // produce different error messages.
            if (!savedStateHandle.contains("source")) {
                throw IllegalArgumentException("Required argument \"source\" is missing and " +
                    "does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(ProgressTrackerSourceArg::class.java) &&
                !Serializable::class.java.isAssignableFrom(ProgressTrackerSourceArg::class.java)) {
                throw UnsupportedOperationException(ProgressTrackerSourceArg::class.java.name
                        + " must implement Parcelable or Serializable or must be an Enum.")
            }
            val source : ProgressTrackerSourceArg?
            source = savedStateHandle["source"]
            if (source == null) {
                throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value")
            }
            return ProgressTrackerAreYouReadyFragmentArgs(source)
        }
    }
}
