/*
 * Carries the one required integer categoryId to the category screen. It converts the value to and
 * from a Bundle or a SavedStateHandle under the same key. Reading from either source throws
 * IllegalArgumentException when the key is absent.
 */
package com.fensanix.kegel.screens.insights.category

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class InsightCategoryFragmentArgs(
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
    fun fromBundle(bundle: Bundle): InsightCategoryFragmentArgs {
      // The class loader is set before reading so any unparcelling of the bundle uses this class's
      // loader.
      bundle.setClassLoader(InsightCategoryFragmentArgs::class.java.classLoader)
      val __categoryId : Int
      if (bundle.containsKey("categoryId")) {
        __categoryId = bundle.getInt("categoryId")
      } else {
        throw IllegalArgumentException("Required argument \"categoryId\" is missing and does not have an android:defaultValue")
      }
      return InsightCategoryFragmentArgs(__categoryId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): InsightCategoryFragmentArgs {
      val __categoryId : Int?
      if (savedStateHandle.contains("categoryId")) {
        __categoryId = savedStateHandle["categoryId"]
        // The handle can hold null under the key even when contains returns true. Null is rejected
        // here because an Int argument cannot be null.
        if (__categoryId == null) {
          throw IllegalArgumentException("Argument \"categoryId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"categoryId\" is missing and does not have an android:defaultValue")
      }
      return InsightCategoryFragmentArgs(__categoryId)
    }
  }
}
