/*
 * Carries one required navigation argument, a ProgressTrackerSourceArg kept under the key
 * "source", between an instance and either a Bundle or a SavedStateHandle. toBundle and
 * toSavedStateHandle write the value, and fromBundle and fromSavedStateHandle read it back into a
 * new instance, so the key must stay identical in all four. Each path first checks at runtime
 * whether ProgressTrackerSourceArg is Parcelable, then Serializable, and throws
 * UnsupportedOperationException when it is neither. The readers throw IllegalArgumentException
 * when the key is absent or holds null, since the argument has no default.
 */
package com.fensanix.kegel.feature.progresstracker.result.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.fensanix.kegel.core.progresstracker.ui.model.ProgressTrackerSourceArg
import java.io.Serializable

data class ProgressTrackerMeasurementResultFragmentArgs(
    val source: ProgressTrackerSourceArg
) : NavArgs {

    fun toBundle(): Bundle {
        val output = Bundle().apply {
            when {
                // Parcelable is tested first, so a type that is both Parcelable and Serializable
                // is stored with putParcelable; the Serializable branch is reached only when the
                // type is not Parcelable.
                Parcelable::class.java.isAssignableFrom(ProgressTrackerSourceArg::class.java).not() -> {
                    if (!Serializable::class.java.isAssignableFrom(ProgressTrackerSourceArg::class.java)) throw UnsupportedOperationException(
                        ProgressTrackerSourceArg::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )

                    putSerializable("source", source as Serializable)
                }
                else -> {
                    putParcelable("source", source as Parcelable)
                }
            }
        }
        return output
    }

    /**
     * Mirrors toBundle with the same type checks and key, but stores the value through the
     * SavedStateHandle indexed setter.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val output = SavedStateHandle()
        when {
            Parcelable::class.java.isAssignableFrom(ProgressTrackerSourceArg::class.java).not() -> {
                if (!Serializable::class.java.isAssignableFrom(ProgressTrackerSourceArg::class.java)) throw UnsupportedOperationException(
                    ProgressTrackerSourceArg::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )

                output["source"] = source as Serializable
            }
            else -> {
                output["source"] = source as Parcelable
            }
        }
        return output
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ProgressTrackerMeasurementResultFragmentArgs {
            // Points the bundle at this class's loader before any read so the app's own argument
            // class can be resolved when the stored value is unmarshalled.
            bundle.classLoader = ProgressTrackerMeasurementResultFragmentArgs::class.java.classLoader
            // containsKey separates two failures: a missing key throws the missing-argument error
            // below, while a key present with a null value throws the non-null error.
            if (bundle.containsKey("source")) {
                when {
                    Parcelable::class.java.isAssignableFrom(ProgressTrackerSourceArg::class.java).not() -> {
                        if (!Serializable::class.java.isAssignableFrom(ProgressTrackerSourceArg::class.java)) throw UnsupportedOperationException(
                            ProgressTrackerSourceArg::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                        )

                        // Both branches read the value with the same cast. The type checks only
                        // decide whether the unsupported-type exception is raised before the read.
                        return ProgressTrackerMeasurementResultFragmentArgs(
                            bundle["source"] as ProgressTrackerSourceArg?
                                ?: throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
                        )
                    }
                    else -> {
                        return ProgressTrackerMeasurementResultFragmentArgs(
                            bundle["source"] as ProgressTrackerSourceArg?
                                ?: throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
                        )
                    }
                }
            } else {
                throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ProgressTrackerMeasurementResultFragmentArgs {
            val source = when {
                // contains is checked before get because get returns null both for an absent key
                // and for a stored null, and the two cases carry different error messages.
                savedStateHandle.contains("source") -> {
                    when {
                        Parcelable::class.java.isAssignableFrom(ProgressTrackerSourceArg::class.java).not() -> {
                            if (!Serializable::class.java.isAssignableFrom(ProgressTrackerSourceArg::class.java)) throw UnsupportedOperationException(
                                ProgressTrackerSourceArg::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                            )

                            savedStateHandle.get<Any?>("source") as ProgressTrackerSourceArg?
                                ?: throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value")
                        }
                        else -> {
                            savedStateHandle.get<Any?>("source") as ProgressTrackerSourceArg?
                                ?: throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value")
                        }
                    }
                }
                else -> {
                    throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
                }
            }

            // The instance is built only after source has passed every check, so it never holds
            // null.
            return ProgressTrackerMeasurementResultFragmentArgs(source)
        }
    }
}
