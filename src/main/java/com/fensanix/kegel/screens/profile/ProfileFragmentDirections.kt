/*
 * Builds the navigation directions used to leave the profile screen, each pairing a navigation
 * action id with a Bundle of arguments. Callers use only the companion factory functions, which
 * wrap their parameters in private data classes. Each data class packs its values into a new
 * Bundle every time `arguments` is read, under fixed key names that the receiving destination must
 * read back with the same spelling. Custom-typed values go in as Parcelable if their class
 * implements it, otherwise as Serializable, otherwise reading `arguments` throws.
 */
package com.fensanix.kegel.screens.profile

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.fensanix.kegel.R
import com.fensanix.kegel.feature.signin.common.model.AuthType
import com.fensanix.kegel.feature.signin.common.model.SignInDestination
import com.fensanix.kegel.screens.signin.SuccessSignAction
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated; all access goes through the
 * companion object.
 */
class ProfileFragmentDirections private constructor() {
  /**
   * Holds the three custom-typed arguments for the action into the sign-in graph; as a data class,
   * two instances with equal values compare equal.
   */
  private data class ActionChooseRegisterTypeToSinginGraph(
    public val signInDestination: SignInDestination,
    public val successAction: SuccessSignAction,
    public val authType: AuthType,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_chooseRegisterType_to_singin_graph

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        // A fresh Bundle is built on each read, so changes a caller makes to a returned Bundle do
        // not show up in later reads.
        val result = Bundle()
        // The check tests the declared class, not the runtime object, so every instance takes the
        // same branch. Parcelable is tried first, so a type that implements both interfaces is
        // stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(SignInDestination::class.java)) {
          result.putParcelable("signInDestination", this.signInDestination as
              Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SignInDestination::class.java)) {
          result.putSerializable("signInDestination", this.signInDestination as
              Serializable)
        } else {
          // This is raised when `arguments` is read, not when the directions object is created, so
          // a bad argument type only fails at navigation time.
          throw UnsupportedOperationException(SignInDestination::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Same Parcelable-then-Serializable choice, applied separately to each argument.
        if (Parcelable::class.java.isAssignableFrom(SuccessSignAction::class.java)) {
          result.putParcelable("successAction", this.successAction as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SuccessSignAction::class.java)) {
          result.putSerializable("successAction", this.successAction as Serializable)
        } else {
          throw UnsupportedOperationException(SuccessSignAction::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(AuthType::class.java)) {
          result.putParcelable("authType", this.authType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AuthType::class.java)) {
          result.putSerializable("authType", this.authType as Serializable)
        } else {
          throw UnsupportedOperationException(AuthType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * The success action travels under the key "action" here, while other directions use
   * "successAction" or "argumentSuccessAction".
   */
  private data class ActionProfileFragmentToChooseRegisterType(
    public val isBack: Boolean,
    public val action: SuccessSignAction,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_profileFragment_to_chooseRegisterType

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // Stored as a primitive boolean, so no type check or exception path is needed.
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

  /**
   * The difficulty graph receives the current level as a plain Int.
   */
  private data class ActionProfileFragmentToDifficultyGraph(
    public val currentLevel: Int,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_profileFragment_to_difficulty_graph

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // Any Int value is passed through unchanged; no range check happens here, so a level such
        // as -1 reaches the destination as -1.
        result.putInt("currentLevel", this.currentLevel)
        return result
      }
  }

  /**
   * Carries only a boolean flag for the reminders graph.
   */
  private data class ActionProfileFragmentToRemindersGraph(
    public val isTooltip: Boolean,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_profileFragment_to_reminders_graph

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putBoolean("isTooltip", this.isTooltip)
        return result
      }
  }

  /**
   * The sign-in dialog receives the success action under the key "argumentSuccessAction".
   */
  private data class ActionProfileFragmentToSignInAccountDialog(
    public val argumentSuccessAction: SuccessSignAction,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_profileFragment_to_signInAccountDialog

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(SuccessSignAction::class.java)) {
          result.putParcelable("argumentSuccessAction", this.argumentSuccessAction as
              Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SuccessSignAction::class.java)) {
          result.putSerializable("argumentSuccessAction", this.argumentSuccessAction as
              Serializable)
        } else {
          throw UnsupportedOperationException(SuccessSignAction::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Each factory returns a new object typed only as NavDirections, so callers cannot reach the
   * private argument classes.
   */
  public companion object {
    public fun actionProfileFragmentToDifficultyGraph(currentLevel: Int): NavDirections =
        ActionProfileFragmentToDifficultyGraph(currentLevel)

    /**
     * No arguments are needed, so the library's ActionOnlyNavDirections supplies just the action
     * id and an empty Bundle.
     */
    public fun actionProfileFragmentToSettingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileFragment_to_settingsFragment)

    public fun
        actionProfileFragmentToSignInAccountDialog(argumentSuccessAction: SuccessSignAction):
        NavDirections = ActionProfileFragmentToSignInAccountDialog(argumentSuccessAction)

    public fun actionProfileFragmentToChooseRegisterType(isBack: Boolean,
        action: SuccessSignAction): NavDirections = ActionProfileFragmentToChooseRegisterType(isBack,
        action)

    /**
     * Takes all three values for the sign-in graph action and passes them on unchanged. Any
     * failure over their types appears only when `arguments` is read.
     */
    public fun
        actionChooseRegisterTypeToSinginGraph(signInDestination: SignInDestination,
        successAction: SuccessSignAction, authType: AuthType): NavDirections =
        ActionChooseRegisterTypeToSinginGraph(signInDestination, successAction, authType)

    public fun actionProfileFragmentToRemindersGraph(isTooltip: Boolean): NavDirections =
        ActionProfileFragmentToRemindersGraph(isTooltip)
  }
}
