/*
 * Callbacks for StepDynamicView state changes, field additions and touches on the last field.
 */
package com.fensanix.kegel.views

interface StepDynamicViewListener {

    fun onStateChanged(state: StepDynamicState)

    fun onTextFieldAdded() {}

    fun onLastTextFieldClicked() {}
}
