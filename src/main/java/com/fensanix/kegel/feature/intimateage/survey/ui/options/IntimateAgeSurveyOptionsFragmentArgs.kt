/*
 * Carries the two navigation arguments of the survey options screen, a required entry-point source
 * and a question id, and converts them to and from an Android Bundle and a SavedStateHandle under
 * the keys "source" and "questionId". The write methods choose Parcelable or Serializable storage
 * for the source by checking its class at runtime. The companion read methods reverse that,
 * throwing IllegalArgumentException when a key is absent or a value is null. Each write method
 * pairs with the read method of the same container type, because both sides use the same keys.
 */
package com.fensanix.kegel.feature.intimateage.survey.ui.options

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.fensanix.kegel.feature.intimateage.common.ui.model.IntimateAgeFeatureEntryPointArg
import java.io.Serializable

public data class IntimateAgeSurveyOptionsFragmentArgs(
  public val source: IntimateAgeFeatureEntryPointArg,
  public val questionId: Int,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type that implements both interfaces is stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(IntimateAgeFeatureEntryPointArg::class.java)) {
      result.putParcelable("source", this.source as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(IntimateAgeFeatureEntryPointArg::class.java)) {
      result.putSerializable("source", this.source as Serializable)
    } else {
      // Thrown only when the entry-point type implements neither interface, and in that case the
      // question id is never written.
      throw UnsupportedOperationException("${IntimateAgeFeatureEntryPointArg::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
    }
    // The id is a primitive int, so it needs no type check before storing.
    result.putInt("questionId", this.questionId)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(IntimateAgeFeatureEntryPointArg::class.java)) {
      result.set("source", this.source as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(IntimateAgeFeatureEntryPointArg::class.java)) {
      result.set("source", this.source as Serializable)
    } else {
      throw UnsupportedOperationException("${IntimateAgeFeatureEntryPointArg::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("questionId", this.questionId)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): IntimateAgeSurveyOptionsFragmentArgs {
      // The class loader is set first so that the stored source object can be rebuilt with this
      // app's classes.
      bundle.classLoader = IntimateAgeSurveyOptionsFragmentArgs::class.java.classLoader
      val __source : IntimateAgeFeatureEntryPointArg?
      if (bundle.containsKey("source")) {
        if (Parcelable::class.java.isAssignableFrom(IntimateAgeFeatureEntryPointArg::class.java) ||
            Serializable::class.java.isAssignableFrom(IntimateAgeFeatureEntryPointArg::class.java)) {
          __source = bundle.get("source") as IntimateAgeFeatureEntryPointArg?
        } else {
          throw UnsupportedOperationException("${IntimateAgeFeatureEntryPointArg::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        // The cast at the read allows null, so a null entry reaches this check and fails with a
        // clear IllegalArgumentException instead of failing in the constructor.
        if (__source == null) {
          throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
      }
      val __questionId : Int
      if (bundle.containsKey("questionId")) {
        // containsKey is checked first because getInt returns 0 for a missing key, which would
        // hide an absent id.
        __questionId = bundle.getInt("questionId")
      } else {
        throw IllegalArgumentException("Required argument \"questionId\" is missing and does not have an android:defaultValue")
      }
      return IntimateAgeSurveyOptionsFragmentArgs(__source, __questionId)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): IntimateAgeSurveyOptionsFragmentArgs {
      val __source : IntimateAgeFeatureEntryPointArg?
      if (savedStateHandle.contains("source")) {
        if (Parcelable::class.java.isAssignableFrom(IntimateAgeFeatureEntryPointArg::class.java) ||
            Serializable::class.java.isAssignableFrom(IntimateAgeFeatureEntryPointArg::class.java)) {
          // The handle returns the stored object as it is, with its type taken from the nullable
          // declaration above.
          __source = savedStateHandle["source"]
        } else {
          throw UnsupportedOperationException("${IntimateAgeFeatureEntryPointArg::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__source == null) {
          throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
      }
      val __questionId : Int?
      if (savedStateHandle.contains("questionId")) {
        // Unlike the Bundle path, the handle holds the value as a nullable Int, so a stored null
        // is possible and is rejected just below.
        __questionId = savedStateHandle["questionId"]
        if (__questionId == null) {
          throw IllegalArgumentException("Argument \"questionId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"questionId\" is missing and does not have an android:defaultValue")
      }
      return IntimateAgeSurveyOptionsFragmentArgs(__source, __questionId)
    }
  }
}
