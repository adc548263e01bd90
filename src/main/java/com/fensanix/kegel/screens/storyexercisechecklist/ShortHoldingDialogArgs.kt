/*
 * Carries the one required story destination into the short holding dialog and restores it on the
 * other side. toBundle and toSavedStateHandle write the value under the key "storyDestination",
 * and fromBundle and fromSavedStateHandle read that same key back, so a round trip yields an equal
 * instance. Every method first checks by reflection whether PFStoryDestination is Parcelable or
 * Serializable, and throws UnsupportedOperationException if it is neither. Reading also throws
 * IllegalArgumentException when the key is absent or holds null.
 */
package com.fensanix.kegel.screens.storyexercisechecklist

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.fensanix.kegel.model.PFStoryDestination
import java.io.Serializable

data class ShortHoldingDialogArgs(
    val storyDestination: PFStoryDestination
) : NavArgs {
    /**
     * Parcelable is tested before Serializable, so a type that implements both is always stored
     * with putParcelable. The check looks at the declared class, not the instance, so every value
     * takes the same branch.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PFStoryDestination::class.java)
        ) {
            result.putParcelable("storyDestination", this.storyDestination as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PFStoryDestination::class.java)) {
            result.putSerializable("storyDestination", this.storyDestination as Serializable)
        } else {
            throw UnsupportedOperationException(PFStoryDestination::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Mirrors toBundle with the same key and the same Parcelable-first order, so
     * fromSavedStateHandle can read the result back.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(PFStoryDestination::class.java)
        ) {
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
        fun fromBundle(bundle: Bundle): ShortHoldingDialogArgs {
            // Set before reading so that a Parcelable stored in the bundle is rebuilt with a class
            // loader that can see this app's classes.
            bundle.classLoader = ShortHoldingDialogArgs::class.java.classLoader
            val __storyDestination : PFStoryDestination?
            if (bundle.containsKey("storyDestination")) {
                if (Parcelable::class.java.isAssignableFrom(PFStoryDestination::class.java) ||
                        Serializable::class.java.isAssignableFrom(PFStoryDestination::class.java)) {
                    // The value is read untyped and then cast, so a value of another type under
                    // this key fails here with ClassCastException rather than with the messages
                    // below.
                    __storyDestination = bundle.get("storyDestination") as PFStoryDestination?
                } else {
                    throw UnsupportedOperationException(PFStoryDestination::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null is rejected just like a missing key, because the
                // property is non-null.
                if (__storyDestination == null) {
                    throw IllegalArgumentException("Argument \"storyDestination\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"storyDestination\" is missing and does not have an android:defaultValue")
            }
            return ShortHoldingDialogArgs(__storyDestination)
        }

        /**
         * Applies the same checks in the same order as fromBundle, except that no class loader is
         * set before reading.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ShortHoldingDialogArgs {
            val __storyDestination : PFStoryDestination?
            if (savedStateHandle.contains("storyDestination")) {
                if (Parcelable::class.java.isAssignableFrom(PFStoryDestination::class.java) ||
                        Serializable::class.java.isAssignableFrom(PFStoryDestination::class.java)) {
                    __storyDestination = savedStateHandle.get<Any>("storyDestination") as PFStoryDestination?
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
            return ShortHoldingDialogArgs(__storyDestination)
        }
    }
}
