/*
 * Carries the three required navigation arguments of the story checklist screen and converts them
 * to and from a Bundle or a SavedStateHandle. The writers, toBundle and toSavedStateHandle, store
 * each value under a key equal to its property name. The companion readers, fromBundle and
 * fromSavedStateHandle, look up those same keys in the same order and rebuild the object. For each
 * of the three types the code checks at run time whether the class is Parcelable or Serializable,
 * and throws UnsupportedOperationException when it is neither. A round trip works only while the
 * key strings in the writers and readers stay identical.
 */
package com.fensanix.kegel.screens.storychecklist

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.fensanix.kegel.model.PFStoryDestination
import com.fensanix.kegel.screens.trainingchecklist.ChecklistMediaCategory
import com.fensanix.kegel.screens.trainingchecklist.ChecklistType
import java.io.Serializable

/**
 * Holds all three values as non-null properties with no defaults, so every converter below must
 * find or write all three, and data-class equality compares all of them.
 */
data class StoryChecklistFragmentArgs(
  val checklistType: ChecklistType,
  val checklistMediaCategory: ChecklistMediaCategory,
  val storyDestination: PFStoryDestination
) : NavArgs {
  /**
   * Builds a new Bundle on each call. Parcelable is tested before Serializable, so a type
   * implementing both is stored with putParcelable. An enum class is Serializable through
   * java.lang.Enum, so it takes the putSerializable branch. The tests depend only on the declared
   * classes, so for fixed types the same branch runs on every call.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Example: if ChecklistType were an enum, this test would be false and the next one true, so
    // the value would be written under "checklistType" with putSerializable.
    if (Parcelable::class.java.isAssignableFrom(ChecklistType::class.java)) {
      result.putParcelable("checklistType", this.checklistType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ChecklistType::class.java)) {
      result.putSerializable("checklistType", this.checklistType as Serializable)
    } else {
      // Fields are written in declaration order, so a throw here happens before the later two keys
      // are added, and no partial Bundle is returned.
      throw UnsupportedOperationException(ChecklistType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(ChecklistMediaCategory::class.java)) {
      result.putParcelable("checklistMediaCategory", this.checklistMediaCategory as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ChecklistMediaCategory::class.java)) {
      result.putSerializable("checklistMediaCategory", this.checklistMediaCategory as Serializable)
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
    return result
  }

  /**
   * Uses the same branch order and keys as toBundle, but stores the values in a fresh
   * SavedStateHandle through set.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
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
    @Suppress("DEPRECATION")
    @JvmStatic
    fun fromBundle(bundle: Bundle): StoryChecklistFragmentArgs {
      // Sets the class loader before any read so that Parcelable values of app classes can be
      // unmarshalled from the Bundle; otherwise the lookup of those classes could fail.
      bundle.classLoader = StoryChecklistFragmentArgs::class.java.classLoader
      val __checklistType : ChecklistType?
      if (bundle.containsKey("checklistType")) {
        if (Parcelable::class.java.isAssignableFrom(ChecklistType::class.java) ||
            Serializable::class.java.isAssignableFrom(ChecklistType::class.java)) {
          // Reads through the deprecated untyped get, hence the DEPRECATION suppression, and casts
          // to the nullable type; a value of another class stored under this key throws
          // ClassCastException here.
          __checklistType = bundle.get("checklistType") as ChecklistType?
        } else {
          throw UnsupportedOperationException(ChecklistType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present key holding null is rejected just like a missing key, because the property it
        // feeds is non-null.
        if (__checklistType == null) {
          throw IllegalArgumentException("Argument \"checklistType\" is marked as non-null but was passed a null value.")
        }
      } else {
        // Arguments are checked one after another, so the first missing or null one decides which
        // exception is thrown, and later keys are not examined.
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
      // Reached only when all three locals are non-null, so smart casts let the nullable locals
      // pass to the non-null constructor parameters.
      return StoryChecklistFragmentArgs(__checklistType, __checklistMediaCategory, __storyDestination)
    }

    /**
     * Mirrors fromBundle against a SavedStateHandle: contains separates an absent key from one
     * stored as null, get is typed by its type parameter, and no class loader is set.
     */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): StoryChecklistFragmentArgs {
      val __checklistType : ChecklistType?
      if (savedStateHandle.contains("checklistType")) {
        if (Parcelable::class.java.isAssignableFrom(ChecklistType::class.java) ||
            Serializable::class.java.isAssignableFrom(ChecklistType::class.java)) {
          __checklistType = savedStateHandle.get<ChecklistType?>("checklistType")
        } else {
          throw UnsupportedOperationException(ChecklistType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // As in fromBundle, a key that is present but mapped to null fails with
        // IllegalArgumentException; only the message wording differs slightly.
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
          __checklistMediaCategory = savedStateHandle.get<ChecklistMediaCategory?>("checklistMediaCategory")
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
      // Both readers validate every argument before construction, so neither returns a partially
      // filled object.
      return StoryChecklistFragmentArgs(__checklistType, __checklistMediaCategory, __storyDestination)
    }
  }
}
