/*
 * Holds the two required navigation arguments for the no-internet screen and converts them to and
 * from a Bundle or a SavedStateHandle under the keys argumentSuccessAction and action. In each
 * direction the storage form is chosen per declared type: it checks for Parcelable first, then
 * Serializable, and throws UnsupportedOperationException if neither applies. The readers throw
 * IllegalArgumentException when a key is absent or maps to null, so any instance they return has
 * both fields set.
 */
package com.fensanix.kegel.screens.main.no_internet

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.fensanix.kegel.screens.signin.SuccessSignAction
import java.io.Serializable

/**
 * The constructor takes the success action first and the retry action second, which is the reverse
 * of the order the fragment uses when it builds its view model.
 */
data class NoInternetConnectionFragmentArgs(
  val argumentSuccessAction: SuccessSignAction,
  val action: NoInternetConnectionRetryAction
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The test is on the declared class, not on the runtime value, and Parcelable is tried first,
    // so a type that implements both interfaces is stored with putParcelable.
    if (Parcelable::class.java.isAssignableFrom(SuccessSignAction::class.java)) {
      result.putParcelable("argumentSuccessAction", this.argumentSuccessAction as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SuccessSignAction::class.java)) {
      result.putSerializable("argumentSuccessAction", this.argumentSuccessAction as
          Serializable)
    } else {
      // This branch is reached only when the type is neither Parcelable nor Serializable. Kotlin
      // enums extend java.lang.Enum, which is Serializable, so an enum takes the second branch.
      throw UnsupportedOperationException(SuccessSignAction::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(NoInternetConnectionRetryAction::class.java)) {
      result.putParcelable("action", this.action as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(NoInternetConnectionRetryAction::class.java)) {
      result.putSerializable("action", this.action as Serializable)
    } else {
      throw UnsupportedOperationException(NoInternetConnectionRetryAction::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Uses the same keys and the same Parcelable-then-Serializable choice as toBundle, but writes
   * through SavedStateHandle.set.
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
    if (Parcelable::class.java.isAssignableFrom(NoInternetConnectionRetryAction::class.java)) {
      result.set("action", this.action as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(NoInternetConnectionRetryAction::class.java)) {
      result.set("action", this.action as Serializable)
    } else {
      throw UnsupportedOperationException(NoInternetConnectionRetryAction::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): NoInternetConnectionFragmentArgs {
      // The class loader is set before any read so the bundle can resolve this app's own classes
      // when it unparcels its values.
      bundle.classLoader = NoInternetConnectionFragmentArgs::class.java.classLoader
      val __argumentSuccessAction : SuccessSignAction?
      if (bundle.containsKey("argumentSuccessAction")) {
        if (Parcelable::class.java.isAssignableFrom(SuccessSignAction::class.java) ||
            Serializable::class.java.isAssignableFrom(SuccessSignAction::class.java)) {
          // bundle.get returns the stored object without checking its type. The cast to the
          // nullable type lets a stored null through so the check below can reject it, while a
          // value of some other type throws ClassCastException here.
          __argumentSuccessAction = bundle.get("argumentSuccessAction") as SuccessSignAction?
        } else {
          throw UnsupportedOperationException(SuccessSignAction::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The presence check and the null check are separate. For example, a bundle whose
        // argumentSuccessAction key maps to null fails here with the non-null message, not with
        // the missing-argument message.
        if (__argumentSuccessAction == null) {
          throw IllegalArgumentException("Argument \"argumentSuccessAction\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"argumentSuccessAction\" is missing and does not have an android:defaultValue")
      }
      val __action : NoInternetConnectionRetryAction?
      if (bundle.containsKey("action")) {
        if (Parcelable::class.java.isAssignableFrom(NoInternetConnectionRetryAction::class.java) ||
            Serializable::class.java.isAssignableFrom(NoInternetConnectionRetryAction::class.java)) {
          // The action key follows the same steps as argumentSuccessAction, and it is only read
          // after that argument has passed its checks.
          __action = bundle.get("action") as NoInternetConnectionRetryAction?
        } else {
          throw UnsupportedOperationException(NoInternetConnectionRetryAction::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__action == null) {
          throw IllegalArgumentException("Argument \"action\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"action\" is missing and does not have an android:defaultValue")
      }
      return NoInternetConnectionFragmentArgs(__argumentSuccessAction, __action)
    }
    /**
     * Mirrors fromBundle but reads from a SavedStateHandle, and it has no class loader step. Its
     * null messages differ from fromBundle's only by the missing final period.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NoInternetConnectionFragmentArgs {
      val __argumentSuccessAction : SuccessSignAction?
      if (savedStateHandle.contains("argumentSuccessAction")) {
        if (Parcelable::class.java.isAssignableFrom(SuccessSignAction::class.java) ||
            Serializable::class.java.isAssignableFrom(SuccessSignAction::class.java)) {
          __argumentSuccessAction = savedStateHandle.get<SuccessSignAction?>("argumentSuccessAction")
        } else {
          throw UnsupportedOperationException(SuccessSignAction::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__argumentSuccessAction == null) {
          throw IllegalArgumentException("Argument \"argumentSuccessAction\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"argumentSuccessAction\" is missing and does not have an android:defaultValue")
      }
      val __action : NoInternetConnectionRetryAction?
      if (savedStateHandle.contains("action")) {
        if (Parcelable::class.java.isAssignableFrom(NoInternetConnectionRetryAction::class.java) ||
            Serializable::class.java.isAssignableFrom(NoInternetConnectionRetryAction::class.java)) {
          __action = savedStateHandle.get<NoInternetConnectionRetryAction?>("action")
        } else {
          throw UnsupportedOperationException(NoInternetConnectionRetryAction::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__action == null) {
          throw IllegalArgumentException("Argument \"action\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"action\" is missing and does not have an android:defaultValue")
      }
      // Both locals are non-null at this point, because every path that could leave either one
      // null has already thrown.
      return NoInternetConnectionFragmentArgs(__argumentSuccessAction, __action)
    }
  }
}
