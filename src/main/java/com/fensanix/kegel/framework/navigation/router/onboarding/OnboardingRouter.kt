/*
 * Contract for routing an onboarding destination to a screen change.
 */
package com.fensanix.kegel.framework.navigation.router.onboarding

import com.fensanix.kegel.framework.navigation.Destination

interface OnboardingRouter {
    fun navigate(destination: Destination.Onboarding)
}
