/*
 * Handles the checklist feature's exits. It opens gift or gift schema billing from the main or
 * story checklist, moves from those billing screens on to the trial reminder, and pops or
 * re-routes back toward an earlier screen. Billing screens open with the default navOptions, while
 * both trial reminder routes use checklistNavOptionsBottom. No state is kept beyond the wrapper.
 */
package com.fensanix.kegel.core.navigation.framework.router.checklist

import com.fensanix.kegel.R
import com.fensanix.kegel.feature.checklist.common.navigation.router.external.ChecklistExternalFeatureRouter
import com.fensanix.kegel.feature.checklist.giftbilling.ui.GiftBillingFragmentDirections
import com.fensanix.kegel.feature.checklist.giftschemabilling.ui.GiftSchemaBillingFragmentDirections
import com.fensanix.kegel.framework.navigation.util.checklistNavOptionsBottom
import com.fensanix.kegel.framework.navigation.util.navOptions
import com.fensanix.kegel.framework.navigation.wrapper.NavigationWrapper
import com.fensanix.kegel.model.GiftBillingMediaType
import com.fensanix.kegel.screens.storychecklistfreeuser.StoryChecklistFreeUserFragmentDirections
import com.fensanix.kegel.screens.trainingchecklist.MainChecklistFragmentDirections

class ChecklistExternalFeatureRouterImpl(private val wrapper: NavigationWrapper) :
    ChecklistExternalFeatureRouter {

    override fun openGiftBilling(giftType: GiftBillingMediaType) {
        wrapper.navigateSafety(
            MainChecklistFragmentDirections
                .actionTrainingChecklistFragmentToGiftBillingFragment(giftType),
            navOptions = navOptions
        )
    }

    override fun openChecklistGiftSchemaBilling(isNeedSubscriptionResult: Boolean) {
        wrapper.navigateSafety(
            MainChecklistFragmentDirections
                .actionTrainingChecklistFragmentToGiftSchemaBillingFragment(isNeedSubscriptionResult),
            navOptions = navOptions
        )
    }

    /**
     * From the story checklist the subscription-result flag is fixed to false, whereas the main
     * checklist route forwards the caller's value.
     */
    override fun openStoryGiftSchemaBilling() {
        wrapper.navigateSafety(
            StoryChecklistFreeUserFragmentDirections
                .actionStoryChecklistFreeUserFragmentToGiftSchemaBillingFragment(
                    false
                ),
            navOptions = navOptions
        )
    }

    override fun openChecklistGiftSchemaTrialReminder(
        giftType: GiftBillingMediaType,
        isNeedSubscriptionResult: Boolean
    ) {
        wrapper.navigateSafety(
            GiftSchemaBillingFragmentDirections
                .actionGiftSchemaBillingFragmentToTrialReminderFragment(
                    giftType,
                    isNeedSubscriptionResult
                ),
            navOptions = checklistNavOptionsBottom
        )
    }

    /**
     * This method takes no subscription-result flag, so the trial reminder always receives false
     * on this path.
     */
    override fun openChecklistGiftTrialReminder(giftType: GiftBillingMediaType) {
        wrapper.navigateSafety(
            GiftBillingFragmentDirections
                .actionGiftBillingFragmentToTrialReminderFragment(
                    giftType,
                    isNeedSubscriptionResult = false
                ),
            navOptions = checklistNavOptionsBottom
        )
    }

    override fun returnToPreviousScreenById(destinationId: Int) {
        wrapper.popBackStackWhile(popToDestinationId = destinationId)
    }

    /**
     * Vibro trainings is reached by rebuilding the stack instead of popping to it. Any other id
     * goes to returnToPreviousScreenById. For example, passing R.id.planFragment takes the else
     * branch and pops toward the plan screen.
     */
    override fun openNextOrReturn(destinationId: Int) {
        when (destinationId) {
            R.id.vibroTrainingsFragment -> {
                // The pop must run before the navigate call, so that the vibro screen is pushed
                // above the plan screen rather than above the current one.
                wrapper.popBackStack(R.id.planFragment, inclusive = false)
                wrapper.navigateSafety(R.id.vibroTrainingsFragment)
            }

            else -> {
                returnToPreviousScreenById(destinationId = destinationId)
            }
        }
    }

    override fun openCheat() {
        // Goes straight to the develop screen by id, with no args or nav options.
        wrapper.navigateSafety(R.id.developFragment)
    }
}
