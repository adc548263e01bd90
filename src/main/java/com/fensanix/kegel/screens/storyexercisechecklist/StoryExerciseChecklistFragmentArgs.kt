/*
 * Carries the three required navigation arguments of the story exercise checklist screen and
 * converts them to and from a Bundle or a SavedStateHandle. toBundle and fromBundle use the same
 * three string keys, and so do toSavedStateHandle and fromSavedStateHandle, so a value written by
 * one is read back by its partner. Each argument type is checked at run time, Parcelable first and
 * then Serializable, and stored the matching way. A type that is neither makes every conversion
 * throw UnsupportedOperationException. Reading throws IllegalArgumentException when a key is
 * absent or holds null, because none of the arguments has a default.
 */
package com.fensanix.kegel.screens.storyexercisechecklist

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.fensanix.kegel.model.PFStoryDestination
import com.fensanix.kegel.screens.trainingchecklist.ChecklistMediaCategory
import com.fensanix.kegel.screens.trainingchecklist.ChecklistType
import java.io.Serializable

/**
 * Equality and hashCode come from all three properties, so two instances with the same type, media
 * category and destination compare equal.
 */
data class StoryExerciseChecklistFragmentArgs(
  val checklistType: ChecklistType,
  val checklistMediaCategory: ChecklistMediaCategory,
  val storyDestination: PFStoryDestination
) : NavArgs {
  /**
   * Each cast below runs only in the branch whose isAssignableFrom check passed for that type, so
   * the suppressed cast warning cannot turn into a ClassCastException at run time.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested before Serializable, so a type that implements both is stored with
    // putParcelable. Java enums are Serializable, so an enum that is not Parcelable takes the
    // putSerializable branch.
    if (Parcelable::class.java.isAssignableFrom(ChecklistType::class.java)) {
      result.putParcelable("checklistType", this.checklistType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ChecklistType::class.java)) {
      result.putSerializable("checklistType", this.checklistType as Serializable)
    } else {
      // Throwing here discards the partly filled bundle, so callers never receive a bundle with
      // only some of the arguments.
      throw UnsupportedOperationException(ChecklistType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // Arguments are written in declaration order, so if several types were unsupported, the error
    // would name the first one, ChecklistType.
    if (Parcelable::class.java.isAssignableFrom(ChecklistMediaCategory::class.java)) {
      result.putParcelable("checklistMediaCategory", this.checklistMediaCategory as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ChecklistMediaCategory::class.java)) {
      result.putSerializable("checklistMediaCategory", this.checklistMediaCategory as
          Serializable)
    } else {
      throw UnsupportedOperationException(ChecklistMediaCategory::class.java.name +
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
    // On success the bundle holds exactly the three keys that fromBundle requires.
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    // The handle is filled under the same keys that fromSavedStateHandle checks with contains.
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(ChecklistType::class.java)) {
      result.set("checklistType", this.checklistType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ChecklistType::class.java)) {
      result.set("checklistType", this.checklistType as Serializable)
    } else {
      throw UnsupportedOperationException(ChecklistType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(ChecklistMediaCategory::class.java)) {
      result.set("checklistMediaCategory", this.checklistMediaCategory as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ChecklistMediaCategory::class.java)) {
      result.set("checklistMediaCategory", this.checklistMediaCategory as Serializable)
    } else {
      throw UnsupportedOperationException(ChecklistMediaCategory::class.java.name +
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

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): StoryExerciseChecklistFragmentArgs {
      // Setting the class loader lets the Bundle unparcel Parcelable values whose classes belong
      // to the app rather than to the framework. Without it, reading a parceled argument can fail
      // with a class-not-found error.
      bundle.classLoader = StoryExerciseChecklistFragmentArgs::class.java.classLoader
      // The local is nullable so that a stored null can be reported with a clear message. After
      // the null check, a smart cast lets it be passed to the non-null constructor parameter.
      val __checklistType : ChecklistType?
      if (bundle.containsKey("checklistType")) {
        if (Parcelable::class.java.isAssignableFrom(ChecklistType::class.java) ||
            Serializable::class.java.isAssignableFrom(ChecklistType::class.java)) {
          // bundle.get is untyped, so a value of another type stored under this key fails this
          // cast with ClassCastException rather than with the messages below.
          __checklistType = bundle.get("checklistType") as ChecklistType?
        } else {
          throw UnsupportedOperationException(ChecklistType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // containsKey is true even for a key mapped to null, so a present but null value needs its
        // own check.
        if (__checklistType == null) {
          throw IllegalArgumentException("Argument \"checklistType\" is marked as non-null but was passed a null value.")
        }
      } else {
        // Reached when the key is absent, for example with an empty Bundle. checklistType is
        // checked first, so when several keys are missing, the error names this one.
        throw IllegalArgumentException("Required argument \"checklistType\" is missing and does not have an android:defaultValue")
      }
      val __checklistMediaCategory : ChecklistMediaCategory?
      if (bundle.containsKey("checklistMediaCategory")) {
        if (Parcelable::class.java.isAssignableFrom(ChecklistMediaCategory::class.java) ||
            Serializable::class.java.isAssignableFrom(ChecklistMediaCategory::class.java)) {
          __checklistMediaCategory = bundle.get("checklistMediaCategory") as ChecklistMediaCategory?
        } else {
          throw UnsupportedOperationException(ChecklistMediaCategory::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__checklistMediaCategory == null) {
          throw IllegalArgumentException("Argument \"checklistMediaCategory\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"checklistMediaCategory\" is missing and does not have an android:defaultValue")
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
      // The order of the constructor arguments must match the declaration order, because the first
      // two types differ and the positions are not named.
      return StoryExerciseChecklistFragmentArgs(__checklistType, __checklistMediaCategory,
          __storyDestination)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): StoryExerciseChecklistFragmentArgs {
      // No class loader step is needed here, since the handle keeps the objects themselves instead
      // of parceled bytes.
      val __checklistType : ChecklistType?
      if (savedStateHandle.contains("checklistType")) {
        if (Parcelable::class.java.isAssignableFrom(ChecklistType::class.java) ||
            Serializable::class.java.isAssignableFrom(ChecklistType::class.java)) {
          __checklistType = savedStateHandle.get<ChecklistType?>("checklistType")
        } else {
          throw UnsupportedOperationException(ChecklistType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__checklistType == null) {
          throw IllegalArgumentException("Argument \"checklistType\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"checklistType\" is missing and does not have an android:defaultValue")
      }
      val __checklistMediaCategory : ChecklistMediaCategory?
      if (savedStateHandle.contains("checklistMediaCategory")) {
        if (Parcelable::class.java.isAssignableFrom(ChecklistMediaCategory::class.java) ||
            Serializable::class.java.isAssignableFrom(ChecklistMediaCategory::class.java)) {
          __checklistMediaCategory =
              savedStateHandle.get<ChecklistMediaCategory?>("checklistMediaCategory")
        } else {
          throw UnsupportedOperationException(ChecklistMediaCategory::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__checklistMediaCategory == null) {
          throw IllegalArgumentException("Argument \"checklistMediaCategory\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"checklistMediaCategory\" is missing and does not have an android:defaultValue")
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
      return StoryExerciseChecklistFragmentArgs(__checklistType, __checklistMediaCategory,
          __storyDestination)
    }
  }
}
