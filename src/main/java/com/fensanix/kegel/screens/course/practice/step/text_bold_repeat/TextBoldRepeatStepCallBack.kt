/*
 * Host actions fired by the bold repeat-text step's buttons and toolbar.
 */
package com.fensanix.kegel.screens.course.practice.step.text_bold_repeat

interface TextBoldRepeatStepCallBack {
    fun continueStep()
    fun repeat()
    fun previousStep()
    fun onInfoPupUpClicked()
}
