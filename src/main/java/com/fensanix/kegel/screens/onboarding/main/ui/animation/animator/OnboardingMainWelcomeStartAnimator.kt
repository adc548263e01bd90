/*
 * Fades in each given view over 1000 ms with no interpolator argument, storing each animator so
 * release() can cancel it.
 */
package com.fensanix.kegel.screens.onboarding.main.ui.animation.animator

import android.view.View
import com.fensanix.kegel.extensions.fadeInAnimation

private const val WELCOME_START_ANIM_DURATION_MS = 1000L

class OnboardingMainWelcomeStartAnimator : OnboardingStartAnimator() {
    fun animate(vararg views: View) {
        views.forEach {
            fadeAnimators.add(
                it.fadeInAnimation(
                    WELCOME_START_ANIM_DURATION_MS,
                )
            )
        }
    }
}
