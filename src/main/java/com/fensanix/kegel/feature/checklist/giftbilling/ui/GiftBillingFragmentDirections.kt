/*
 * Describes the navigation actions that leave the gift billing screen. Companion factory functions
 * wrap their arguments in private NavDirections data classes. Each data class pairs a fixed action
 * id with a Bundle that is rebuilt every time arguments is read. Callers only ever receive the
 * NavDirections interface.
 */
package com.fensanix.kegel.feature.checklist.giftbilling.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fensanix.kegel.R
import com.fensanix.kegel.core.agreements.common.model.AgreementsTypeArg
import com.fensanix.kegel.model.GiftBillingMediaType
import java.io.Serializable

class GiftBillingFragmentDirections private constructor() {
  /**
   * Being a data class, two directions with equal media type and flag compare equal.
   */
  private data class ActionGiftBillingFragmentToTrialReminderFragment(
    public val giftBillingMediaType: GiftBillingMediaType,
    public val isNeedSubscriptionResult: Boolean,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_giftBillingFragment_to_trialReminderFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        // A fresh Bundle is made on every read, so changing a returned bundle never alters the
        // direction itself.
        val result = Bundle()
        // Parcelable is tested before Serializable, so a type implementing both is stored with
        // putParcelable. The destination must read the "giftBillingMediaType" key with the
        // matching getter.
        if (Parcelable::class.java.isAssignableFrom(GiftBillingMediaType::class.java)) {
          result.putParcelable("giftBillingMediaType",
              this.giftBillingMediaType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GiftBillingMediaType::class.java)) {
          result.putSerializable("giftBillingMediaType",
              this.giftBillingMediaType as Serializable)
        } else {
          // This throws only when arguments is read, not when the direction is created.
          throw UnsupportedOperationException(GiftBillingMediaType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("isNeedSubscriptionResult", this.isNeedSubscriptionResult)
        return result
      }
  }

  private data class ActionGiftBillingFragmentToAgreementsGraph(
    public val agreementType: AgreementsTypeArg,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_giftBillingFragment_to_agreements_graph

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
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

  public companion object {
    /**
     * For example, passing a media type and true yields a bundle holding that type under
     * "giftBillingMediaType" and true under "isNeedSubscriptionResult".
     */
    public fun actionGiftBillingFragmentToTrialReminderFragment(
      giftBillingMediaType: GiftBillingMediaType,
      isNeedSubscriptionResult: Boolean,
    ): NavDirections = ActionGiftBillingFragmentToTrialReminderFragment(giftBillingMediaType,
        isNeedSubscriptionResult)

    public fun actionGiftBillingFragmentToAgreementsGraph(agreementType: AgreementsTypeArg):
        NavDirections = ActionGiftBillingFragmentToAgreementsGraph(agreementType)
  }
}
