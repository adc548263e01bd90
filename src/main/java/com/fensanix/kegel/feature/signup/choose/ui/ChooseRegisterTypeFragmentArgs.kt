/*
 * Holds two navigation arguments, action and isBack, and converts them to and from a Bundle or a
 * SavedStateHandle under the keys "action" and "isBack". The write methods store action as
 * Parcelable or Serializable, whichever SuccessSignAction implements, checked at runtime by
 * reflection, and the read methods accept either form and cast it back. Reads throw
 * IllegalArgumentException when a key is missing or action is null, and all four methods throw
 * UnsupportedOperationException if SuccessSignAction implements neither interface. The keys must
 * match between writer and reader for a round trip to work.
 */
package com.fensanix.kegel.feature.signup.choose.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.fensanix.kegel.screens.signin.SuccessSignAction
import java.io.Serializable

public data class ChooseRegisterTypeFragmentArgs(
  public val action: SuccessSignAction,
  public val isBack: Boolean
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a type that implements both interfaces is stored with
    // putParcelable.
    if (Parcelable::class.java.isAssignableFrom(SuccessSignAction::class.java)) {
      result.putParcelable("action", this.action as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SuccessSignAction::class.java)) {
      result.putSerializable("action", this.action as Serializable)
    } else {
      throw UnsupportedOperationException(SuccessSignAction::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putBoolean("isBack", this.isBack)
    return result
  }

  /**
   * Mirrors toBundle with the same keys and the same type check, but writes into a
   * SavedStateHandle.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(SuccessSignAction::class.java)) {
      result.set("action", this.action as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SuccessSignAction::class.java)) {
      result.set("action", this.action as Serializable)
    } else {
      throw UnsupportedOperationException(SuccessSignAction::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("isBack", this.isBack)
    return result
  }

  public companion object {
    @JvmStatic
    @Suppress("DEPRECATION")
    public fun fromBundle(bundle: Bundle): ChooseRegisterTypeFragmentArgs {
      // The class loader is set before any read so that the bundle can unmarshal the app's own
      // Parcelable classes when get fetches action.
      bundle.classLoader = ChooseRegisterTypeFragmentArgs::class.java.classLoader
      val __action : SuccessSignAction?
      if (bundle.containsKey("action")) {
        if (Parcelable::class.java.isAssignableFrom(SuccessSignAction::class.java) ||
            Serializable::class.java.isAssignableFrom(SuccessSignAction::class.java)) {
          // The untyped, deprecated get reads back either storage form, and the @Suppress on the
          // method silences the deprecation warning.
          __action = bundle.get("action") as SuccessSignAction?
        } else {
          throw UnsupportedOperationException(SuccessSignAction::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__action == null) {
          throw IllegalArgumentException("Argument \"action\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"action\" is missing and does not have an android:defaultValue")
      }
      val __isBack : Boolean
      if (bundle.containsKey("isBack")) {
        // The containsKey check comes first because getBoolean returns false for a missing key,
        // which would hide an absent argument.
        __isBack = bundle.getBoolean("isBack")
      } else {
        throw IllegalArgumentException("Required argument \"isBack\" is missing and does not have an android:defaultValue")
      }
      // Both values are proven non-null by this point, so smart casts let them pass to the
      // constructor.
      return ChooseRegisterTypeFragmentArgs(__action, __isBack)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ChooseRegisterTypeFragmentArgs {
      val __action : SuccessSignAction?
      if (savedStateHandle.contains("action")) {
        if (Parcelable::class.java.isAssignableFrom(SuccessSignAction::class.java) ||
            Serializable::class.java.isAssignableFrom(SuccessSignAction::class.java)) {
          __action = savedStateHandle.get<SuccessSignAction?>("action")
        } else {
          throw UnsupportedOperationException(SuccessSignAction::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__action == null) {
          throw IllegalArgumentException("Argument \"action\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"action\" is missing and does not have an android:defaultValue")
      }
      val __isBack : Boolean?
      if (savedStateHandle.contains("isBack")) {
        __isBack = savedStateHandle.get<Boolean?>("isBack")
        // A SavedStateHandle can hold an explicit null under isBack, unlike the primitive Bundle
        // read, so that case is rejected here.
        if (__isBack == null) {
          throw IllegalArgumentException("Argument \"isBack\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isBack\" is missing and does not have an android:defaultValue")
      }
      return ChooseRegisterTypeFragmentArgs(__action, __isBack)
    }
  }
}
