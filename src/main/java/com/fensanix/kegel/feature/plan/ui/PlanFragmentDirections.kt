/*
 * Builds the NavDirections for each navigation action leaving the plan screen. Actions without
 * arguments just wrap an action id in ActionOnlyNavDirections. The two actions that carry a
 * SuccessSignAction use private data classes whose arguments getter builds a fresh Bundle on every
 * read. The string keys in that Bundle are the names the destination looks its arguments up by.
 */
package com.fensanix.kegel.feature.plan.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.fensanix.kegel.R
import com.fensanix.kegel.screens.signin.SuccessSignAction
import java.io.Serializable

class PlanFragmentDirections private constructor() {
  companion object {
    /**
     * Only the action id is set, so the destination gets an empty arguments Bundle.
     */
    public fun actionPlanFragmentToVibroTrainingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_planFragment_to_vibroTrainingsFragment)

    public fun actionPlanFragmentToCreateAccountDialog(argumentSuccessAction: SuccessSignAction):
        NavDirections = ActionPlanFragmentToCreateAccountDialog(argumentSuccessAction)

    /**
     * isBack travels as a plain boolean, and action goes through the same Parcelable or
     * Serializable choice as the create-account action.
     */
    public fun actionPlanFragmentToChooseRegisterType(isBack: Boolean, action: SuccessSignAction):
        NavDirections = ActionPlanFragmentToChooseRegisterType(isBack, action)

    public fun actionPlanFragmentToMeditationsGraph(): NavDirections =
        ActionOnlyNavDirections(R.id.action_planFragment_to_meditations_graph)

    public fun actionPlanFragmentToStretchingGraph(): NavDirections =
        ActionOnlyNavDirections(R.id.action_planFragment_to_stretching_graph)

    public fun actionPlanFragmentToFitnessGraph(): NavDirections =
        ActionOnlyNavDirections(R.id.action_planFragment_to_fitness_graph)
  }

  /**
   * Being a data class, two instances with equal argumentSuccessAction values are equal and hash
   * alike.
   */
  private data class ActionPlanFragmentToCreateAccountDialog(
    public val argumentSuccessAction: SuccessSignAction
  ) : NavDirections {
    public override val actionId: Int = R.id.action_planFragment_to_createAccountDialog

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // The check runs on SuccessSignAction's class, not on the instance, so the branch is the
        // same for every value. Parcelable wins if the type implements both interfaces, and enums
        // take the Serializable branch.
        if (Parcelable::class.java.isAssignableFrom(SuccessSignAction::class.java)) {
          result.putParcelable("argumentSuccessAction", this.argumentSuccessAction as
              Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SuccessSignAction::class.java)) {
          result.putSerializable("argumentSuccessAction", this.argumentSuccessAction as
              Serializable)
        } else {
          // Only reached when the type is neither, and then every read of arguments throws.
          throw UnsupportedOperationException(SuccessSignAction::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionPlanFragmentToChooseRegisterType(
    public val isBack: Boolean,
    public val action: SuccessSignAction
  ) : NavDirections {
    public override val actionId: Int = R.id.action_planFragment_to_chooseRegisterType

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // If the type check below throws, this half-built Bundle is dropped and never returned.
        result.putBoolean("isBack", this.isBack)
        if (Parcelable::class.java.isAssignableFrom(SuccessSignAction::class.java)) {
          result.putParcelable("action", this.action as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SuccessSignAction::class.java)) {
          result.putSerializable("action", this.action as Serializable)
        } else {
          throw UnsupportedOperationException(SuccessSignAction::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }
}
