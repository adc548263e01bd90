/*
 * Converts the single required story destination between a typed args object and the Bundle and
 * SavedStateHandle forms that navigation uses. The writing methods check at runtime whether
 * PFStoryDestination is Parcelable or Serializable and store it under the key "storyDestination".
 * The reading methods require that key to be present and non-null. toBundle pairs with fromBundle,
 * and toSavedStateHandle pairs with fromSavedStateHandle. If the type is neither Parcelable nor
 * Serializable, every direction throws UnsupportedOperationException.
 */
package com.fensanix.kegel.screens.storychecklist

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.fensanix.kegel.model.PFStoryDestination
import java.io.Serializable

data class ChecklistReadyDialogArgs(
    val storyDestination: PFStoryDestination,
) : NavArgs {

    @Suppress("CAST_NEVER_SUCCEEDS")
    @SuppressLint("BundleMutation")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both interfaces is stored with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(PFStoryDestination::class.java)) {
            result.putParcelable("storyDestination", this.storyDestination as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PFStoryDestination::class.java)) {
            result.putSerializable("storyDestination", this.storyDestination as Serializable)
        } else {
            throw UnsupportedOperationException(
                PFStoryDestination::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // The returned Bundle holds only the one "storyDestination" entry.
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        // This is a fresh handle, and the destination is its only entry.
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(PFStoryDestination::class.java)) {
            result["storyDestination"] = this.storyDestination as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(PFStoryDestination::class.java)) {
            result["storyDestination"] = this.storyDestination as Serializable
        } else {
            throw UnsupportedOperationException(
                PFStoryDestination::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChecklistReadyDialogArgs {
            // Setting the app's class loader lets the Bundle resolve PFStoryDestination when it
            // unmarshals a parcelled value.
            bundle.classLoader = ChecklistReadyDialogArgs::class.java.classLoader
            val __storyDestination : PFStoryDestination?
            if (bundle.containsKey("storyDestination")) {
                if (Parcelable::class.java.isAssignableFrom(PFStoryDestination::class.java) ||
                    Serializable::class.java.isAssignableFrom(PFStoryDestination::class.java)) {
                    // Bundle.get returns an untyped value, so a stored value of some other type
                    // fails this cast with a ClassCastException rather than returning null.
                    __storyDestination = bundle.get("storyDestination") as PFStoryDestination?
                } else {

                    throw UnsupportedOperationException(
                            PFStoryDestination::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A key that is present but holds null is rejected the same way as a missing key.
                if (__storyDestination == null) {
                    throw IllegalArgumentException(
                        "Argument \"storyDestination\" is marked as non-null but was passed a " +
                                "null value."
                    )
                }
            } else {
                // The argument has no default, so a Bundle without the key cannot produce args.
                throw IllegalArgumentException(
                    "Required argument \"storyDestination\" is missing and does not have an " +
                            "android:defaultValue"
                )
            }
            // Reaching this line means the value passed both checks, so it is smart-cast to
            // non-null.
            return ChecklistReadyDialogArgs(__storyDestination)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ChecklistReadyDialogArgs {
            val __storyDestination : PFStoryDestination?
            if (savedStateHandle.contains("storyDestination")) {
                if (Parcelable::class.java.isAssignableFrom(PFStoryDestination::class.java) ||
                    Serializable::class.java.isAssignableFrom(PFStoryDestination::class.java)) {
                    // Unlike fromBundle, this path does not set a class loader before reading.
                    __storyDestination =
                        savedStateHandle.get<PFStoryDestination?>("storyDestination")
                } else {
                    throw UnsupportedOperationException(
                        PFStoryDestination::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A null stored under the key is rejected even though the key exists.
                if (__storyDestination == null) {
                    throw IllegalArgumentException(
                        "Argument \"storyDestination\" is marked as non-null but was passed a " +
                                "null value"
                    )
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"storyDestination\" is missing and does not have an " +
                            "android:defaultValue"
                )
            }
            return ChecklistReadyDialogArgs(__storyDestination)
        }
    }
}
