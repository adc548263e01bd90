/*
 * Callbacks for two button clicks and an info popup click; previousStep does nothing unless
 * overridden.
 */
package com.fensanix.kegel.screens.course.practice.fruit.timer

interface FruitTimerCallBack {

    fun onIGotItButtonClick()
    fun onWeFailedButtonClick()
    fun onInfoPupUpClick()
    fun previousStep() = Unit
}
