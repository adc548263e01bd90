/*
 * Contract for a pulsing view: setters for text, mode, colour and enabled state, reset helpers,
 * and pack, expand and shake methods. Those three methods take a Float progress, the form that
 * Animator update callbacks deliver.
 */
package com.fensanix.kegel.views.animation

import com.fensanix.kegel.views.PulseView.PulseViewWorkMode

interface PulseView {

    fun updateProgressValue(progress: Int)
    fun setCentralText(text: String)
    fun setCentralBottomText(textId: Int)
    fun setMode(mode: PulseViewWorkMode)
    fun clearAnimation()
    fun clearWithTextBeforeStart()
    fun clearBeforeStart()
    fun setGradientColorAlpha(colorAlpha: Float)
    fun enableView(isEnable: Boolean)
    fun pack(progress: Float)
    fun expand(progress: Float)
    fun shake(progress: Float)
    fun invertCircle()
    fun setCircleColor(color: Int)
    fun isViewReady(): Boolean
}
