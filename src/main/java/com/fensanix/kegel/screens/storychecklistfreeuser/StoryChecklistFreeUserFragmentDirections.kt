/*
 * Builds the navigation action from the free-user story checklist screen to the gift billing
 * screen and packs one boolean argument into the Bundle that goes to the destination.
 */
package com.fensanix.kegel.screens.storychecklistfreeuser

import android.os.Bundle
import androidx.navigation.NavDirections
import com.fensanix.kegel.R

/**
 * The private constructor leaves the companion factory as the only way to obtain these directions.
 */
class StoryChecklistFreeUserFragmentDirections private constructor() {
  private data class ActionStoryChecklistFreeUserFragmentToGiftSchemaBillingFragment(
    val isNeedSubscriptionResult: Boolean
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_storyChecklistFreeUserFragment_to_giftSchemaBillingFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // A new Bundle is built on every access. Its key must match the argument name the
        // destination reads.
        result.putBoolean("isNeedSubscriptionResult", this.isNeedSubscriptionResult)
        return result
      }
  }

  companion object {
    fun actionStoryChecklistFreeUserFragmentToGiftSchemaBillingFragment(isNeedSubscriptionResult:
        Boolean): NavDirections =
        ActionStoryChecklistFreeUserFragmentToGiftSchemaBillingFragment(isNeedSubscriptionResult)
  }
}
