/*
 * Holds the three navigation arguments for the sign-in failure screen and converts them to and
 * from a Bundle or a SavedStateHandle. The writers store values under the fixed keys "source",
 * "failureName" and "failureReason", and the readers look up those same keys, so any key rename
 * must be made on both sides. How the source value is stored depends only on whether
 * AuthFailedSource implements Parcelable or Serializable. If it implements neither, every
 * conversion throws UnsupportedOperationException. The readers treat all three arguments as
 * required and non-null, and throw IllegalArgumentException otherwise.
 */
package com.fensanix.kegel.feature.signin.failed.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.fensanix.kegel.feature.signin.common.model.AuthFailedSource
import java.io.Serializable

/**
 * No property has a default, so both reader methods throw when any of the three keys is absent.
 */
data class SignInFailedFragmentArgs(
  val source: AuthFailedSource,
  val failureName: String,
  val failureReason: String,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check is on the declared class, not the runtime value, so every instance takes the same
    // branch. Parcelable is tested first, so a type implementing both interfaces is stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(AuthFailedSource::class.java)) {
      result.putParcelable("source", this.source as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AuthFailedSource::class.java)) {
      result.putSerializable("source", this.source as Serializable)
    } else {
      // Thrown before any string is written, so no partially filled Bundle is ever returned.
      throw UnsupportedOperationException(AuthFailedSource::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putString("failureName", this.failureName)
    result.putString("failureReason", this.failureReason)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // This must pick the same storage form as toBundle so that either reader can handle the
    // result.
    if (Parcelable::class.java.isAssignableFrom(AuthFailedSource::class.java)) {
      result.set("source", this.source as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AuthFailedSource::class.java)) {
      result.set("source", this.source as Serializable)
    } else {
      throw UnsupportedOperationException(AuthFailedSource::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("failureName", this.failureName)
    result.set("failureReason", this.failureReason)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SignInFailedFragmentArgs {
      // Setting the loader lets the Bundle unparcel an app-defined AuthFailedSource type. Without
      // it, reading a Parcelable value could fail to resolve the class.
      bundle.classLoader = SignInFailedFragmentArgs::class.java.classLoader
      val __source : AuthFailedSource?
      if (bundle.containsKey("source")) {
        if (Parcelable::class.java.isAssignableFrom(AuthFailedSource::class.java) ||
            Serializable::class.java.isAssignableFrom(AuthFailedSource::class.java)) {
          // The stored object is cast directly, so a value of another type under "source" throws
          // ClassCastException instead of IllegalArgumentException.
          __source = bundle.get("source") as AuthFailedSource?
        } else {
          throw UnsupportedOperationException(AuthFailedSource::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null gets a different message from a missing key,
        // although both cases throw.
        if (__source == null) {
          throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
      }
      val __failureName : String?
      if (bundle.containsKey("failureName")) {
        // Bundle.getString also returns null when the stored value is not a String, so a wrong
        // type here ends in the null error below.
        __failureName = bundle.getString("failureName")
        if (__failureName == null) {
          throw IllegalArgumentException("Argument \"failureName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"failureName\" is missing and does not have an android:defaultValue")
      }
      val __failureReason : String?
      if (bundle.containsKey("failureReason")) {
        __failureReason = bundle.getString("failureReason")
        if (__failureReason == null) {
          throw IllegalArgumentException("Argument \"failureReason\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"failureReason\" is missing and does not have an android:defaultValue")
      }
      return SignInFailedFragmentArgs(__source, __failureName, __failureReason)
    }

    /**
     * Mirrors fromBundle but skips the class-loader step, and its null-value messages lack the
     * trailing period.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        SignInFailedFragmentArgs {
      val __source : AuthFailedSource?
      if (savedStateHandle.contains("source")) {
        if (Parcelable::class.java.isAssignableFrom(AuthFailedSource::class.java) ||
            Serializable::class.java.isAssignableFrom(AuthFailedSource::class.java)) {
          __source = savedStateHandle.get<AuthFailedSource?>("source")
        } else {
          throw UnsupportedOperationException(AuthFailedSource::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__source == null) {
          throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
      }
      val __failureName : String?
      if (savedStateHandle.contains("failureName")) {
        __failureName = savedStateHandle["failureName"]
        if (__failureName == null) {
          throw IllegalArgumentException("Argument \"failureName\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"failureName\" is missing and does not have an android:defaultValue")
      }
      val __failureReason : String?
      if (savedStateHandle.contains("failureReason")) {
        __failureReason = savedStateHandle["failureReason"]
        if (__failureReason == null) {
          throw IllegalArgumentException("Argument \"failureReason\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"failureReason\" is missing and does not have an android:defaultValue")
      }
      // Construction happens only after all three checks pass, so an invalid argument set never
      // yields an instance.
      return SignInFailedFragmentArgs(__source, __failureName, __failureReason)
    }
  }
}
