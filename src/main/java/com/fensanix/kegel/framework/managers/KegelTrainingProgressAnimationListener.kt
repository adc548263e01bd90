/*
 * Animation progress callbacks; each defaults to a no-op, so implementers override only what they
 * need.
 */
package com.fensanix.kegel.framework.managers

interface KegelTrainingProgressAnimationListener {

    fun onProgressChanged(percent: Float, timeLeft: Float) {}

    fun onAnimationStart() {}

    fun onAnimationEnd() {}
}
