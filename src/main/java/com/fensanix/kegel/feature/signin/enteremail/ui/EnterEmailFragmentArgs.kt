/*
 * Carries the five navigation arguments of the email-entry screen and moves them between a typed
 * object, an Android Bundle and a SavedStateHandle, using the fixed string keys "email",
 * "signInDestination", "successAction", "showKeyboardWithDelay" and "authType". The two to-methods
 * write every key on each call, including authType when it is null, so the matching from-method
 * accepts their output. The from-methods fill email with "" and showKeyboardWithDelay with false
 * when those keys are absent, but throw IllegalArgumentException when any of the other three keys
 * is missing. A key renamed in one method must be renamed in all four.
 */
package com.fensanix.kegel.feature.signin.enteremail.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.fensanix.kegel.feature.signin.common.model.AuthType
import com.fensanix.kegel.feature.signin.common.model.SignInDestination
import com.fensanix.kegel.screens.signin.SuccessSignAction
import java.io.Serializable

/**
 * authType is nullable yet has no default, so callers must always pass it; email and
 * showKeyboardWithDelay are the only parameters with defaults.
 */
data class EnterEmailFragmentArgs(
  val signInDestination: SignInDestination,
  val successAction: SuccessSignAction,
  val authType: AuthType?,
  val email: String = "",
  val showKeyboardWithDelay: Boolean = false
) : NavArgs {
  /**
   * Builds a fresh Bundle on each call; the class checks depend only on the declared types, so the
   * same branch is taken every time, and a throw branch runs only if a type implements neither
   * interface.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("email", this.email)
    // Parcelable is tested first, so a class implementing both interfaces is stored as Parcelable;
    // an enum falls into the Serializable branch because Java enums are Serializable.
    if (Parcelable::class.java.isAssignableFrom(SignInDestination::class.java)) {
      result.putParcelable("signInDestination", this.signInDestination as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SignInDestination::class.java)) {
      result.putSerializable("signInDestination", this.signInDestination as Serializable)
    } else {
      throw UnsupportedOperationException(SignInDestination::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(SuccessSignAction::class.java)) {
      result.putParcelable("successAction", this.successAction as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SuccessSignAction::class.java)) {
      result.putSerializable("successAction", this.successAction as Serializable)
    } else {
      throw UnsupportedOperationException(SuccessSignAction::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putBoolean("showKeyboardWithDelay", this.showKeyboardWithDelay)
    if (Parcelable::class.java.isAssignableFrom(AuthType::class.java)) {
      // The nullable cast lets a null authType be written under its key, so the key is present
      // even without a value, which fromBundle requires.
      result.putParcelable("authType", this.authType as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(AuthType::class.java)) {
      result.putSerializable("authType", this.authType as Serializable?)
    } else {
      throw UnsupportedOperationException(AuthType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Mirrors toBundle key for key and branch for branch, but writes into a new SavedStateHandle so
   * that fromSavedStateHandle can read the same values back.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("email", this.email)
    if (Parcelable::class.java.isAssignableFrom(SignInDestination::class.java)) {
      result.set("signInDestination", this.signInDestination as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SignInDestination::class.java)) {
      result.set("signInDestination", this.signInDestination as Serializable)
    } else {
      throw UnsupportedOperationException(SignInDestination::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(SuccessSignAction::class.java)) {
      result.set("successAction", this.successAction as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SuccessSignAction::class.java)) {
      result.set("successAction", this.successAction as Serializable)
    } else {
      throw UnsupportedOperationException(SuccessSignAction::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("showKeyboardWithDelay", this.showKeyboardWithDelay)
    if (Parcelable::class.java.isAssignableFrom(AuthType::class.java)) {
      result.set("authType", this.authType as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(AuthType::class.java)) {
      result.set("authType", this.authType as Serializable?)
    } else {
      throw UnsupportedOperationException(AuthType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): EnterEmailFragmentArgs {
      // Setting the class loader lets the Bundle unmarshal Parcelable values of the app's own
      // classes; without it, reading them can fail with a class-not-found error.
      bundle.setClassLoader(EnterEmailFragmentArgs::class.java.classLoader)
      val __email : String?
      if (bundle.containsKey("email")) {
        __email = bundle.getString("email")
        if (__email == null) {
          throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
        }
      } else {
        __email = ""
      }
      val __signInDestination : SignInDestination?
      if (bundle.containsKey("signInDestination")) {
        if (Parcelable::class.java.isAssignableFrom(SignInDestination::class.java)
            || Serializable::class.java.isAssignableFrom(SignInDestination::class.java)) {
          // The untyped get is followed by a cast, so a value of another type stored under this
          // key makes the cast throw ClassCastException.
          __signInDestination = bundle.get("signInDestination") as SignInDestination?
        } else {
          throw UnsupportedOperationException(SignInDestination::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__signInDestination == null) {
          throw IllegalArgumentException("Argument \"signInDestination\" is marked as non-null but was passed a null value.")
        }
      } else {
        // signInDestination and successAction must be both present and non-null: absence and a
        // null value each throw IllegalArgumentException, with different messages.
        throw IllegalArgumentException("Required argument \"signInDestination\" is missing and does not have an android:defaultValue")
      }
      val __successAction : SuccessSignAction?
      if (bundle.containsKey("successAction")) {
        if (Parcelable::class.java.isAssignableFrom(SuccessSignAction::class.java)
            || Serializable::class.java.isAssignableFrom(SuccessSignAction::class.java)) {
          __successAction = bundle.get("successAction") as SuccessSignAction?
        } else {
          throw UnsupportedOperationException(SuccessSignAction::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__successAction == null) {
          throw IllegalArgumentException("Argument \"successAction\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"successAction\" is missing and does not have an android:defaultValue")
      }
      val __showKeyboardWithDelay : Boolean
      if (bundle.containsKey("showKeyboardWithDelay")) {
        // getBoolean returns a primitive, so no null check is possible here, unlike the
        // SavedStateHandle path, which reads a nullable Boolean.
        __showKeyboardWithDelay = bundle.getBoolean("showKeyboardWithDelay")
      } else {
        __showKeyboardWithDelay = false
      }
      val __authType : AuthType?
      if (bundle.containsKey("authType")) {
        if (Parcelable::class.java.isAssignableFrom(AuthType::class.java) ||
            Serializable::class.java.isAssignableFrom(AuthType::class.java)) {
          // No null check follows this read: a present key holding null gives a null authType,
          // which the constructor accepts.
          __authType = bundle.get("authType") as AuthType?
        } else {
          throw UnsupportedOperationException(AuthType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // A missing key still throws even though null is an allowed value. Example: a Bundle
        // holding only signInDestination and successAction fails here, while adding authType with
        // null yields args with authType null, email "" and showKeyboardWithDelay false.
        throw IllegalArgumentException("Required argument \"authType\" is missing and does not have an android:defaultValue")
      }
      // Values are passed in constructor order, which differs from the order the keys are read in.
      return EnterEmailFragmentArgs(__signInDestination, __successAction, __authType, __email,
          __showKeyboardWithDelay)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EnterEmailFragmentArgs {
      // Applies the same defaults and the same missing-key and null rules as fromBundle, reading
      // each key from the SavedStateHandle instead.
      val __email : String?
      if (savedStateHandle.contains("email")) {
        __email = savedStateHandle["email"]
        if (__email == null) {
          throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value")
        }
      } else {
        __email = ""
      }
      val __signInDestination : SignInDestination?
      if (savedStateHandle.contains("signInDestination")) {
        if (Parcelable::class.java.isAssignableFrom(SignInDestination::class.java)
            || Serializable::class.java.isAssignableFrom(SignInDestination::class.java)) {
          __signInDestination = savedStateHandle["signInDestination"]
        } else {
          throw UnsupportedOperationException(SignInDestination::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__signInDestination == null) {
          throw IllegalArgumentException("Argument \"signInDestination\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"signInDestination\" is missing and does not have an android:defaultValue")
      }
      val __successAction : SuccessSignAction?
      if (savedStateHandle.contains("successAction")) {
        if (Parcelable::class.java.isAssignableFrom(SuccessSignAction::class.java)
            || Serializable::class.java.isAssignableFrom(SuccessSignAction::class.java)) {
          __successAction = savedStateHandle["successAction"]
        } else {
          throw UnsupportedOperationException(SuccessSignAction::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__successAction == null) {
          throw IllegalArgumentException("Argument \"successAction\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"successAction\" is missing and does not have an android:defaultValue")
      }
      // Declared nullable because a SavedStateHandle can hold null for this key; that null is
      // rejected below rather than turned into false.
      val __showKeyboardWithDelay : Boolean?
      if (savedStateHandle.contains("showKeyboardWithDelay")) {
        __showKeyboardWithDelay = savedStateHandle["showKeyboardWithDelay"]
        if (__showKeyboardWithDelay == null) {
          throw IllegalArgumentException("Argument \"showKeyboardWithDelay\" of type boolean does not support null values")
        }
      } else {
        __showKeyboardWithDelay = false
      }
      val __authType : AuthType?
      if (savedStateHandle.contains("authType")) {
        if (Parcelable::class.java.isAssignableFrom(AuthType::class.java) ||
            Serializable::class.java.isAssignableFrom(AuthType::class.java)) {
          // As in fromBundle, a stored null authType is accepted and only a missing key throws.
          __authType = savedStateHandle["authType"]
        } else {
          throw UnsupportedOperationException(AuthType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"authType\" is missing and does not have an android:defaultValue")
      }
      return EnterEmailFragmentArgs(__signInDestination, __successAction, __authType, __email,
          __showKeyboardWithDelay)
    }
  }
}
