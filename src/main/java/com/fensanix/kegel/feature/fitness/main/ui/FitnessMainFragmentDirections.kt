/*
 * Builds the navigation actions that leave the fitness main screen. Three actions carry only an
 * action id. The landing action carries a source value, which is written into a Bundle under the
 * key "source" each time the navigation component reads its arguments.
 */
package com.fensanix.kegel.feature.fitness.main.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.fensanix.kegel.R
import com.fensanix.kegel.feature.fitness.landing.ui.model.FitnessLandingNavigationSource
import java.io.Serializable

public class FitnessMainFragmentDirections private constructor() {
  public companion object {
    public fun actionFitnessMainFragmentToFitnessSelectProgramFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fitnessMainFragment_to_fitnessSelectProgramFragment)

    public fun actionFitnessMainFragmentToFitnessNoWIFIFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fitnessMainFragment_to_fitnessNoWIFIFragment)

    public fun actionFitnessMainFragmentToFitnessWorkoutFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fitnessMainFragment_to_fitnessWorkoutFragment)

    public fun actionFitnessMainFragmentToFitnessLandingFragment(source: FitnessLandingNavigationSource):
        NavDirections = ActionFitnessMainFragmentToFitnessLandingFragment(source)
  }

  /**
   * As a data class, two landing actions with equal source values compare equal. Each read of
   * arguments builds a new Bundle.
   */
  private data class ActionFitnessMainFragmentToFitnessLandingFragment(
    public val source: FitnessLandingNavigationSource,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_fitnessMainFragment_to_fitnessLandingFragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The check runs on the declared class, not on the instance, so every call takes the same
        // branch. Parcelable is tested first, so a type that implements both interfaces is stored
        // as a Parcelable.
        if (Parcelable::class.java.isAssignableFrom(FitnessLandingNavigationSource::class.java)) {
          result.putParcelable("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FitnessLandingNavigationSource::class.java)) {
          result.putSerializable("source", this.source as Serializable)
        } else {
          // This throw is reached only when the declared type is neither Parcelable nor
          // Serializable. It is raised when arguments is read, not when the action is created.
          throw UnsupportedOperationException(FitnessLandingNavigationSource::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }
}
