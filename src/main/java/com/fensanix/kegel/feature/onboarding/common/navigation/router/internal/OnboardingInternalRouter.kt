/*
 * Single entry point for moving between screens inside onboarding, with the target chosen by an
 * OnboardingDestination value.
 */
package com.fensanix.kegel.feature.onboarding.common.navigation.router.internal

import com.fensanix.kegel.feature.onboarding.common.navigation.model.OnboardingDestination

interface OnboardingInternalRouter {
    fun navigate(destination: OnboardingDestination)
}
