/*
 * Holds one process-wide switch that BaseHeroAnimationFragment reads on every transition.
 */
package com.fensanix.kegel.screens.course.practice.step.hero

object HeroFragmentAnimationUtil {
    var isAnimationEnabled: Boolean = true
}
