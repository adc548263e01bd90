/*
 * Adds a third, optional button action to the two-choice callback.
 */
package com.fensanix.kegel.screens.course.practice.step

interface Choose3ButtonsCallBack : ChooseCallBack {
    fun onOptionalBtnClick()
}
