/*
 * Carries one required Boolean, isIncreased, into the fragment. It converts to and from a Bundle
 * or a SavedStateHandle under the key "isIncreased". Both readers throw IllegalArgumentException
 * when the key is absent, because it has no default. The SavedStateHandle reader also rejects a
 * stored null.
 */
package com.fensanix.kegel.screens.main.difficulty

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class MessageDifficultyFragmentArgs(
  val isIncreased: Boolean
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isIncreased", this.isIncreased)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isIncreased", this.isIncreased)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MessageDifficultyFragmentArgs {
      // The class loader is set before any read so that unparcelling uses this class's loader.
      bundle.setClassLoader(MessageDifficultyFragmentArgs::class.java.classLoader)
      val __isIncreased : Boolean
      if (bundle.containsKey("isIncreased")) {
        __isIncreased = bundle.getBoolean("isIncreased")
      } else {
        throw IllegalArgumentException("Required argument \"isIncreased\" is missing and does not have an android:defaultValue")
      }
      return MessageDifficultyFragmentArgs(__isIncreased)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MessageDifficultyFragmentArgs {
      // This is nullable because the handle can hold null under an existing key, which Boolean
      // does not allow.
      val __isIncreased : Boolean?
      if (savedStateHandle.contains("isIncreased")) {
        __isIncreased = savedStateHandle["isIncreased"]
        if (__isIncreased == null) {
          throw IllegalArgumentException("Argument \"isIncreased\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isIncreased\" is missing and does not have an android:defaultValue")
      }
      return MessageDifficultyFragmentArgs(__isIncreased)
    }
  }
}
