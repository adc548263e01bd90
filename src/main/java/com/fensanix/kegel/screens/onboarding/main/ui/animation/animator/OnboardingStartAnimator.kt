/*
 * Base for the onboarding animators: subclasses append animators to one list, and release()
 * cancels each one and empties it.
 */
package com.fensanix.kegel.screens.onboarding.main.ui.animation.animator

import android.view.ViewPropertyAnimator

abstract class OnboardingStartAnimator {
    protected val fadeAnimators = mutableListOf<ViewPropertyAnimator>()

    fun release() {
        fadeAnimators.forEach { it.cancel() }
        fadeAnimators.clear()
    }
}
