/*
 * Builds the navigation action from the measurement screen to its result screen, carrying the
 * source under the key "source". The private constructor leaves the companion factory as the only
 * way to get an action. The arguments getter builds a fresh Bundle on each read, choosing
 * Parcelable or Serializable storage as the args class does.
 */
package com.fensanix.kegel.feature.progresstracker.measurement.ui.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fensanix.kegel.R
import com.fensanix.kegel.core.progresstracker.ui.model.ProgressTrackerSourceArg
import java.io.Serializable

class ProgressTrackerMeasurementFragmentDirections private constructor() {
  private data class ActionProgressTrackerMeasurementFragmentToProgressTrackerMeasurementResultFragment(
    val source: ProgressTrackerSourceArg,
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_progressTrackerMeasurementFragment_to_progressTrackerMeasurementResultFragment

    override val arguments: Bundle
      get() {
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

  companion object {
    fun
        /**
         * Returns the action typed as plain NavDirections, so the private data class stays hidden.
         */
        actionProgressTrackerMeasurementFragmentToProgressTrackerMeasurementResultFragment(source:
        ProgressTrackerSourceArg): NavDirections =
        ActionProgressTrackerMeasurementFragmentToProgressTrackerMeasurementResultFragment(source)
  }
}
