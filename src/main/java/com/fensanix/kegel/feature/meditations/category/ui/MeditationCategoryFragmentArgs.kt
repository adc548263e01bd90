/*
 * Holds the single required Int navigation argument "categoryId" for the meditation category
 * screen and converts it between this typed object, a Bundle and a SavedStateHandle. The two
 * to-methods write the value under the same "categoryId" key that the two from-factories read
 * back, so the key must match in all four places. Both factories throw IllegalArgumentException
 * when the key is absent, because the argument has no default value.
 */
package com.fensanix.kegel.feature.meditations.category.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MeditationCategoryFragmentArgs(
    val categoryId: Int
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("categoryId", this.categoryId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("categoryId", this.categoryId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MeditationCategoryFragmentArgs {
            // Points the bundle at this class's loader before any value is read from it.
            bundle.classLoader = MeditationCategoryFragmentArgs::class.java.classLoader
            val __categoryId : Int
            if (bundle.containsKey("categoryId")) {
                __categoryId = bundle.getInt("categoryId")
            } else {
                throw IllegalArgumentException("Required argument \"categoryId\" is missing and does not have an android:defaultValue")
            }
            return MeditationCategoryFragmentArgs(__categoryId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                MeditationCategoryFragmentArgs {
            val __categoryId : Int?
            if (savedStateHandle.contains("categoryId")) {
                __categoryId = savedStateHandle["categoryId"]
                // A SavedStateHandle key can be present yet hold null, so null is rejected
                // separately from a missing key.
                if (__categoryId == null) {
                    throw IllegalArgumentException("Argument \"categoryId\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"categoryId\" is missing and does not have an android:defaultValue")
            }
            return MeditationCategoryFragmentArgs(__categoryId)
        }
    }
}
