/*
 * Declares the calls the checklist feature uses to reach screens outside itself: moving on or back
 * by destination id, gift billing, trial reminders and a cheat screen.
 */
package com.fensanix.kegel.feature.checklist.common.navigation.router.external

import com.fensanix.kegel.model.GiftBillingMediaType

interface ChecklistExternalFeatureRouter {
    fun openNextOrReturn(destinationId : Int)
    fun returnToPreviousScreenById(destinationId: Int)
    fun openGiftBilling(giftType: GiftBillingMediaType)
    fun openCheat()
    fun openStoryGiftSchemaBilling()
    fun openChecklistGiftTrialReminder(giftType : GiftBillingMediaType)
    /**
     * giftType defaults to THIRTY_DAYS_GIFT, so callers can pass only isNeedSubscriptionResult, by
     * name.
     */
    fun openChecklistGiftSchemaTrialReminder(
        giftType: GiftBillingMediaType = GiftBillingMediaType.THIRTY_DAYS_GIFT,
        isNeedSubscriptionResult: Boolean
    )

    fun openChecklistGiftSchemaBilling(isNeedSubscriptionResult: Boolean)
}
