/*
 * Builds a 1000 ms fade-in with an AccelerateInterpolator for each given view and keeps each
 * returned animator in the inherited list.
 */
package com.fensanix.kegel.screens.onboarding.main.ui.animation.animator

import android.view.View
import android.view.animation.AccelerateInterpolator
import com.fensanix.kegel.extensions.fadeInAnimation

private const val ONBOARDING_MAIN_INTERACTION_ELEMENTS_ANIMATION_DURATION_MILLIS = 1000L

class OnboardingMainInteractionElementsAnimator : OnboardingStartAnimator() {
    /**
     * With no views nothing is added; release() is what cancels these animators.
     */
    fun startAnimation(vararg views: View) {
        views.forEach {
            fadeAnimators.add(
                it.fadeInAnimation(
                    ONBOARDING_MAIN_INTERACTION_ELEMENTS_ANIMATION_DURATION_MILLIS,
                    AccelerateInterpolator()
                )
            )
        }
    }
}
