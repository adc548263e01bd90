/*
 * Carries the optional difficulty action as the fragment's navigation argument and converts it to
 * and from a Bundle or SavedStateHandle under the key "action". The writers choose how to store it
 * by checking the class type at runtime. Since RateDifficultyAction is Parcelable, the Parcelable
 * path is the one taken. The readers require the key to be present but accept a null value for it.
 */
package com.fensanix.kegel.stretching.difficulty.message

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.fensanix.kegel.stretching.difficulty.common.model.RateDifficultyAction
import java.io.Serializable

data class StretchingMessageDifficultyFragmentArgs(
    val action: RateDifficultyAction?
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(RateDifficultyAction::class.java)) {
            // Null is written too, so the key still exists and fromBundle will accept it.
            result.putParcelable("action", this.action as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(RateDifficultyAction::class.java)) {
            result.putSerializable("action", this.action as Serializable?)
        } else {
            throw UnsupportedOperationException(RateDifficultyAction::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // Same type check as toBundle, but the value is stored in the handle instead of a bundle.
        if (Parcelable::class.java.isAssignableFrom(RateDifficultyAction::class.java)) {
            result["action"] = this.action as Parcelable?
        } else if (Serializable::class.java.isAssignableFrom(RateDifficultyAction::class.java)) {
            result["action"] = this.action as Serializable?
        } else {
            throw UnsupportedOperationException(RateDifficultyAction::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StretchingMessageDifficultyFragmentArgs {
            // Sets the class loader so the parcelled sealed subclasses can be rebuilt when the
            // value is read.
            bundle.classLoader = StretchingMessageDifficultyFragmentArgs::class.java.classLoader
            val __action : RateDifficultyAction?
            if (bundle.containsKey("action")) {
                if (Parcelable::class.java.isAssignableFrom(RateDifficultyAction::class.java) ||
                    Serializable::class.java.isAssignableFrom(RateDifficultyAction::class.java)) {
                    // Reads the value untyped and then casts it; a stored value of another type
                    // throws ClassCastException, while a stored null becomes a null action.
                    __action = bundle.get("action") as RateDifficultyAction?
                } else {
                    throw UnsupportedOperationException(RateDifficultyAction::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key throws, unlike a present key that holds a null value.
                throw IllegalArgumentException("Required argument \"action\" is missing and does not have an android:defaultValue")
            }
            return StretchingMessageDifficultyFragmentArgs(__action)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                StretchingMessageDifficultyFragmentArgs {
            val __action : RateDifficultyAction?
            if (savedStateHandle.contains("action")) {
                if (Parcelable::class.java.isAssignableFrom(RateDifficultyAction::class.java) ||
                    Serializable::class.java.isAssignableFrom(RateDifficultyAction::class.java)) {
                    // The typed get reads the value back; a stored null yields a null action.
                    __action = savedStateHandle.get<RateDifficultyAction?>("action")
                } else {
                    throw UnsupportedOperationException(RateDifficultyAction::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key throws here too, matching fromBundle.
                throw IllegalArgumentException("Required argument \"action\" is missing and does not have an android:defaultValue")
            }
            return StretchingMessageDifficultyFragmentArgs(__action)
        }
    }
}
