/*
 * Holds the two navigation arguments of the survey scale screen, an entry-point source and a
 * question id, and converts them to and from a Bundle and a SavedStateHandle under the keys
 * "source" and "questionId". The to-methods write both keys, and the from-methods read them back
 * in the order source then questionId. Every direction first checks at runtime whether the source
 * type is Parcelable or Serializable and throws UnsupportedOperationException if it is neither. A
 * missing key or a null source throws IllegalArgumentException.
 */
package com.fensanix.kegel.feature.intimateage.survey.ui.scale

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.fensanix.kegel.feature.intimateage.common.ui.model.IntimateAgeFeatureEntryPointArg
import java.io.Serializable

data class IntimateAgeSurveyScaleFragmentArgs(
    val source: IntimateAgeFeatureEntryPointArg,
    val questionId: Int
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a source type that implements both is
        // stored with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(IntimateAgeFeatureEntryPointArg::class.java)) {
            result.putParcelable("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(IntimateAgeFeatureEntryPointArg::class.java)) {
            result.putSerializable("source", this.source as Serializable)
        } else {
            throw UnsupportedOperationException(IntimateAgeFeatureEntryPointArg::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // questionId is a primitive Int, so it needs no type check, and any value, including zero
        // or a negative number, is stored unchanged.
        result.putInt("questionId", this.questionId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(IntimateAgeFeatureEntryPointArg::class.java)) {
            // The branch only picks the cast or the failure; SavedStateHandle.set stores the value
            // in both cases.
            result.set("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(IntimateAgeFeatureEntryPointArg::class.java)) {
            result.set("source", this.source as Serializable)
        } else {
            throw UnsupportedOperationException(IntimateAgeFeatureEntryPointArg::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result["questionId"] = this.questionId
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): IntimateAgeSurveyScaleFragmentArgs {
            var __questionId: Int
            // The class loader is set before the bundle is read so that it can rebuild the source
            // object with this class's loader.
            bundle.classLoader = IntimateAgeSurveyScaleFragmentArgs::class.java.classLoader
            if (bundle.containsKey("source")) {
                if (!Parcelable::class.java.isAssignableFrom(IntimateAgeFeatureEntryPointArg::class.java) && !Serializable::class.java.isAssignableFrom(
                        IntimateAgeFeatureEntryPointArg::class.java
                    )
                ) {
                    throw UnsupportedOperationException(IntimateAgeFeatureEntryPointArg::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The nullable cast gives null only when the key maps to null; a stored value of
                // another type makes the cast throw ClassCastException.
                val __source = bundle["source"] as IntimateAgeFeatureEntryPointArg?
                if (__source == null) {
                    throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
                } else if (bundle.containsKey("questionId")) {
                    // The containsKey check runs first because getInt returns 0 for an absent key,
                    // which would be indistinguishable from a real question id of 0.
                    __questionId = bundle.getInt("questionId")
                    return IntimateAgeSurveyScaleFragmentArgs(__source, __questionId)
                } else {
                    throw IllegalArgumentException("Required argument \"questionId\" is missing and does not have an android:defaultValue")
                }
            } else {
                throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): IntimateAgeSurveyScaleFragmentArgs {
            var __questionId: Int?
            if (savedStateHandle.contains("source")) {
                if (!Parcelable::class.java.isAssignableFrom(IntimateAgeFeatureEntryPointArg::class.java) && !Serializable::class.java.isAssignableFrom(
                        IntimateAgeFeatureEntryPointArg::class.java
                    )
                ) {
                    throw UnsupportedOperationException(IntimateAgeFeatureEntryPointArg::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                val __source = savedStateHandle.get<IntimateAgeFeatureEntryPointArg>("source")
                if (__source == null) {
                    throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value")
                } else if (savedStateHandle.contains("questionId")) {
                    // The handle can hold a null Int under the key, so the value is read as
                    // nullable and rejected below.
                    __questionId = savedStateHandle.get<Int>("questionId")
                    if (__questionId == null) {
                        throw IllegalArgumentException("Argument \"questionId\" of type integer does not support null values")
                    } else {
                        return IntimateAgeSurveyScaleFragmentArgs(__source, __questionId)
                    }
                } else {
                    throw IllegalArgumentException("Required argument \"questionId\" is missing and does not have an android:defaultValue")
                }
            } else {
                throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
