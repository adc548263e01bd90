/*
 * Moves the survey answer screen's entry-point argument between its typed form and a Bundle or
 * SavedStateHandle. The writers store the value as Parcelable when the argument's class allows it,
 * otherwise as Serializable, and throw for any other type. The readers require the key to exist
 * and hold a non-null value, then cast it back. A round trip through either matching pair of
 * writer and reader gives back an equal data class.
 */
package com.fensanix.kegel.feature.intimateage.surveyanswer.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.fensanix.kegel.feature.intimateage.common.ui.model.IntimateAgeFeatureEntryPointArg
import java.io.Serializable

/**
 * Navigation arguments for the survey answer screen: the entry point "source", the same key that
 * IntimateAgeFeatureEntryPointArg.toBundle writes.
 */
data class IntimateAgeSurveyAnswerFragmentArgs(
    val source: IntimateAgeFeatureEntryPointArg,
) : NavArgs {

    /**
     * Each call returns a new Bundle that holds only the "source" entry.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        when {
            // Parcelable is checked before Serializable, so a type implementing both is stored as
            // Parcelable. Enums are Serializable and take the second branch.
            Parcelable::class.java.isAssignableFrom(IntimateAgeFeatureEntryPointArg::class.java) ->
                result.putParcelable("source", source as Parcelable)
            Serializable::class.java.isAssignableFrom(IntimateAgeFeatureEntryPointArg::class.java) ->
                result.putSerializable("source", source as Serializable)
            else -> throw UnsupportedOperationException(
                IntimateAgeFeatureEntryPointArg::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    /**
     * Uses the same key and type order as toBundle, so either form can be read back by the
     * matching from method.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        // The handle is new and holds just one entry; either branch stores the same object, only
        // the cast differs.
        val result = SavedStateHandle()
        when {
            Parcelable::class.java.isAssignableFrom(IntimateAgeFeatureEntryPointArg::class.java) ->
                result.set("source", source as Parcelable)
            Serializable::class.java.isAssignableFrom(IntimateAgeFeatureEntryPointArg::class.java) ->
                result.set("source", source as Serializable)
            else -> throw UnsupportedOperationException(
                IntimateAgeFeatureEntryPointArg::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    /**
     * The readers are static so Java callers can build args without first having an instance.
     */
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): IntimateAgeSurveyAnswerFragmentArgs {
            // Sets the class loader before reading so the stored source value can be rebuilt with
            // this app's classes.
            bundle.classLoader = IntimateAgeSurveyAnswerFragmentArgs::class.java.classLoader
            // Nullable only until the null check below; the constructor receives it as non-null.
            val __source : IntimateAgeFeatureEntryPointArg?
            if (bundle.containsKey("source")) {
                // Reached only when the key exists, so a missing key fails with
                // IllegalArgumentException before any type check.
                if (Parcelable::class.java.isAssignableFrom(IntimateAgeFeatureEntryPointArg::class.java) ||
                    Serializable::class.java.isAssignableFrom(IntimateAgeFeatureEntryPointArg::class.java)) {
                    // A value of another type under "source" fails this cast with
                    // ClassCastException rather than returning null.
                    __source = bundle.get("source") as IntimateAgeFeatureEntryPointArg?
                    if (__source == null) {
                        // An explicit null under "source" is treated as an error, not as a missing
                        // value.
                        throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(IntimateAgeFeatureEntryPointArg::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // There is no default, so a bundle without "source" always fails instead of
                // producing args.
                throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
            }
            // Every other path throws, so the args returned here always hold a real entry point.
            return IntimateAgeSurveyAnswerFragmentArgs(__source)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                IntimateAgeSurveyAnswerFragmentArgs {
            // The same nullable-then-checked pattern as fromBundle, without setting a class
            // loader.
            val __source : IntimateAgeFeatureEntryPointArg?
            if (savedStateHandle.contains("source")) {
                if (Parcelable::class.java.isAssignableFrom(IntimateAgeFeatureEntryPointArg::class.java) ||
                    Serializable::class.java.isAssignableFrom(IntimateAgeFeatureEntryPointArg::class.java)) {
                    // The read is an unchecked generic cast, so a wrong type may surface only
                    // where the value is first used.
                    __source = savedStateHandle["source"]
                    // A stored null and a missing key throw separately, with their own messages.
                    if (__source == null) {
                        throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(IntimateAgeFeatureEntryPointArg::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // There is no default here either, so a handle without "source" never yields args.
                throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
            }
            // Reached only when the value was present and non-null.
            return IntimateAgeSurveyAnswerFragmentArgs(__source)
        }
    }
}
