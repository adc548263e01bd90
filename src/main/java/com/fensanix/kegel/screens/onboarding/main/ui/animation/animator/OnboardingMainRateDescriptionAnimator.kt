/*
 * Fades in each given view over 1000 ms with an AccelerateInterpolator, storing one animator per
 * view in the base-class list.
 */
package com.fensanix.kegel.screens.onboarding.main.ui.animation.animator

import android.view.View
import android.view.animation.AccelerateInterpolator
import com.fensanix.kegel.extensions.fadeInAnimation

private const val ONBOARDING_MAIN_RATE_DESCRIPTION_ANIMATION_DURATION_MILLIS = 1000L

class OnboardingMainRateDescriptionAnimator : OnboardingStartAnimator() {
    /**
     * The list only grows here; only the base class's release() empties it.
     */
    fun startAnimation(vararg views: View) {
        views.forEach {
            fadeAnimators.add(
                it.fadeInAnimation(
                    ONBOARDING_MAIN_RATE_DESCRIPTION_ANIMATION_DURATION_MILLIS,
                    AccelerateInterpolator()
                )
            )
        }
    }
}
