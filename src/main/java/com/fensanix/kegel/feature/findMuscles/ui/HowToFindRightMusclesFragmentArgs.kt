/*
 * Carries the single required storyDestination argument of the how-to-find-muscles screen between
 * a Bundle or SavedStateHandle and a typed object. The to- methods write it under the key
 * "storyDestination" and the from- methods read that key back, so every writer, including the
 * directions classes, must use the same key. Each method picks Parcelable or Serializable storage
 * by checking the PFStoryDestination class at run time. A missing, null or unsupported value ends
 * in an exception rather than a default.
 */
package com.fensanix.kegel.feature.findMuscles.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.fensanix.kegel.model.PFStoryDestination
import java.io.Serializable

data class HowToFindRightMusclesFragmentArgs(
    val storyDestination: PFStoryDestination
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type implementing both interfaces is stored as
        // Parcelable, and Java enums pass the Serializable test.
        if (Parcelable::class.java.isAssignableFrom(PFStoryDestination::class.java)) {
            result.putParcelable("storyDestination", this.storyDestination as Parcelable) } else
                if (Serializable::class.java.isAssignableFrom(PFStoryDestination::class.java)
        ) {
            result.putSerializable("storyDestination", this.storyDestination as Serializable) }
        else { throw UnsupportedOperationException(PFStoryDestination::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.") }
        return result
    }

    /**
     * Mirrors toBundle with the same key and the same type order, for callers that hold a
     * SavedStateHandle instead of a Bundle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(PFStoryDestination::class.java)) {
            result.set("storyDestination", this.storyDestination as Parcelable) } else
                if (Serializable::class.java.isAssignableFrom(PFStoryDestination::class.java)
        ) {
            result.set("storyDestination", this.storyDestination as Serializable) }
        else { throw UnsupportedOperationException(PFStoryDestination::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.") }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HowToFindRightMusclesFragmentArgs {
            // Sets the class loader before reading, so the bundle can unmarshal app classes such
            // as a Parcelable PFStoryDestination.
            bundle.classLoader = HowToFindRightMusclesFragmentArgs::class.java.classLoader
            val __storyDestination : PFStoryDestination?
            if (bundle.containsKey("storyDestination")) {
                // This check only confirms the type is supported, and the cast below throws
                // ClassCastException if the stored value is of another type.
                if (Parcelable::class.java.isAssignableFrom(PFStoryDestination::class.java) ||
                        Serializable::class.java.isAssignableFrom(PFStoryDestination::class.java)) {
                    // A key that is present with a null value is rejected, because the property is
                    // non-null.
                    __storyDestination =
                            bundle.get("storyDestination") as PFStoryDestination?
                    if (__storyDestination == null) {
                        throw IllegalArgumentException("Argument \"storyDestination\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(PFStoryDestination::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // No default exists, so a missing key is an error rather than a fallback.
                throw IllegalArgumentException("Required argument \"storyDestination\" is missing and does not have an android:defaultValue")
            }
            return HowToFindRightMusclesFragmentArgs(__storyDestination)
        }
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                HowToFindRightMusclesFragmentArgs {
            // Uses the same key, checks and exceptions as fromBundle, but reads through the
            // handle's typed get instead of a bundle.
            val __storyDestination : PFStoryDestination?
            if (savedStateHandle.contains("storyDestination")) {
                if (Parcelable::class.java.isAssignableFrom(PFStoryDestination::class.java) ||
                        Serializable::class.java.isAssignableFrom(PFStoryDestination::class.java)) {
                    __storyDestination =
                            savedStateHandle.get<PFStoryDestination?>("storyDestination")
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
            return HowToFindRightMusclesFragmentArgs(__storyDestination)
        }
    }
}
