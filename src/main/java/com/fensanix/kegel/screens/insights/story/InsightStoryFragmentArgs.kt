/*
 * Converts the two integer navigation arguments, a category id and a story id, between a typed
 * object and either a Bundle or a SavedStateHandle. The writers store both under the keys
 * "categoryId" and "storyId", and the companion readers look them up under the same keys, so a key
 * renamed on one side only breaks the round trip. Both values are required: neither reader has a
 * default, and each throws IllegalArgumentException instead of building a partial object.
 */
package com.fensanix.kegel.screens.insights.story

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class InsightStoryFragmentArgs(
    val categoryId: Int,
    val storyId: Int
) : NavArgs {
    fun toBundle(): Bundle {
        return Bundle().apply {
            putInt("categoryId", categoryId)
            putInt("storyId", storyId)
        }
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["categoryId"] = categoryId
        result["storyId"] = storyId
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InsightStoryFragmentArgs {
            // Gives the bundle this class's loader before any value is read, so parcelled contents
            // can be unmarshalled.
            bundle.classLoader = InsightStoryFragmentArgs::class.java.classLoader
            val __categoryId : Int
            // Bundle.getInt returns 0 for a missing key, so without this check an absent id would
            // pass silently as story or category 0.
            if (bundle.containsKey("categoryId")) {
                __categoryId = bundle.getInt("categoryId")
            } else {
                throw IllegalArgumentException("Required argument \"categoryId\" is missing and does not have an android:defaultValue")
            }
            val __storyId : Int
            if (bundle.containsKey("storyId")) {
                __storyId = bundle.getInt("storyId")
            } else {
                throw IllegalArgumentException("Required argument \"storyId\" is missing and does not have an android:defaultValue")
            }
            return InsightStoryFragmentArgs(__categoryId, __storyId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):InsightStoryFragmentArgs {
            // A SavedStateHandle stores untyped values, so this is nullable: the key can be
            // present but hold null.
            val __categoryId : Int?
            if (savedStateHandle.contains("categoryId")) {
                __categoryId = savedStateHandle["categoryId"]
                // Rejects a present-but-null entry, which an Int argument cannot represent, with a
                // different message than a missing key.
                if (__categoryId == null) {
                    throw IllegalArgumentException("Argument \"categoryId\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"categoryId\" is missing and does not have an android:defaultValue")
            }
            val __storyId : Int?
            if (savedStateHandle.contains("storyId")) {
                __storyId = savedStateHandle["storyId"]
                if (__storyId == null) {
                    throw IllegalArgumentException("Argument \"storyId\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"storyId\" is missing and does not have an android:defaultValue")
            }
            // Both ids are known non-null here because every null or missing path above has
            // thrown.
            return InsightStoryFragmentArgs(__categoryId, __storyId)
        }
    }
}
