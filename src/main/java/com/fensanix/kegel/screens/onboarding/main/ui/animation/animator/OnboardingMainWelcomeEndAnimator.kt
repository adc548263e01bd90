/*
 * Fades out each given view over 1000 ms with a DecelerateInterpolator, collecting the animators
 * with one addAll call instead of a per-view loop.
 */
package com.fensanix.kegel.screens.onboarding.main.ui.animation.animator

import android.view.View
import android.view.animation.DecelerateInterpolator
import com.fensanix.kegel.extensions.fadeOutAnimation

private const val WELCOME_END_ANIM_DURATION_MS = 1000L

class OnboardingMainWelcomeEndAnimator : OnboardingStartAnimator() {
    /**
     * An empty views array maps to an empty list, leaving fadeAnimators unchanged.
     */
    fun animate(vararg views: View) {
        fadeAnimators.addAll(
            views.map { view ->
                view.fadeOutAnimation(
                    WELCOME_END_ANIM_DURATION_MS,
                    DecelerateInterpolator()
                )
            }
        )
    }
}
