/*
 * Callbacks from AnimationManager; only onTotalTimeChanged has a default no-op.
 */
package com.fensanix.kegel.views.animation

interface AnimationManagerActionListener {

    fun onAnimationStart()

    fun onAnimationEnd()

    fun onStepChanged()

    fun onTotalTimeChanged(timeLeft: Long) {}
}
