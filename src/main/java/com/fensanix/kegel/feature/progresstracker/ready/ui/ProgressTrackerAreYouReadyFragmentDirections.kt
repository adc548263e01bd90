/*
 * Builds the navigation action from the ready screen to the measurement screen, carrying the
 * source argument. The private constructor leaves the companion factory as the only way to obtain
 * it, and the factory returns a plain NavDirections. Its actionId names the graph action, and its
 * arguments Bundle stores source under "source" using the Parcelable-first rule.
 */
package com.fensanix.kegel.feature.progresstracker.ready.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fensanix.kegel.R
import com.fensanix.kegel.core.progresstracker.ui.model.ProgressTrackerSourceArg
import java.io.Serializable

class ProgressTrackerAreYouReadyFragmentDirections private constructor() {
    private data class ActionProgressTrackerAreYouReadyFragmentToProgressTrackerMeasurementFragment(
        val source: ProgressTrackerSourceArg
    ) : NavDirections {
        override val actionId: Int =
                R.id.action_progressTrackerAreYouReadyFragment_to_progressTrackerMeasurementFragment

        /**
         * Computed in a getter, so every read builds a new Bundle, and changes a caller makes to
         * one returned Bundle do not show up in later reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ProgressTrackerSourceArg::class.java)) {
                    result.putParcelable("source", this.source as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ProgressTrackerSourceArg::class.java)) {
                    result.putSerializable("source", this.source as Serializable)
                } else {
                    throw UnsupportedOperationException(ProgressTrackerSourceArg::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun actionProgressTrackerAreYouReadyFragmentToProgressTrackerMeasurementFragment(
            source: ProgressTrackerSourceArg
        ): NavDirections =
                ActionProgressTrackerAreYouReadyFragmentToProgressTrackerMeasurementFragment(source)
    }
}
