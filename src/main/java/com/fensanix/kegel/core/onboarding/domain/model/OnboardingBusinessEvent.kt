/*
 * The two outcomes an onboarding flow can report: finished or interrupted.
 */
package com.fensanix.kegel.core.onboarding.domain.model

enum class OnboardingBusinessEvent {
    Finished,
    Interrupted
}
