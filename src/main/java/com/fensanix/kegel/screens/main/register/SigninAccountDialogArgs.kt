/*
 * Carries the one required success action for the sign-in dialog and converts it to and from a
 * Bundle or a SavedStateHandle under the key argumentSuccessAction. Writing stores it as
 * Parcelable if SuccessSignAction implements that, otherwise as Serializable, and throws
 * UnsupportedOperationException when it implements neither. Reading throws
 * IllegalArgumentException when the key is missing or holds null, so any instance built from
 * either source holds a non-null action.
 */
package com.fensanix.kegel.screens.main.register

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.fensanix.kegel.screens.signin.SuccessSignAction
import java.io.Serializable

data class SigninAccountDialogArgs(
  val argumentSuccessAction: SuccessSignAction
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check is on the declared class, not on the value, so every call takes the same branch;
    // Parcelable wins if the class implements both.
    if (Parcelable::class.java.isAssignableFrom(SuccessSignAction::class.java)) {
      result.putParcelable("argumentSuccessAction", this.argumentSuccessAction as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SuccessSignAction::class.java)) {
      result.putSerializable("argumentSuccessAction",
          this.argumentSuccessAction as Serializable)
    } else {
      throw UnsupportedOperationException(SuccessSignAction::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Mirrors toBundle but stores the value in a SavedStateHandle, in the form fromSavedStateHandle
   * reads back.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(SuccessSignAction::class.java)) {
      result.set("argumentSuccessAction", this.argumentSuccessAction as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SuccessSignAction::class.java)) {
      result.set("argumentSuccessAction", this.argumentSuccessAction as Serializable)
    } else {
      throw UnsupportedOperationException(SuccessSignAction::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SigninAccountDialogArgs {
      // Setting the class loader lets the bundle unparcel the stored action with this app's
      // classes.
      bundle.classLoader = SigninAccountDialogArgs::class.java.classLoader
      val __argumentSuccessAction : SuccessSignAction?
      if (bundle.containsKey("argumentSuccessAction")) {
        // Both storage kinds are read back the same way, by a cast to SuccessSignAction; a stored
        // value of another type makes this cast throw ClassCastException.
        if (Parcelable::class.java.isAssignableFrom(SuccessSignAction::class.java) ||
            Serializable::class.java.isAssignableFrom(SuccessSignAction::class.java)) {
          __argumentSuccessAction =
              bundle.get("argumentSuccessAction") as SuccessSignAction?
          if (__argumentSuccessAction == null) {
            // A key that is present but maps to null is rejected here, with a different message
            // from the missing-key error below.
            throw IllegalArgumentException("Argument \"argumentSuccessAction\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(SuccessSignAction::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"argumentSuccessAction\" is missing and does not have an android:defaultValue")
      }
      return SigninAccountDialogArgs(__argumentSuccessAction)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SigninAccountDialogArgs {
      val __argumentSuccessAction : SuccessSignAction?
      if (savedStateHandle.contains("argumentSuccessAction")) {
        if (Parcelable::class.java.isAssignableFrom(SuccessSignAction::class.java) ||
            Serializable::class.java.isAssignableFrom(SuccessSignAction::class.java)) {
          __argumentSuccessAction =
              savedStateHandle.get<SuccessSignAction?>("argumentSuccessAction")
          if (__argumentSuccessAction == null) {
            throw IllegalArgumentException("Argument \"argumentSuccessAction\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(SuccessSignAction::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"argumentSuccessAction\" is missing and does not have an android:defaultValue")
      }
      return SigninAccountDialogArgs(__argumentSuccessAction)
    }
  }
}
