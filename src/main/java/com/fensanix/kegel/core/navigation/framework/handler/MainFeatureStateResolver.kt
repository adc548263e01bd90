/*
 * Builds a MainFeatureState by calling five resolvers one after another and copying their answers
 * into one snapshot. Each resolver is queried once per call, and the billing resolver alone
 * supplies two of the fields.
 */
package com.fensanix.kegel.core.navigation.framework.handler

import com.fensanix.kegel.core.navigation.framework.handler.resolvers.IntimateAgeRecapStateResolver
import com.fensanix.kegel.core.navigation.framework.handler.resolvers.IntimateAgeRecountStateResolver
import com.fensanix.kegel.core.navigation.framework.handler.resolvers.IntimateAgeStateResolver

class MainFeatureStateResolver internal constructor(
    private val billingStateResolver: BillingStateResolver,
    private val surveyStateResolver: SurveyStateResolver,
    private val intimateAgeStateResolver: IntimateAgeStateResolver,
    private val intimateAgeRecapStateResolver: IntimateAgeRecapStateResolver,
    private val intimateAgeRecountStateResolver: IntimateAgeRecountStateResolver,
) {
    suspend fun resolve(): MainFeatureState {
        // The calls are awaited in sequence, so an exception in any resolver stops the later ones
        // and no state is returned.
        val billingState = billingStateResolver.resolve()
        val isSurveyNeedShow = surveyStateResolver.resolve()
        val shouldShowIntroStory = intimateAgeStateResolver.resolve()
        val stepToShow = intimateAgeRecapStateResolver.resolve()
        val shouldShowRecount = intimateAgeRecountStateResolver.resolve()

        // Only the billing result is unpacked; the other four values pass through unchanged.
        return MainFeatureState(
            hasAnyActiveSubscription = billingState.hasAnyActiveSubscription,
            isNeedShowBilling = billingState.isNeedShowBilling,
            shouldShowSurvey = isSurveyNeedShow,
            isNeedShowIntimateAgeIntroStory = shouldShowIntroStory,
            intimateAgeRecapStepToShow = stepToShow,
            isNeedShowIntimateAgeRecount = shouldShowRecount,
        )
    }
}
