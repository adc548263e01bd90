/*
 * Decides whether billing should be shown and bundles that decision with the subscription status.
 * resolve reads the subscription flag once and passes it to the private check. That check looks at
 * the billing-shown flag, then checklist completion, then vibro training progress, and stops at
 * the first decisive answer.
 */
package com.fensanix.kegel.core.navigation.framework.handler

import com.fensanix.kegel.domain.usecase.progress.HasVibroTrainingProgressUseCase
import com.fensanix.kegel.domain.usecase.subscription.HasAnyActiveSubscriptionUseCase
import com.fensanix.kegel.screens.main.billing.common.domain.usecase.BillingFeatureShownStateUseCase
import com.fensanix.kegel.screens.trainingchecklist.common.domain.usecase.ChecklistFeatureCompletedStateUseCase

internal class BillingStateResolver(
    private val hasAnyActiveSubscriptionUseCase: HasAnyActiveSubscriptionUseCase,
    private val billingFeatureShownStateUseCase: BillingFeatureShownStateUseCase,
    private val checklistFeatureCompletedStateUseCase: ChecklistFeatureCompletedStateUseCase,
    private val hasVibroTrainingProgressUseCase: HasVibroTrainingProgressUseCase
) {

    suspend fun resolve(): BillingState {
        // Fetched once and reused for both fields.
        val hasAnyActiveSubscription = hasAnyActiveSubscriptionUseCase.invoke()
        val isNeedShowBilling = isNeedShowBilling(hasAnyActiveSubscription)
        return BillingState(
            hasAnyActiveSubscription = hasAnyActiveSubscription,
            isNeedShowBilling = isNeedShowBilling
        )
    }


    /**
     * Example: no earlier billing, no subscription, an incomplete checklist and existing progress
     * give true.
     */
    private suspend fun isNeedShowBilling(hasAnyActiveSubscription: Boolean): Boolean {
        if (billingFeatureShownStateUseCase.wasBillingShown() || hasAnyActiveSubscription) {
            return false
        }

        // Checklist completion alone is enough, and progress is then not queried.
        if (checklistFeatureCompletedStateUseCase.isChecklistCompleted()) {
            return true
        }

        return hasVibroTrainingProgressUseCase()

    }
}
