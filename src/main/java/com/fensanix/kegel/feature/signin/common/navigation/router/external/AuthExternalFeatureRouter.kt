/*
 * Declares the navigation calls the sign-in feature makes to screens outside itself: returning to
 * plan, onboarding or profile, opening billing variants, difficulty rating, workout reminders, and
 * sign-up started from profile.
 */
package com.fensanix.kegel.feature.signin.common.navigation.router.external

import com.fensanix.kegel.feature.signin.common.model.AuthType
import com.fensanix.kegel.screens.signin.SuccessSignAction

interface AuthExternalFeatureRouter {

    fun returnToPlan()
    fun returnToOnboarding()
    fun openNoSubsBilling(isHandlingClose: Boolean)
    fun openNoSubsNonCloseDarkBilling(isHandlingClose: Boolean)
    fun openNoSubsNonCloseHybridDarkBilling(isHandlingClose: Boolean)
    fun openNonCloseBilling(isHandlingClose: Boolean)
    fun openRateDifficulty()
    fun openWorkoutReminders()
    fun openSignUpFromProfile(action: SuccessSignAction, authType: AuthType)
    fun returnToProfile()
}
