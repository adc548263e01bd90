/*
 * Declares an empty class with no members, state or behavior.
 */
package com.fensanix.kegel.feature.onboarding.coordinator.model

class OnboardingVideoNavigationEventKt
