/*
 * Carries the dialog's single navigation argument, a nullable language code, and converts it to
 * and from a Bundle or SavedStateHandle under the key "languageCode". Both readers require the key
 * to be present but accept null stored under it. Passing null is therefore allowed, while leaving
 * the argument out throws IllegalArgumentException.
 */
package com.fensanix.kegel.feature.language.dialog

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class ChangeLanguageDialogArgs(
  public val languageCode: String?,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("languageCode", this.languageCode)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["languageCode"] = this.languageCode
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ChangeLanguageDialogArgs {
      bundle.setClassLoader(ChangeLanguageDialogArgs::class.java.classLoader)
      val __languageCode : String?
      if (bundle.containsKey("languageCode")) {
        __languageCode = bundle.getString("languageCode")
      } else {
        throw IllegalArgumentException("Required argument \"languageCode\" is missing and does not have an android:defaultValue")
      }
      return ChangeLanguageDialogArgs(__languageCode)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ChangeLanguageDialogArgs {
      val __languageCode : String?
      if (savedStateHandle.contains("languageCode")) {
        __languageCode = savedStateHandle["languageCode"]
      } else {
        throw IllegalArgumentException("Required argument \"languageCode\" is missing and does not have an android:defaultValue")
      }
      return ChangeLanguageDialogArgs(__languageCode)
    }
  }
}
