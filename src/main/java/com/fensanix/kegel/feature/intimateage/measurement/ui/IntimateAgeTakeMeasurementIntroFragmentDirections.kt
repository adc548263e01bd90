/*
 * Builds the two NavDirections this screen navigates with: one to the tracker graph that carries a
 * ProgressTrackerSourceArg under the key source, and one to the skip dialog with no arguments. The
 * class cannot be instantiated, so callers use only the companion factories. The action type that
 * holds the argument is private and is seen outside only as NavDirections.
 */
package com.fensanix.kegel.feature.intimateage.measurement.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.fensanix.kegel.R
import com.fensanix.kegel.core.progresstracker.ui.model.ProgressTrackerSourceArg
import java.io.Serializable

class IntimateAgeTakeMeasurementIntroFragmentDirections private constructor() {
  private
      /**
       * As a data class, two directions with equal source values compare equal.
       */
      data class ActionIntimateAgeTakeMeasurementIntroFragmentToTrackerGraph(val
      source: ProgressTrackerSourceArg) : NavDirections {
    override val actionId: Int = R.id.action_intimateAgeTakeMeasurementIntroFragment_to_tracker_graph

    @Suppress("CAST_NEVER_SUCCEEDS")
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
    fun actionIntimateAgeTakeMeasurementIntroFragmentToTrackerGraph(source: ProgressTrackerSourceArg): NavDirections =
        ActionIntimateAgeTakeMeasurementIntroFragmentToTrackerGraph(source)

    /**
     * ActionOnlyNavDirections carries only the action id, and its arguments bundle is empty.
     */
    fun actionIntimateAgeTakeMeasurementIntroFragmentToIntimateAgeIntroSkipDialog():
        NavDirections = ActionOnlyNavDirections(R.id.action_intimateAgeTakeMeasurementIntroFragment_to_intimateAgeIntroSkipDialog)
  }
}
