/*
 * Defines the set of feature screens a navigation result can name, as a closed hierarchy so a
 * `when` over it can cover every case without an else branch.
 */
package com.fensanix.kegel.core.navigation.framework.model

sealed class AppNavigationFeatureScreen {

    data object Onboarding : AppNavigationFeatureScreen()

    data object Checklist : AppNavigationFeatureScreen()

    data object Billing : AppNavigationFeatureScreen()

    /**
     * Plan is the only screen carrying data, so two Plan values are equal only when their
     * isNeedClearStack flags match.
     */
    data class Plan(
        val isNeedClearStack: Boolean
    ) : AppNavigationFeatureScreen()

    data object IntimateAgeIntro : AppNavigationFeatureScreen()

    data object IntimateAgeRecount : AppNavigationFeatureScreen()

    data object IntimateAgeRecap7DaysAvailable : AppNavigationFeatureScreen()

    data object IntimateAgeRecap14DaysAvailable : AppNavigationFeatureScreen()

    data object IntimateAgeRecap21DaysCongratulations : AppNavigationFeatureScreen()

    data object Survey : AppNavigationFeatureScreen()
}
