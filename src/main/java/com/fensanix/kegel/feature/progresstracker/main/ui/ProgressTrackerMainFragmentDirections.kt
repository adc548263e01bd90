/*
 * Builds the navigation actions from the main screen to the are-you-ready and measurement screens,
 * each carrying the source argument. The class cannot be instantiated, so callers use the
 * companion factories, which expose the private action types only as NavDirections. Each action
 * pairs a fixed action id from resources with a Bundle that is rebuilt on every read of arguments.
 * That Bundle uses the same "source" key and the same Parcelable-first rule as
 * ProgressTrackerMainFragmentArgs.
 */
package com.fensanix.kegel.feature.progresstracker.main.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fensanix.kegel.R
import com.fensanix.kegel.core.progresstracker.ui.model.ProgressTrackerSourceArg
import java.io.Serializable

class ProgressTrackerMainFragmentDirections private constructor() {
  /**
   * As a data class, two actions holding equal sources compare equal.
   */
  private data class ActionProgressTrackerMainFragmentToProgressTrackerAreYouReadyFragment(
    public val source: ProgressTrackerSourceArg
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_progressTrackerMainFragment_to_progressTrackerAreYouReadyFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        // A new Bundle is made on each access, so changing one returned Bundle does not affect
        // later reads.
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ProgressTrackerSourceArg::class.java)) {
          result.putParcelable("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProgressTrackerSourceArg::class.java)) {
          result.putSerializable("source", this.source as Serializable)
        } else {
          throw UnsupportedOperationException(ProgressTrackerSourceArg::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionProgressTrackerMainFragmentToProgressTrackerMeasurementFragment(
    public val source: ProgressTrackerSourceArg
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_progressTrackerMainFragment_to_progressTrackerMeasurementFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        // Same rule as the are-you-ready action: Parcelable wins over Serializable, and any other
        // type throws.
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ProgressTrackerSourceArg::class.java)) {
          result.putParcelable("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProgressTrackerSourceArg::class.java)) {
          result.putSerializable("source", this.source as Serializable)
        } else {
          throw UnsupportedOperationException(ProgressTrackerSourceArg::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun actionProgressTrackerMainFragmentToProgressTrackerAreYouReadyFragment(source:
        ProgressTrackerSourceArg): NavDirections =
        ActionProgressTrackerMainFragmentToProgressTrackerAreYouReadyFragment(source)

    public fun actionProgressTrackerMainFragmentToProgressTrackerMeasurementFragment(source:
        ProgressTrackerSourceArg): NavDirections =
        ActionProgressTrackerMainFragmentToProgressTrackerMeasurementFragment(source)
  }
}
