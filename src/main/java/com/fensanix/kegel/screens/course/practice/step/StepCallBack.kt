/*
 * Host contract through which step fragments report forward, backward, half-step and info-popup
 * actions.
 */
package com.fensanix.kegel.screens.course.practice.step

interface StepCallBack {
    fun continueStep()
    fun previousStep(data: StepCallBackData? = null)
    fun continueStep(data: StepCallBackData)
    fun continueHalfStep(data: StepCallBackData)
    fun finish()
    fun onInfoPupUpClicked()
}
