/*
 * Forwards each onboarding animation request to the matching animator, so the screen talks to one
 * object for the welcome fade-in, the welcome description fade-in, the welcome fade-out, and the
 * rate, rate description and interaction elements fade-ins. The six animators come in through the
 * constructor, and each keeps its own list of animators. No order between the start methods is
 * enforced here, so sequencing is left to the caller. release() cancels all six animators
 * together.
 */
package com.fensanix.kegel.screens.onboarding.main.ui.animation.controller

import android.view.View
import com.fensanix.kegel.screens.onboarding.main.ui.animation.animator.OnboardingMainInteractionElementsAnimator
import com.fensanix.kegel.screens.onboarding.main.ui.animation.animator.OnboardingMainRateAnimator
import com.fensanix.kegel.screens.onboarding.main.ui.animation.animator.OnboardingMainRateDescriptionAnimator
import com.fensanix.kegel.screens.onboarding.main.ui.animation.animator.OnboardingMainWelcomeDescriptionStartAnimator
import com.fensanix.kegel.screens.onboarding.main.ui.animation.animator.OnboardingMainWelcomeEndAnimator
import com.fensanix.kegel.screens.onboarding.main.ui.animation.animator.OnboardingMainWelcomeStartAnimator

class OnboardingStartAnimationController(
    private val onboardingMainWelcomeStartAnimator: OnboardingMainWelcomeStartAnimator,
    private val onboardingMainWelcomeDescriptionStartAnimator: OnboardingMainWelcomeDescriptionStartAnimator,
    private val onboardingMainWelcomeEndAnimator: OnboardingMainWelcomeEndAnimator,
    private val onboardingMainRateAnimator: OnboardingMainRateAnimator,
    private val onboardingMainRateDescriptionAnimator: OnboardingMainRateDescriptionAnimator,
    private val onboardingMainInteractionElementsAnimator: OnboardingMainInteractionElementsAnimator,
) {

    fun startWelcomeAnimation(
        vararg views: View,
    ) {
        // The spread operator passes the caller's views on unchanged. The animator adds one
        // fade-in per view.
        onboardingMainWelcomeStartAnimator.animate(*views)
    }

    /**
     * This fade-in runs for 2000 ms, longer than the other fades.
     */
    fun startWelcomeDescriptionAnimation(vararg views: View) {
        onboardingMainWelcomeDescriptionStartAnimator.animate(*views)
    }

    /**
     * Unlike its siblings, this method fades the views out, over 1000 ms with a decelerating
     * curve.
     */
    fun endWelcomeAnimation(
        vararg views: View
    ) {
        onboardingMainWelcomeEndAnimator.animate(*views)
    }

    /**
     * This method and the next two each apply a 1000 ms accelerating fade-in.
     */
    fun startRateAnimation(vararg views: View) {
        onboardingMainRateAnimator.startAnimation(*views)
    }

    fun startRateDescriptionAnimation(vararg views: View) {
        onboardingMainRateDescriptionAnimator.startAnimation(*views)
    }

    fun startInteractionElementsAnimation(vararg views: View) {
        onboardingMainInteractionElementsAnimator.startAnimation(*views)
    }

    /**
     * Each of the six animators cancels and clears only its own list. Because the lists are just
     * emptied, the controller's start methods can still be called afterwards.
     */
    fun release() {
        onboardingMainWelcomeStartAnimator.release()
        onboardingMainRateAnimator.release()
        onboardingMainRateDescriptionAnimator.release()
        onboardingMainInteractionElementsAnimator.release()
        onboardingMainWelcomeDescriptionStartAnimator.release()
        onboardingMainWelcomeEndAnimator.release()
    }
}
