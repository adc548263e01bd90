/*
 * Carries the two required navigation arguments of the exercise checklist screen, an ExerciseType
 * and a PFStoryDestination, and converts them to and from a Bundle or a SavedStateHandle. The
 * writers and readers share the same two string keys, so toBundle pairs with fromBundle and
 * toSavedStateHandle with fromSavedStateHandle. Every conversion checks at runtime whether each
 * argument type is Parcelable or Serializable and throws UnsupportedOperationException when it is
 * neither. Reading throws IllegalArgumentException when a key is missing or holds null, so a built
 * instance always has both values.
 */
package com.fensanix.kegel.screens.storyexercisechecklist.exercisechecklist

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.fensanix.kegel.model.PFStoryDestination
import com.fensanix.kegel.screens.storyexercisechecklist.ExerciseType
import java.io.Serializable

/**
 * Both properties are non-null, which is why each reader rejects an absent or null entry instead
 * of falling back to a default.
 */
data class ExerciseChecklistFragmentArgs(
  public val exerciseType: ExerciseType,
  public val storyDestination: PFStoryDestination
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested before Serializable, so a type implementing both is stored with
    // putParcelable, while a Java or Kotlin enum implements Serializable and lands in the second
    // branch.
    if (Parcelable::class.java.isAssignableFrom(ExerciseType::class.java)) {
      result.putParcelable("exerciseType", this.exerciseType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ExerciseType::class.java)) {
      result.putSerializable("exerciseType", this.exerciseType as Serializable)
    } else {
      throw UnsupportedOperationException(ExerciseType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(PFStoryDestination::class.java)) {
      result.putParcelable("storyDestination", this.storyDestination as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PFStoryDestination::class.java)) {
      result.putSerializable("storyDestination", this.storyDestination as Serializable)
    } else {
      throw UnsupportedOperationException(PFStoryDestination::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Mirrors toBundle key for key. Both branches call the same set method, so the order of the
   * checks only decides which cast is applied.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(ExerciseType::class.java)) {
      result.set("exerciseType", this.exerciseType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ExerciseType::class.java)) {
      result.set("exerciseType", this.exerciseType as Serializable)
    } else {
      throw UnsupportedOperationException(ExerciseType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(PFStoryDestination::class.java)) {
      result.set("storyDestination", this.storyDestination as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PFStoryDestination::class.java)) {
      result.set("storyDestination", this.storyDestination as Serializable)
    } else {
      throw UnsupportedOperationException(PFStoryDestination::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ExerciseChecklistFragmentArgs {
      // The class loader is set before any get call so that Parcelable values of app classes can
      // be unmarshalled when the Bundle came from a parcel.
      bundle.classLoader = ExerciseChecklistFragmentArgs::class.java.classLoader
      // Nullable because the Bundle lookup may yield null; once the null check below throws, the
      // compiler treats the value as non-null in the constructor call.
      val __exerciseType : ExerciseType?
      if (bundle.containsKey("exerciseType")) {
        // Only the declared type is tested here. The stored value is cast to ExerciseType?, so an
        // entry of another class under this key fails with a ClassCastException instead of the
        // exceptions below.
        if (Parcelable::class.java.isAssignableFrom(ExerciseType::class.java) ||
            Serializable::class.java.isAssignableFrom(ExerciseType::class.java)) {
          __exerciseType = bundle.get("exerciseType") as ExerciseType?
        } else {
          throw UnsupportedOperationException(ExerciseType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Example: a Bundle holding the key with a null value passes containsKey but ends here,
        // while a Bundle without the key ends in the else branch below.
        if (__exerciseType == null) {
          throw IllegalArgumentException("Argument \"exerciseType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"exerciseType\" is missing and does not have an android:defaultValue")
      }
      val __storyDestination : PFStoryDestination?
      if (bundle.containsKey("storyDestination")) {
        if (Parcelable::class.java.isAssignableFrom(PFStoryDestination::class.java) ||
            Serializable::class.java.isAssignableFrom(PFStoryDestination::class.java)) {
          __storyDestination = bundle.get("storyDestination") as PFStoryDestination?
        } else {
          throw UnsupportedOperationException(PFStoryDestination::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__storyDestination == null) {
          throw IllegalArgumentException("Argument \"storyDestination\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"storyDestination\" is missing and does not have an android:defaultValue")
      }
      return ExerciseChecklistFragmentArgs(__exerciseType, __storyDestination)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ExerciseChecklistFragmentArgs {
      // Same checks as fromBundle, but no class loader is set; values are read from the handle
      // through its typed get.
      val __exerciseType : ExerciseType?
      if (savedStateHandle.contains("exerciseType")) {
        if (Parcelable::class.java.isAssignableFrom(ExerciseType::class.java) ||
            Serializable::class.java.isAssignableFrom(ExerciseType::class.java)) {
          __exerciseType = savedStateHandle.get<ExerciseType?>("exerciseType")
        } else {
          throw UnsupportedOperationException(ExerciseType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__exerciseType == null) {
          throw IllegalArgumentException("Argument \"exerciseType\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"exerciseType\" is missing and does not have an android:defaultValue")
      }
      val __storyDestination : PFStoryDestination?
      if (savedStateHandle.contains("storyDestination")) {
        if (Parcelable::class.java.isAssignableFrom(PFStoryDestination::class.java) ||
            Serializable::class.java.isAssignableFrom(PFStoryDestination::class.java)) {
          __storyDestination = savedStateHandle.get<PFStoryDestination?>("storyDestination")
        } else {
          throw UnsupportedOperationException(PFStoryDestination::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__storyDestination == null) {
          throw IllegalArgumentException("Argument \"storyDestination\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"storyDestination\" is missing and does not have an android:defaultValue")
      }
      return ExerciseChecklistFragmentArgs(__exerciseType, __storyDestination)
    }
  }
}
