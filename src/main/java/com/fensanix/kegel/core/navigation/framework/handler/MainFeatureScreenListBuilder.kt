/*
 * Turns a MainFeatureState into an ordered screen list: Plan, then the optional intimate-age
 * intro, a recap screen matching the recap step, recount, billing and finally survey.
 */
package com.fensanix.kegel.core.navigation.framework.handler

import com.fensanix.kegel.core.intimateage.domain.model.recap.IntimateAgeRecapStep
import com.fensanix.kegel.core.navigation.framework.model.AppNavigationFeatureScreen

class MainFeatureScreenListBuilder {

    fun build(state: MainFeatureState): List<AppNavigationFeatureScreen> = buildList {
        // Taken from isNeedShowBilling, so the Plan argument and the billing entry follow the same
        // flag.
        val shouldShowChecklist = state.isNeedShowBilling
        // Main screen is always the first
        add(AppNavigationFeatureScreen.Plan(shouldShowChecklist))

        if (state.isNeedShowIntimateAgeIntroStory) {
            add(AppNavigationFeatureScreen.IntimateAgeIntro)
        }

        // At most one recap screen is added, and a null step adds none.
        when (state.intimateAgeRecapStepToShow) {
            IntimateAgeRecapStep.SEVEN -> add(AppNavigationFeatureScreen.IntimateAgeRecap7DaysAvailable)
            IntimateAgeRecapStep.FOURTEEN -> add(AppNavigationFeatureScreen.IntimateAgeRecap14DaysAvailable)
            IntimateAgeRecapStep.TWENTY_ONE -> add(AppNavigationFeatureScreen.IntimateAgeRecap21DaysCongratulations)
            null -> Unit
        }

        if (state.isNeedShowIntimateAgeRecount) {
            add(AppNavigationFeatureScreen.IntimateAgeRecount)
        }

        // Example: when isNeedShowBilling and shouldShowSurvey are both true, the list ends with
        // Billing followed by Survey.
        if ((shouldShowChecklist && !state.hasAnyActiveSubscription && !state.shouldShowSurvey)
            || state.isNeedShowBilling
        ) {
            add(AppNavigationFeatureScreen.Billing)
        }

        if (state.shouldShowSurvey) {
            add(AppNavigationFeatureScreen.Survey)
        }


    }
}
