/*
 * Carries one required integer, categoryId, stored under the key "categoryId". It writes the value
 * into a Bundle or a SavedStateHandle and reads it back from either. Both readers check for the
 * key first and throw IllegalArgumentException when it is absent, so a missing argument fails at
 * read time instead of becoming a default value.
 */
package com.fensanix.kegel.screens.course.sexology_practice

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SexologyPracticesFragmentArgs(
  val categoryId: Int
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("categoryId", this.categoryId)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("categoryId", this.categoryId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SexologyPracticesFragmentArgs {
      // The class loader is set before any read so the bundle can resolve classes with this
      // class's loader when it unparcels.
      bundle.setClassLoader(SexologyPracticesFragmentArgs::class.java.classLoader)
      val __categoryId : Int
      if (bundle.containsKey("categoryId")) {
        __categoryId = bundle.getInt("categoryId")
      } else {
        throw IllegalArgumentException("Required argument \"categoryId\" is missing and does not have an android:defaultValue")
      }
      return SexologyPracticesFragmentArgs(__categoryId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SexologyPracticesFragmentArgs {
      val __categoryId : Int?
      if (savedStateHandle.contains("categoryId")) {
        __categoryId = savedStateHandle["categoryId"]
        // A key that is present but holds null is also rejected, because the constructor takes a
        // non-null Int.
        if (__categoryId == null) {
          throw IllegalArgumentException("Argument \"categoryId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"categoryId\" is missing and does not have an android:defaultValue")
      }
      return SexologyPracticesFragmentArgs(__categoryId)
    }
  }
}
