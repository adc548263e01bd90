/*
 * Fades in each given view over 2000 ms, twice the welcome fade-in, passing no interpolator
 * argument.
 */
package com.fensanix.kegel.screens.onboarding.main.ui.animation.animator

import android.view.View
import com.fensanix.kegel.extensions.fadeInAnimation

private const val WELCOME_START_DESCRIPTION_ANIM_DURATION_MS = 2000L

class OnboardingMainWelcomeDescriptionStartAnimator : OnboardingStartAnimator() {
    /**
     * Animators stay in fadeAnimators until release() cancels them.
     */
    fun animate(vararg views: View) {
        views.forEach {
            fadeAnimators.add(
                it.fadeInAnimation(
                    WELCOME_START_DESCRIPTION_ANIM_DURATION_MS,
                )
            )
        }
    }
}
