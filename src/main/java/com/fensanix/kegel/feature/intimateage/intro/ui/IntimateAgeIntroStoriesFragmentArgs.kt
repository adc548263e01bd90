/*
 * Carries the single required "source" argument of the intro stories screen and converts it to and
 * from a Bundle or a SavedStateHandle under the key "source". The writers choose Parcelable or
 * Serializable storage by checking at run time which interface the argument's declared class
 * implements. Parcelable is checked first. The readers accept either kind and cast the value back.
 * Both readers throw IllegalArgumentException when the key is absent or maps to null, so a missing
 * argument fails at the moment it is read rather than later on use.
 */
package com.fensanix.kegel.feature.intimateage.intro.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.fensanix.kegel.feature.intimateage.common.ui.model.IntimateAgeFeatureEntryPointArg
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class IntimateAgeIntroStoriesFragmentArgs(
    val source: IntimateAgeFeatureEntryPointArg
) : NavArgs {
    @Suppress("CHECKED_CAST")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a class implementing both is stored through
        // putParcelable; fromBundle reads it back with a plain get, which returns either kind.
        if (Parcelable::class.java.isAssignableFrom(IntimateAgeFeatureEntryPointArg::class.java)) {
            result.putParcelable("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(IntimateAgeFeatureEntryPointArg::class.java)) {
            result.putSerializable("source", this.source as Serializable)
        } else {
            // Reached only when the declared class implements neither interface. The check is on
            // the class, not on the runtime value, so every call fails the same way.
            throw UnsupportedOperationException(IntimateAgeFeatureEntryPointArg::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CHECKED_CAST")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(IntimateAgeFeatureEntryPointArg::class.java)) {
            result.set("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(IntimateAgeFeatureEntryPointArg::class.java)) {
            result.set("source", this.source as Serializable)
        } else {
            throw UnsupportedOperationException(IntimateAgeFeatureEntryPointArg::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): IntimateAgeIntroStoriesFragmentArgs {
            // Sets the loader used when the bundle unparcels its contents, so the stored
            // argument's class can be resolved during the get below.
            bundle.setClassLoader(IntimateAgeIntroStoriesFragmentArgs::class.java.classLoader)
            val __source : IntimateAgeFeatureEntryPointArg?
            if (bundle.containsKey("source")) {
                if (Parcelable::class.java.isAssignableFrom(IntimateAgeFeatureEntryPointArg::class.java) ||
                        Serializable::class.java.isAssignableFrom(IntimateAgeFeatureEntryPointArg::class.java)) {
                    // A stored null passes this nullable cast and is rejected below, while a value
                    // of an unrelated type throws ClassCastException here.
                    __source = bundle.get("source") as IntimateAgeFeatureEntryPointArg?
                } else {
                    throw UnsupportedOperationException(IntimateAgeFeatureEntryPointArg::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // containsKey is true even when the key maps to null, so presence and non-null are
                // checked separately.
                if (__source == null) {
                    throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
            }
            // By this point __source has passed both checks, so it is smart-cast to the non-null
            // constructor parameter.
            return IntimateAgeIntroStoriesFragmentArgs(__source)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                IntimateAgeIntroStoriesFragmentArgs {
            val __source : IntimateAgeFeatureEntryPointArg?
            if (savedStateHandle.contains("source")) {
                if (Parcelable::class.java.isAssignableFrom(IntimateAgeFeatureEntryPointArg::class.java) ||
                        Serializable::class.java.isAssignableFrom(IntimateAgeFeatureEntryPointArg::class.java)) {
                    // Same rules as fromBundle, but the handle stores the value itself, so no
                    // class loader is set.
                    __source = savedStateHandle["source"]
                } else {
                    throw UnsupportedOperationException(IntimateAgeFeatureEntryPointArg::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__source == null) {
                    throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
            }
            return IntimateAgeIntroStoriesFragmentArgs(__source)
        }
    }
}
