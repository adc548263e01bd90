/*
 * Builds the navigation directions that leave the settings screen, each pairing an action id with
 * an argument Bundle. Two factories wrap a single value in a private data class under a fixed key.
 * The other two return ActionOnlyNavDirections, which carry an action id and no arguments.
 */
package com.fensanix.kegel.screens.profile.settings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.fensanix.kegel.R
import com.fensanix.kegel.core.agreements.common.model.AgreementsTypeArg
import java.io.Serializable

/**
 * The private constructor leaves the companion factories as the only way to obtain directions.
 */
class SettingsFragmentDirections private constructor() {
  private data class ActionSettingsFragmentToAgreementsGraph(
    public val agreementType: AgreementsTypeArg
  ) : NavDirections {
    public override val actionId: Int = R.id.action_settingsFragment_to_agreements_graph

    /**
     * A new Bundle is built on every read, so one directions object can be navigated with more
     * than once.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check is on the declared class, not the runtime value, so the branch taken depends
        // only on what AgreementsTypeArg implements. Parcelable is tried before Serializable, and
        // if the class implements neither, every read of arguments throws.
        if (Parcelable::class.java.isAssignableFrom(AgreementsTypeArg::class.java)) {
          result.putParcelable("agreementType", this.agreementType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AgreementsTypeArg::class.java)) {
          result.putSerializable("agreementType", this.agreementType as Serializable)
        } else {
          throw UnsupportedOperationException(AgreementsTypeArg::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionSettingsFragmentToWebSubscriptionFragment(
    public val agreementUrl: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_settingsFragment_to_webSubscriptionFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Stores the URL under the key "agreementUrl", unchanged and without any checks.
        result.putString("agreementUrl", this.agreementUrl)
        return result
      }
  }

  public companion object {
    public fun actionSettingsFragmentToAgreementsGraph(agreementType: AgreementsTypeArg):
        NavDirections = ActionSettingsFragmentToAgreementsGraph(agreementType)

    public fun actionSettingsFragmentToWebSubscriptionFragment(agreementUrl: String):
        NavDirections = ActionSettingsFragmentToWebSubscriptionFragment(agreementUrl)

    public fun actionSettingsFragmentToLogoutDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_logoutDialog)

    public fun actionSettingsFragmentToWhatAreRepeatedRemindersDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_whatAreRepeatedRemindersDialog)
  }
}
