/*
 * Actions a choice step reports back: info popup, positive, negative, back.
 */
package com.fensanix.kegel.screens.course.practice.step

interface ChooseCallBack {
    fun onInfoPupUpClicked()
    fun onPositiveButtonClick()
    fun onNegativeButtonClick()
    fun previousStep()
}
