/*
 * Carries the single required storyDestination argument for the contact-support screen and
 * converts it to and from a Bundle or SavedStateHandle under the key "storyDestination". Each
 * direction picks a storage path by checking at runtime whether PFStoryDestination is Parcelable,
 * then Serializable, and throws UnsupportedOperationException if it is neither. The readers reject
 * a missing key or a null value with IllegalArgumentException, so every instance they return holds
 * a non-null destination. Writers and readers must keep using the same key string.
 */
package com.fensanix.kegel.screens.contactsupport

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.fensanix.kegel.model.PFStoryDestination
import java.io.Serializable

data class ContactSupportFragmentArgs(
    val storyDestination: PFStoryDestination
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check depends only on the class, not the instance, so every call takes the same
        // branch; Parcelable is tested first, so a type implementing both is stored as Parcelable.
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
            // SavedStateHandle.set stores the value under the key; the casts only mirror the
            // Parcelable-first order of toBundle.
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
        fun fromBundle(bundle: Bundle): ContactSupportFragmentArgs {
            // Setting the bundle's class loader to the app's loader lets it unmarshal app-defined
            // Parcelable or Serializable classes when the value is read.
            bundle.classLoader = ContactSupportFragmentArgs::class.java.classLoader
            val __storyDestination : PFStoryDestination?
            if (bundle.containsKey("storyDestination")) {
                if (Parcelable::class.java.isAssignableFrom(PFStoryDestination::class.java) ||
                        Serializable::class.java.isAssignableFrom(PFStoryDestination::class.java)) {
                    // A value of another type fails here with ClassCastException; a key present
                    // with a null value yields null and is rejected just below.
                    __storyDestination = bundle.get("storyDestination") as PFStoryDestination?
                } else {
                    throw UnsupportedOperationException(PFStoryDestination::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__storyDestination == null) {
                    throw IllegalArgumentException("Argument \"storyDestination\" is marked as non-null but was passed a null value.")
                }
            } else {
                // There is no default value, so a bundle without the key cannot produce arguments.
                throw IllegalArgumentException("Required argument \"storyDestination\" is missing and does not have an android:defaultValue")
            }
            return ContactSupportFragmentArgs(__storyDestination)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ContactSupportFragmentArgs {
            // Unlike fromBundle, no class loader is set before reading.
            val __storyDestination : PFStoryDestination?
            if (savedStateHandle.contains("storyDestination")) {
                if (Parcelable::class.java.isAssignableFrom(PFStoryDestination::class.java) ||
                        Serializable::class.java.isAssignableFrom(PFStoryDestination::class.java)) {
                    __storyDestination =
                            savedStateHandle.get<PFStoryDestination>("storyDestination")
                } else {
                    throw UnsupportedOperationException(PFStoryDestination::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__storyDestination == null) {
                    throw IllegalArgumentException("Argument \"storyDestination\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"storyDestination\" is missing and does not have an android:defaultValue")
            }
            // Both null cases threw above, so the value is non-null here and is smart-cast for the
            // constructor.
            return ContactSupportFragmentArgs(__storyDestination)
        }
    }
}
