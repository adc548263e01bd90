/*
 * Builds the two navigation actions that leave the gift schema billing screen. One goes to the
 * agreements graph and carries an AgreementsTypeArg. The other goes to the trial reminder screen
 * and carries a GiftBillingMediaType plus the isNeedSubscriptionResult flag. The private
 * constructor and private action classes mean callers get NavDirections only through the companion
 * factories. Each action pairs a resource action id with an arguments Bundle that is rebuilt every
 * time the property is read.
 */
package com.fensanix.kegel.feature.checklist.giftschemabilling.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fensanix.kegel.R
import com.fensanix.kegel.core.agreements.common.model.AgreementsTypeArg
import com.fensanix.kegel.model.GiftBillingMediaType
import java.io.Serializable

class GiftSchemaBillingFragmentDirections private constructor() {
  private data class ActionGiftSchemaBillingFragmentToAgreementsGraph(
    public val agreementType: AgreementsTypeArg,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_giftSchemaBillingFragment_to_agreements_graph

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // The argument type is checked at runtime. Parcelable is tried first, then Serializable;
        // enums are Serializable, so they pass the second check unless they are also Parcelable. A
        // type that matches neither makes reading arguments throw.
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

  private data class ActionGiftSchemaBillingFragmentToTrialReminderFragment(
    public val giftBillingMediaType: GiftBillingMediaType,
    public val isNeedSubscriptionResult: Boolean,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_giftSchemaBillingFragment_to_trialReminderFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(GiftBillingMediaType::class.java)) {
          result.putParcelable("giftBillingMediaType", this.giftBillingMediaType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GiftBillingMediaType::class.java)) {
          result.putSerializable("giftBillingMediaType", this.giftBillingMediaType as
              Serializable)
        } else {
          throw UnsupportedOperationException(GiftBillingMediaType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Uses the same key name as GiftSchemaBillingFragmentArgs, so the flag travels on under
        // one name.
        result.putBoolean("isNeedSubscriptionResult", this.isNeedSubscriptionResult)
        return result
      }
  }

  public companion object {
    public fun actionGiftSchemaBillingFragmentToAgreementsGraph(agreementType: AgreementsTypeArg):
        NavDirections = ActionGiftSchemaBillingFragmentToAgreementsGraph(agreementType)

    /**
     * Returns the action typed as the NavDirections interface, which keeps the concrete data class
     * hidden; navigating with it hands both values to the trial reminder screen.
     */
    public fun actionGiftSchemaBillingFragmentToTrialReminderFragment(giftBillingMediaType:
        GiftBillingMediaType, isNeedSubscriptionResult: Boolean): NavDirections =
        ActionGiftSchemaBillingFragmentToTrialReminderFragment(giftBillingMediaType,
        isNeedSubscriptionResult)
  }
}
