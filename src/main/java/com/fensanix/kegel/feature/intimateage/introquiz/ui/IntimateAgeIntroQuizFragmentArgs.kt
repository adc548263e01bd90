/*
 * Holds the intro quiz fragment's two navigation arguments and converts them to and from a Bundle
 * or a SavedStateHandle under the keys "source" and "isFromIntro". source is required, and
 * isFromIntro defaults to false. The source value is stored as Parcelable or as Serializable,
 * depending on which one its class implements, and any other type throws
 * UnsupportedOperationException. When reading back, source must be present and non-null, while a
 * missing isFromIntro falls back to false. The writers and readers must keep the same keys, or the
 * round trip fails.
 */
package com.fensanix.kegel.feature.intimateage.introquiz.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.fensanix.kegel.feature.intimateage.common.ui.model.IntimateAgeFeatureEntryPointArg
import java.io.Serializable

public data class IntimateAgeIntroQuizFragmentArgs(
  public val source: IntimateAgeFeatureEntryPointArg,
  public val isFromIntro: Boolean = false,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The test is on the declared class, not the instance, so every call takes the same branch,
    // and Parcelable wins if the class implements both.
    if (Parcelable::class.java.isAssignableFrom(IntimateAgeFeatureEntryPointArg::class.java)) {
      result.putParcelable("source", this.source as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(IntimateAgeFeatureEntryPointArg::class.java)) {
      result.putSerializable("source", this.source as Serializable)
    } else {
      throw UnsupportedOperationException(IntimateAgeFeatureEntryPointArg::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // isFromIntro is always written, so fromBundle never uses its false fallback on a Bundle built
    // here.
    result.putBoolean("isFromIntro", this.isFromIntro)
    return result
  }

  /**
   * Mirrors toBundle with the same keys, so fromSavedStateHandle can read the result back.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(IntimateAgeFeatureEntryPointArg::class.java)) {
      result.set("source", this.source as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(IntimateAgeFeatureEntryPointArg::class.java)) {
      result.set("source", this.source as Serializable)
    } else {
      throw UnsupportedOperationException(IntimateAgeFeatureEntryPointArg::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("isFromIntro", this.isFromIntro)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): IntimateAgeIntroQuizFragmentArgs {
      // Setting the class loader before any read lets the Bundle unparcel the app's own source
      // class. Without it, reading that value can fail to find the class.
      bundle.classLoader = IntimateAgeIntroQuizFragmentArgs::class.java.classLoader
      val __source : IntimateAgeFeatureEntryPointArg?
      if (bundle.containsKey("source")) {
        if (Parcelable::class.java.isAssignableFrom(IntimateAgeFeatureEntryPointArg::class.java) ||
            Serializable::class.java.isAssignableFrom(IntimateAgeFeatureEntryPointArg::class.java)) {
          // bundle.get returns whatever object is stored under the key. A value of another type
          // fails this cast with ClassCastException, and a stored null reaches the check below.
          __source = bundle.get("source") as IntimateAgeFeatureEntryPointArg?
          if (__source == null) {
            throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(IntimateAgeFeatureEntryPointArg::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
      }
      val __isFromIntro : Boolean
      // A missing isFromIntro is not an error. For example, a Bundle holding only source yields
      // isFromIntro = false.
      if (bundle.containsKey("isFromIntro")) {
        __isFromIntro = bundle.getBoolean("isFromIntro")
      } else {
        __isFromIntro = false
      }
      return IntimateAgeIntroQuizFragmentArgs(__source, __isFromIntro)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): IntimateAgeIntroQuizFragmentArgs {
      val __source : IntimateAgeFeatureEntryPointArg?
      if (savedStateHandle.contains("source")) {
        if (Parcelable::class.java.isAssignableFrom(IntimateAgeFeatureEntryPointArg::class.java) ||
            Serializable::class.java.isAssignableFrom(IntimateAgeFeatureEntryPointArg::class.java)) {
          __source = savedStateHandle["source"]
          if (__source == null) {
            throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(IntimateAgeFeatureEntryPointArg::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
      }
      val __isFromIntro : Boolean?
      if (savedStateHandle.contains("isFromIntro")) {
        // Here isFromIntro is read as a nullable Boolean, so a key present with a null value is
        // rejected. On the same input, fromBundle's getBoolean would return false.
        __isFromIntro = savedStateHandle["isFromIntro"]
        if (__isFromIntro == null) {
          throw IllegalArgumentException("Argument \"isFromIntro\" of type boolean does not support null values")
        }
      } else {
        __isFromIntro = false
      }
      return IntimateAgeIntroQuizFragmentArgs(__source, __isFromIntro)
    }
  }
}
