/*
 * Carries the two required arguments of the intimate age story screen and converts them to and
 * from a Bundle or a SavedStateHandle under the keys "source" and "origin". The writers and
 * readers use the same keys, so values written by toBundle are read back by fromBundle, and values
 * written by toSavedStateHandle by fromSavedStateHandle. For each argument the code tries the
 * Parcelable path first, then the Serializable path, and throws UnsupportedOperationException if
 * the declared type is neither. On reading, a missing key or a null value throws
 * IllegalArgumentException.
 */
package com.fensanix.kegel.feature.intimateage.stories.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.fensanix.kegel.feature.intimateage.common.ui.model.IntimateAgeFeatureEntryPointArg
import com.fensanix.kegel.feature.intimateage.stories.ui.model.IntimateAgeIntroStoriesOrigin
import java.io.Serializable

/**
 * Implements NavArgs. Both properties are non-null, which the readers enforce at runtime because a
 * stored value can be null.
 */
data class IntimateAgeStoryFragmentArgs(
    val source: IntimateAgeFeatureEntryPointArg,
    val origin: IntimateAgeIntroStoriesOrigin
) : NavArgs {
    /**
     * Builds a new Bundle on each call. The checks test the declared classes, not the runtime
     * values, so every instance takes the same branch.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a type that implements both is stored with
        // putParcelable. An enum takes the Serializable branch, since Java enums are Serializable.
        if (Parcelable::class.java.isAssignableFrom(IntimateAgeFeatureEntryPointArg::class.java)) {
            result.putParcelable("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(IntimateAgeFeatureEntryPointArg::class.java)) {
            result.putSerializable("source", this.source as Serializable)
        } else {
            // Reached only if the declared type implements neither interface, in which case every
            // call throws before a Bundle is returned.
            throw UnsupportedOperationException(IntimateAgeFeatureEntryPointArg::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The choice for origin is made separately from source, so the two arguments may be stored
        // by different mechanisms.
        if (Parcelable::class.java.isAssignableFrom(IntimateAgeIntroStoriesOrigin::class.java)) {
            result.putParcelable("origin", this.origin as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(IntimateAgeIntroStoriesOrigin::class.java)) {
            result.putSerializable("origin", this.origin as Serializable)
        } else {
            throw UnsupportedOperationException(IntimateAgeIntroStoriesOrigin::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Mirrors toBundle but writes with set into a new SavedStateHandle, using the same keys that
     * fromSavedStateHandle reads.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(IntimateAgeFeatureEntryPointArg::class.java)) {
            result.set("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(IntimateAgeFeatureEntryPointArg::class.java)) {
            result.set("source", this.source as Serializable)
        } else {
            throw UnsupportedOperationException(IntimateAgeFeatureEntryPointArg::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(IntimateAgeIntroStoriesOrigin::class.java)) {
            result.set("origin", this.origin as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(IntimateAgeIntroStoriesOrigin::class.java)) {
            result.set("origin", this.origin as Serializable)
        } else {
            throw UnsupportedOperationException(IntimateAgeIntroStoriesOrigin::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): IntimateAgeStoryFragmentArgs {
            // Uses this class's loader so that Parcelable values of app classes can be
            // unmarshalled when the Bundle is read.
            bundle.classLoader = IntimateAgeStoryFragmentArgs::class.java.classLoader
            val source: com.fensanix.kegel.feature.intimateage.common.ui.model.IntimateAgeFeatureEntryPointArg?
            if (bundle.containsKey("source")) {
                if (Parcelable::class.java.isAssignableFrom(IntimateAgeFeatureEntryPointArg::class.java) ||
                    Serializable::class.java.isAssignableFrom(IntimateAgeFeatureEntryPointArg::class.java)) {
                    // Casting to the nullable type lets a stored null reach the explicit check
                    // below. A value of some other type still fails here with ClassCastException.
                    source = bundle.get("source") as IntimateAgeFeatureEntryPointArg?
                    if (source == null) {
                        throw IllegalArgumentException(
                            "Argument \"source\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(IntimateAgeFeatureEntryPointArg::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
            }
            val origin: com.fensanix.kegel.feature.intimateage.stories.ui.model.IntimateAgeIntroStoriesOrigin?
            if (bundle.containsKey("origin")) {
                if (Parcelable::class.java.isAssignableFrom(IntimateAgeIntroStoriesOrigin::class.java) ||
                    Serializable::class.java.isAssignableFrom(IntimateAgeIntroStoriesOrigin::class.java)) {
                    origin = bundle.get("origin") as IntimateAgeIntroStoriesOrigin?
                    if (origin == null) {
                        throw IllegalArgumentException(
                            "Argument \"origin\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(IntimateAgeIntroStoriesOrigin::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"origin\" is missing and does not have an android:defaultValue")
            }
            // Both locals are non-null here, because every null path above throws.
            return IntimateAgeStoryFragmentArgs(source, origin)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): IntimateAgeStoryFragmentArgs {
            // Checks are interleaved with reads. For example, a handle holding only "source" gets
            // source read first and then fails with the missing "origin" error.
            if (!savedStateHandle.contains("source")) {
                throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
            }
            if (Parcelable::class.java.isAssignableFrom(IntimateAgeFeatureEntryPointArg::class.java) ||
                Serializable::class.java.isAssignableFrom(IntimateAgeFeatureEntryPointArg::class.java)) {
                // The contains check has already passed, so a null here means the key holds a null
                // value, and that is rejected.
                val source = savedStateHandle.get<IntimateAgeFeatureEntryPointArg>("source")
                    ?: throw IllegalArgumentException(
                        "Argument \"source\" is marked as non-null but was passed a null value")
                if (!savedStateHandle.contains("origin")) {
                    throw IllegalArgumentException("Required argument \"origin\" is missing and does not have an android:defaultValue")
                }
                if (Parcelable::class.java.isAssignableFrom(IntimateAgeIntroStoriesOrigin::class.java) ||
                    Serializable::class.java.isAssignableFrom(IntimateAgeIntroStoriesOrigin::class.java)) {
                    val origin = savedStateHandle.get<IntimateAgeIntroStoriesOrigin>("origin")
                        ?: throw IllegalArgumentException(
                            "Argument \"origin\" is marked as non-null but was passed a null value")
                    return IntimateAgeStoryFragmentArgs(source, origin)
                }
                // Reached only when origin's declared type is neither Parcelable nor Serializable,
                // after source has already been read.
                throw UnsupportedOperationException(IntimateAgeIntroStoriesOrigin::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            throw UnsupportedOperationException(IntimateAgeFeatureEntryPointArg::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
    }
}
