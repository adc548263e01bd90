/*
 * Holds the one required boolean argument of the dark billing screen and converts it to and from a
 * Bundle or a SavedStateHandle. The two writers and the two readers all use the key
 * "closeIconVisibility", so that string must stay identical in all four places. Both readers throw
 * instead of supplying a default when the key is absent.
 */
package com.fensanix.kegel.screens.main.darkBilling

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class DarkBillingFragmentArgs(val closeIconVisibility: Boolean) : NavArgs {
   fun toBundle(): Bundle {
      val result = Bundle()
      result.putBoolean("closeIconVisibility", this.closeIconVisibility)
      return result
   }

   fun toSavedStateHandle(): SavedStateHandle {
      val result = SavedStateHandle()
      result.set("closeIconVisibility", this.closeIconVisibility)
      return result
   }

   companion object {
      @JvmStatic
      fun fromBundle(bundle: Bundle): DarkBillingFragmentArgs {
         bundle.classLoader = DarkBillingFragmentArgs::class.java.classLoader
         val closeIconVisibility: Boolean
         // The containsKey check is needed because getBoolean returns false for a missing key,
         // which could not be told apart from a real false.
         if (bundle.containsKey("closeIconVisibility")) {
            closeIconVisibility = bundle.getBoolean("closeIconVisibility")
         } else {
            throw IllegalArgumentException("Required argument \"closeIconVisibility\" is missing and does not have an android:defaultValue")
         }

         return DarkBillingFragmentArgs(closeIconVisibility)
      }

      @JvmStatic
      fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DarkBillingFragmentArgs {
         val closeIconVisibility: Boolean?
         if (savedStateHandle.contains("closeIconVisibility")) {
            closeIconVisibility = savedStateHandle.get<Boolean>("closeIconVisibility")
            // The key can be present yet map to null; rejecting that case here lets the smart cast
            // hand a non-null Boolean to the constructor below.
            if (closeIconVisibility == null) {
               throw IllegalArgumentException("Argument \"closeIconVisibility\" of type boolean does not support null values")
            }
         } else {
            throw IllegalArgumentException("Required argument \"closeIconVisibility\" is missing and does not have an android:defaultValue")
         }

         return DarkBillingFragmentArgs(closeIconVisibility)
      }
   }
}
