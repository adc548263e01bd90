/*
 * Holds the two arguments the age survey screen needs, a source entry point and a question id, and
 * moves them into and out of a Bundle or a SavedStateHandle under the keys "source" and
 * "questionId". Writing checks at run time whether IntimateAgeFeatureEntryPointArg implements
 * Parcelable or Serializable and stores the source by that interface, throwing
 * UnsupportedOperationException if it implements neither. The companion readers reverse this: both
 * keys must be present and the source must not be null, or an IllegalArgumentException names the
 * missing or null argument.
 */
package com.fensanix.kegel.feature.intimateage.survey.ui.age

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.fensanix.kegel.feature.intimateage.common.ui.model.IntimateAgeFeatureEntryPointArg
import java.io.Serializable

data class IntimateAgeSurveyAgeFragmentArgs(
    val source: IntimateAgeFeatureEntryPointArg,
    val questionId: Int,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The test is on the declared class, not on the value, so every call takes the same
        // branch; if the type implements both interfaces, Parcelable wins.
        if (Parcelable::class.java.isAssignableFrom(IntimateAgeFeatureEntryPointArg::class.java)) {
            result.putParcelable("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(IntimateAgeFeatureEntryPointArg::class.java)) {
            result.putSerializable("source", this.source as Serializable)
        } else {
            throw UnsupportedOperationException(
                IntimateAgeFeatureEntryPointArg::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.",
            )
        }
        // Stored as a primitive int, so any id, including 0 or a negative number, is kept
        // unchanged.
        result.putInt("questionId", this.questionId)
        return result
    }

    /**
     * Uses the same keys and the same type checks as toBundle, so fromSavedStateHandle can read
     * back what this writes.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(IntimateAgeFeatureEntryPointArg::class.java)) {
            result.set("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(IntimateAgeFeatureEntryPointArg::class.java)) {
            result.set("source", this.source as Serializable)
        } else {
            throw UnsupportedOperationException(
                IntimateAgeFeatureEntryPointArg::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.",
            )
        }
        result.set("questionId", this.questionId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): IntimateAgeSurveyAgeFragmentArgs {
            // The class loader is set before any read so the bundle can unmarshal the app's own
            // Parcelable classes; reading with the default loader can fail to find them.
            bundle.classLoader = IntimateAgeSurveyAgeFragmentArgs::class.java.classLoader
            val source =
                if (bundle.containsKey("source")) {
                    @Suppress("DEPRECATION")
                    val parcelableSource = bundle.get("source")
                    if (Parcelable::class.java.isAssignableFrom(IntimateAgeFeatureEntryPointArg::class.java) ||
                        Serializable::class.java.isAssignableFrom(IntimateAgeFeatureEntryPointArg::class.java)
                    ) {
                        // A value of another type fails this cast with ClassCastException, while a
                        // stored null becomes an IllegalArgumentException instead.
                        parcelableSource as IntimateAgeFeatureEntryPointArg?
                            ?: throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
                    } else {
                        throw UnsupportedOperationException(
                            IntimateAgeFeatureEntryPointArg::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.",
                        )
                    }
                } else {
                    throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
                }
            val questionId =
                if (bundle.containsKey("questionId")) {
                    // The containsKey check is needed because getInt returns 0 for an absent key,
                    // which could not be told apart from a real id of 0.
                    bundle.getInt("questionId")
                } else {
                    throw IllegalArgumentException("Required argument \"questionId\" is missing and does not have an android:defaultValue")
                }
            return IntimateAgeSurveyAgeFragmentArgs(source, questionId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): IntimateAgeSurveyAgeFragmentArgs {
            val source =
                if (savedStateHandle.contains("source")) {
                    if (Parcelable::class.java.isAssignableFrom(IntimateAgeFeatureEntryPointArg::class.java) ||
                        Serializable::class.java.isAssignableFrom(IntimateAgeFeatureEntryPointArg::class.java)
                    ) {
                        // A key that is present but holds null is rejected here rather than
                        // treated as missing.
                        savedStateHandle.get<IntimateAgeFeatureEntryPointArg>("source")
                            ?: throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value")
                    } else {
                        throw UnsupportedOperationException(
                            IntimateAgeFeatureEntryPointArg::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.",
                        )
                    }
                } else {
                    throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
                }
            // Declared nullable because a SavedStateHandle can hold null under a present key,
            // unlike Bundle.getInt; the check below turns that case into an error.
            val questionId: Int? =
                if (savedStateHandle.contains("questionId")) {
                    savedStateHandle["questionId"]
                } else {
                    throw IllegalArgumentException("Required argument \"questionId\" is missing and does not have an android:defaultValue")
                }
            if (questionId == null) {
                throw IllegalArgumentException("Argument \"questionId\" of type integer does not support null values")
            }
            return IntimateAgeSurveyAgeFragmentArgs(source, questionId)
        }
    }
}
