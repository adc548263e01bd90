/*
 * Creates a 1000 ms accelerating fade-in for each passed view and records it in the inherited
 * list.
 */
package com.fensanix.kegel.screens.onboarding.main.ui.animation.animator

import android.view.View
import android.view.animation.AccelerateInterpolator
import com.fensanix.kegel.extensions.fadeInAnimation

private const val ONBOARDING_MAIN_RATE_ANIMATION_DURATION_MILLIS = 1000L

class OnboardingMainRateAnimator : OnboardingStartAnimator() {
    /**
     * Repeated calls append more animators rather than replacing earlier ones.
     */
    fun startAnimation(vararg views: View) {
        views.forEach {
            fadeAnimators.add(
                it.fadeInAnimation(
                    ONBOARDING_MAIN_RATE_ANIMATION_DURATION_MILLIS,
                    AccelerateInterpolator()
                )
            )
        }
    }
}
