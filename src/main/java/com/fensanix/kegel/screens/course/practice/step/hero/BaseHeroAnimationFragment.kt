/*
 * Lets hero-step fragments skip their transitions: while the shared flag in
 * HeroFragmentAnimationUtil is off, every enter and exit animation is replaced by a zero-length
 * one, and otherwise the superclass decides.
 */
package com.fensanix.kegel.screens.course.practice.step.hero

import android.view.animation.Animation
import androidx.viewbinding.ViewBinding
import com.fensanix.kegel.screens.course.practice.step.BaseStepFragment

abstract class BaseHeroAnimationFragment<VB : ViewBinding>(
    vbClass: Class<VB>,
) : BaseStepFragment<VB>(vbClass) {

    override fun onCreateAnimation(
        transit: Int,
        enter: Boolean,
        nextAnim: Int
    ): Animation? {
        if (!HeroFragmentAnimationUtil.isAnimationEnabled) {
            return object : Animation() {}.apply {
                duration = 0
            }
        }
        return super.onCreateAnimation(transit, enter, nextAnim)
    }
}
