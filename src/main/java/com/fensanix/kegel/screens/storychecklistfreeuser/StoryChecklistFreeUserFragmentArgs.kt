/*
 * Carries the two required navigation arguments of the free-user story checklist screen and
 * converts them to and from a Bundle or a SavedStateHandle. Each writer stores a field as
 * Parcelable when its declared type implements Parcelable, otherwise as Serializable. It throws
 * UnsupportedOperationException when the type is neither. Each writer and its reader use the same
 * string keys, so toBundle pairs with fromBundle and toSavedStateHandle pairs with
 * fromSavedStateHandle. Either reader throws IllegalArgumentException when a key is absent or maps
 * to null, since both fields are non-null and have no default.
 */
package com.fensanix.kegel.screens.storychecklistfreeuser

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.fensanix.kegel.screens.trainingchecklist.ChecklistMediaCategory
import com.fensanix.kegel.screens.trainingchecklist.ChecklistType
import java.io.Serializable

/**
 * Both fields are non-null, and the data class gives value equality, so two args with the same
 * type and category compare equal.
 */
data class StoryChecklistFreeUserFragmentArgs(
  val checklistType: ChecklistType,
  val checklistMediaCategory: ChecklistMediaCategory
) : NavArgs {
  /**
   * Each cast runs only inside the branch whose isAssignableFrom check has just matched the
   * declared type, so for a non-null field it cannot fail.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check is on the declared class, not the runtime value. Parcelable is tested first, so a
    // type implementing both interfaces is written with putParcelable.
    if (Parcelable::class.java.isAssignableFrom(ChecklistType::class.java)) {
      result.putParcelable("checklistType", this.checklistType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ChecklistType::class.java)) {
      result.putSerializable("checklistType", this.checklistType as Serializable)
    } else {
      throw UnsupportedOperationException(ChecklistType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(ChecklistMediaCategory::class.java)) {
      result.putParcelable("checklistMediaCategory", this.checklistMediaCategory as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ChecklistMediaCategory::class.java)) {
      result.putSerializable("checklistMediaCategory", this.checklistMediaCategory as Serializable)
    } else {
      // If this throws, the bundle that already holds checklistType is dropped, so callers never
      // receive a half-filled result.
      throw UnsupportedOperationException(ChecklistMediaCategory::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Mirrors toBundle with the same keys and the same Parcelable-then-Serializable order, but fills
   * a fresh SavedStateHandle for fromSavedStateHandle to read.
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
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): StoryChecklistFreeUserFragmentArgs {
      // The class loader is set before any read so the bundle can unmarshal Parcelable or
      // Serializable classes defined in the app.
      bundle.classLoader = StoryChecklistFreeUserFragmentArgs::class.java.classLoader
      val __checklistType : ChecklistType?
      if (bundle.containsKey("checklistType")) {
        // This repeats the writer's rule, so an unsupported declared type fails the same way on
        // reading as on writing.
        if (Parcelable::class.java.isAssignableFrom(ChecklistType::class.java) || Serializable::class.java.isAssignableFrom(ChecklistType::class.java)) {
          __checklistType = bundle.get("checklistType") as ChecklistType?
        } else {
          throw UnsupportedOperationException(ChecklistType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key explicitly mapped to null is rejected separately from a missing key, and each case
        // gives its own message.
        if (__checklistType == null) {
          throw IllegalArgumentException("Argument \"checklistType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"checklistType\" is missing and does not have an android:defaultValue")
      }
      val __checklistMediaCategory : ChecklistMediaCategory?
      if (bundle.containsKey("checklistMediaCategory")) {
        if (Parcelable::class.java.isAssignableFrom(ChecklistMediaCategory::class.java) || Serializable::class.java.isAssignableFrom(ChecklistMediaCategory::class.java)) {
          // The cast to the nullable type lets a stored null reach the null check below. A stored
          // value of another class fails here with ClassCastException.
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
      // This line is reached only after both presence and null checks have passed, so the
      // smart-cast non-null values build the args.
      return StoryChecklistFreeUserFragmentArgs(__checklistType, __checklistMediaCategory)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        StoryChecklistFreeUserFragmentArgs {
      val __checklistType : ChecklistType?
      if (savedStateHandle.contains("checklistType")) {
        if (Parcelable::class.java.isAssignableFrom(ChecklistType::class.java) || Serializable::class.java.isAssignableFrom(ChecklistType::class.java)) {
          // Unlike fromBundle, no class loader is set here. The value is read from the handle and
          // then checked for null in the same way as the bundle path.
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
        if (Parcelable::class.java.isAssignableFrom(ChecklistMediaCategory::class.java) || Serializable::class.java.isAssignableFrom(ChecklistMediaCategory::class.java)) {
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
      return StoryChecklistFreeUserFragmentArgs(__checklistType, __checklistMediaCategory)
    }
  }
}
