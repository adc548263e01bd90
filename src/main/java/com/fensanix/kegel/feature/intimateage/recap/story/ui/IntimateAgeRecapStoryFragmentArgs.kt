/*
 * Carries the recap story type as the one required navigation argument and converts it to and from
 * a Bundle or a SavedStateHandle under the key "story_type". Writing picks Parcelable or
 * Serializable storage by checking the argument's class, not the value, so the branch taken is the
 * same on every call. Reading accepts either storage form and fails with IllegalArgumentException
 * when the key is absent or holds null, and with UnsupportedOperationException when the type is
 * neither Parcelable nor Serializable.
 */
package com.fensanix.kegel.feature.intimateage.recap.story.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.fensanix.kegel.feature.intimateage.recap.common.ui.model.IntimateAgeRecapStoryTypeArg
import java.io.Serializable

/**
 * Arguments class for navigation destination
 * @property storyType Recap story type
 */
data class IntimateAgeRecapStoryFragmentArgs(
    val storyType: IntimateAgeRecapStoryTypeArg,
) : NavArgs {
    /**
     * Builds a new Bundle whose single entry is the story type; each cast matches the interface
     * that its branch has just confirmed on the type.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(IntimateAgeRecapStoryTypeArg::class.java)) {
            result.putParcelable("story_type", this.storyType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(
                IntimateAgeRecapStoryTypeArg::class.java
            )
        ) {
            result.putSerializable("story_type", this.storyType as Serializable)
        } else {
            // Reached only when the type implements neither interface, and then no Bundle is
            // returned.
            throw UnsupportedOperationException(
                IntimateAgeRecapStoryTypeArg::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    /**
     * Mirrors toBundle's type checks but writes into a new SavedStateHandle, so both forms share
     * the same key and each can be read back by the matching from function.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(IntimateAgeRecapStoryTypeArg::class.java)) {
            result.set("story_type", this.storyType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(
                IntimateAgeRecapStoryTypeArg::class.java
            )
        ) {
            result.set("story_type", this.storyType as Serializable)
        } else {
            throw UnsupportedOperationException(
                IntimateAgeRecapStoryTypeArg::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): IntimateAgeRecapStoryFragmentArgs {
            // Set before reading so that a Parcelable story type is unmarshalled with the class
            // loader that knows this app's classes.
            bundle.classLoader = IntimateAgeRecapStoryFragmentArgs::class.java.classLoader
            // A missing key is rejected before any type check because the argument declares no
            // default.
            if (!bundle.containsKey("story_type")) {
                throw IllegalArgumentException("Required argument \"story_type\" is missing and does not have an android:defaultValue")
            }

            val storyType: IntimateAgeRecapStoryTypeArg?
            if (Parcelable::class.java.isAssignableFrom(IntimateAgeRecapStoryTypeArg::class.java) || Serializable::class.java.isAssignableFrom(
                    IntimateAgeRecapStoryTypeArg::class.java
                )
            ) {
                // The untyped lookup covers both storage forms; a key that is present but holds
                // null is rejected just below.
                storyType = bundle["story_type"] as IntimateAgeRecapStoryTypeArg?
                if (storyType == null) {
                    throw IllegalArgumentException("Argument \"story_type\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw UnsupportedOperationException(
                    IntimateAgeRecapStoryTypeArg::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum."
                )
            }

            return IntimateAgeRecapStoryFragmentArgs(storyType = storyType)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): IntimateAgeRecapStoryFragmentArgs {
            // Checks presence first, then type support, then null, so a missing key and a null
            // value raise different IllegalArgumentException messages, as in fromBundle.
            val storyType: IntimateAgeRecapStoryTypeArg?
            if (savedStateHandle.contains("story_type")) {
                if (Parcelable::class.java.isAssignableFrom(IntimateAgeRecapStoryTypeArg::class.java) || Serializable::class.java.isAssignableFrom(
                        IntimateAgeRecapStoryTypeArg::class.java
                    )
                ) {
                    storyType = savedStateHandle["story_type"] as IntimateAgeRecapStoryTypeArg?
                } else {
                    throw UnsupportedOperationException(
                        IntimateAgeRecapStoryTypeArg::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (storyType == null) {
                    throw IllegalArgumentException("Argument \"story_type\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"story_type\" is missing and does not have an android:defaultValue")
            }

            return IntimateAgeRecapStoryFragmentArgs(storyType = storyType)
        }
    }
}
