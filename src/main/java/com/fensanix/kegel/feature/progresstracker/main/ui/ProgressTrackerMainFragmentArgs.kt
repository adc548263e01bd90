/*
 * Carries the one required navigation argument of the main screen, a ProgressTrackerSourceArg
 * stored under the key "source". Writing chooses Parcelable or Serializable storage by checking
 * the declared type, not the value. Reading accepts the value only when that type is one of the
 * two. The Bundle and SavedStateHandle forms use the same key, so each reader accepts what the
 * matching writer produced. Any other type, a missing key or a null value ends in an exception.
 */
package com.fensanix.kegel.feature.progresstracker.main.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.fensanix.kegel.core.progresstracker.ui.model.ProgressTrackerSourceArg
import java.io.Serializable

data class ProgressTrackerMainFragmentArgs(
    val source: ProgressTrackerSourceArg
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ProgressTrackerSourceArg::class.java)) {
            result.putParcelable("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProgressTrackerSourceArg::class.java)) {
            result.putSerializable("source", this.source as Serializable)
        } else {
            throw UnsupportedOperationException(ProgressTrackerSourceArg::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ProgressTrackerSourceArg::class.java)) {
            result.set("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProgressTrackerSourceArg::class.java)) {
            result.set("source", this.source as Serializable)
        } else {
            throw UnsupportedOperationException(ProgressTrackerSourceArg::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProgressTrackerMainFragmentArgs {
            // Sets the class loader so the stored value can be unmarshalled into this app's
            // ProgressTrackerSourceArg class.
            bundle.classLoader = ProgressTrackerMainFragmentArgs::class.java.classLoader
            val __source : ProgressTrackerSourceArg?
            if (bundle.containsKey("source")) {
                if (Parcelable::class.java.isAssignableFrom(ProgressTrackerSourceArg::class.java) ||
                    Serializable::class.java.isAssignableFrom(ProgressTrackerSourceArg::class.java)) {
                    __source = bundle.get("source") as ProgressTrackerSourceArg?
                } else {
                    throw UnsupportedOperationException(ProgressTrackerSourceArg::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected just as a missing key is. For
                // example, a bundle built with putParcelable("source", null) fails here.
                if (__source == null) {
                    throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
                }
            } else {
                // No default exists, so opening the screen without a source always throws.
                throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
            }
            return ProgressTrackerMainFragmentArgs(__source)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ProgressTrackerMainFragmentArgs {
            val __source : ProgressTrackerSourceArg?
            if (savedStateHandle.contains("source")) {
                if (Parcelable::class.java.isAssignableFrom(ProgressTrackerSourceArg::class.java) ||
                    Serializable::class.java.isAssignableFrom(ProgressTrackerSourceArg::class.java)) {
                    __source = savedStateHandle.get<ProgressTrackerSourceArg?>("source")
                } else {
                    throw UnsupportedOperationException(ProgressTrackerSourceArg::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Same null rule as the Bundle path: a "source" entry set to null is rejected.
                if (__source == null) {
                    throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
            }
            return ProgressTrackerMainFragmentArgs(__source)
        }
    }
}
