/*
 * Builds NavDirections for the two actions leaving the gift billing fragment. One goes to the
 * agreements graph and takes an agreement type. The other goes to the trial reminder fragment and
 * takes the media type and a subscription-result flag. Callers get them only from the companion
 * factories, which return the private action classes as plain NavDirections; each builds a new
 * argument bundle whenever arguments is read.
 */
package com.fensanix.kegel.screens.main.giftbilling

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.fensanix.kegel.R
import com.fensanix.kegel.model.GiftBillingMediaType

import java.io.Serializable

/**
 * The private constructor means the class is never instantiated and only groups the companion
 * factories.
 */
class GiftBillingFragmentDirections private constructor() {
  private data class ActionGiftBillingFragmentToAgreementsGraph(
    val agreementType: Int,
  ) : NavDirections {
    override val actionId: Int = R.id.action_giftBillingFragment_to_agreements_graph

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // agreementType is passed as a raw Int with no range check.
        result.putInt("agreementType", this.agreementType)
        return result
      }
  }

  private data class ActionGiftBillingFragmentToTrialReminderFragment(
    val giftBillingMediaType: GiftBillingMediaType,
    val isNeedSubscriptionResult: Boolean,
  ) : NavDirections {
    override val actionId: Int = R.id.action_giftBillingFragment_to_trialReminderFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Uses the same Parcelable-before-Serializable choice and the same key that
        // GiftBillingFragmentArgs reads.
        if (Parcelable::class.java.isAssignableFrom(GiftBillingMediaType::class.java)) {
          result.putParcelable("giftBillingMediaType", this.giftBillingMediaType as
              Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GiftBillingMediaType::class.java)) {
          result.putSerializable("giftBillingMediaType", this.giftBillingMediaType as
              Serializable)
        } else {
          throw UnsupportedOperationException(GiftBillingMediaType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("isNeedSubscriptionResult", this.isNeedSubscriptionResult)
        return result
      }
  }

  companion object {
    public fun actionGiftBillingFragmentToAgreementsGraph(agreementType: Int): NavDirections =
        ActionGiftBillingFragmentToAgreementsGraph(agreementType)

    public fun actionGiftBillingFragmentToTrialReminderFragment(giftBillingMediaType:
        GiftBillingMediaType, isNeedSubscriptionResult: Boolean): NavDirections =
        ActionGiftBillingFragmentToTrialReminderFragment(giftBillingMediaType,
        isNeedSubscriptionResult)
  }
}
